/*
 * AssetLoaderSession holds state for one of two unrelated jobs, chosen by its constructor: a
 * scroll session or a profile-asset session. A scroll session is fed by an unbounded channel of
 * deltas and keeps a two-axis velocity tracker. In that path, animateScroll folds queued deltas
 * together and runs runScrolling, while awaitNextDelta keeps taking deltas until a timeout or a
 * negligible one; it then settles with the tracked velocity or one derived from the distance left.
 * An asset session keeps an executor, a callback, a name, a file and an SDK-dependent version
 * array. openAsset opens asset streams, and postResult posts results to the executor as kind-0
 * TaskRunnables.
 */
package app.dispatch4

import app.animation.AnimationStates
import app.density.DensityHolder
import app.geometry.Velocities
import app.pointer.VelocityPair
import app.stop.StopCallback
import app.tagged.BatchDetailViewModel
import app.tagged.ScrollAxis
import app.tagged.ScrollController
import app.tagged.ScrollDeltas
import app.tagged.ScrollNode
import app.tagged.ScrollScopeHolder
import app.crashlytics.TaggedHolder
import app.velocity.AxisVelocityTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import android.content.res.AssetManager
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.lang.Float.intBitsToFloat
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

class AssetLoaderSession {
    /**
     * A ScrollController in the scroll constructor and an Executor in the asset one; scrollBy,
     * animateScroll and postResult cast it accordingly.
     */
    @JvmField val target: Any
    /**
     * A TaggedHolder for scroll sessions and a ProfileCallback for asset sessions; openAsset and
     * TaskRunnable kind 0 cast it to ProfileCallback.
     */
    @JvmField val listener: Any?
    @JvmField val payload: Serializable?
    @JvmField var extra: Any? = null
    /**
     * The delta channel for scroll sessions and the File for asset sessions.
     */
    @JvmField val source: Any
    /**
     * Only the scroll constructor sets this, so trackVelocity and animateScroll need a scroll
     * session.
     */
    @JvmField var velocityTracker: Any? = null
    /**
     * True only while runScrolling runs its block; the finally there resets it even when the block
     * throws.
     */
    @JvmField var inProgress: Boolean = false
    @JvmField var name: Any? = null

    constructor(logic: ScrollController, config: TaggedHolder, onStopped: StopCallback, density: DensityHolder) {
        target = logic
        listener = config
        payload = onStopped
        extra = density
        // With UNLIMITED capacity, sends never suspend; deltas queue until sumPending or
        // awaitNextDelta takes them.
        source = Channel<BatchDetailViewModel>(Channel.UNLIMITED)
        velocityTracker = VelocityPair(16)
    }

    constructor(manager: AssetManager, executor: Executor, callback: ProfileCallback, name: String, file: File) {
        inProgress = false
        target = executor
        listener = callback
        this.name = name
        source = file
        // Profile format matching the running SDK level, or null when none applies
        val sdk = Build.VERSION.SDK_INT
        // For example, SDK 29 selects FOR_API_28, SDK 33 selects FOR_API_31 and SDK 23 gives null.
        val version: ByteArray? = if (sdk >= 31) {
            ProfileVersions.FOR_API_31
        } else {
            when (sdk) {
                24, 25 -> ProfileVersions.FOR_API_24
                26 -> ProfileVersions.FOR_API_26
                27 -> ProfileVersions.FOR_API_27
                28, 29, 30 -> ProfileVersions.FOR_API_28
                else -> null
            }
        }
        // In scroll sessions this field holds the StopCallback instead, which animateScroll casts
        // back.
        payload = version
    }

           companion object {

               @JvmStatic
               fun scrollBy(session: AssetLoaderSession, scope: ScrollScopeHolder, delta: Float): Float {
                   val logic = session.target as ScrollController
                   val offset = logic.toOffset(logic.reverseIfNeeded(delta))
                   val scopeLogic = scope.logic
                   return logic.reverseResult(logic.toFloat(ScrollController.performScroll(scopeLogic, scopeLogic.scrollSource, offset, 1)))
               }

               @JvmStatic
               suspend fun animateScroll(
                   session: AssetLoaderSession,
                   logic: ScrollController,
                   element: BatchDetailViewModel,
                   waitTime: Float,
                   maxSpeed: Float
               ) {
                   // Ref holders let the animation lambda and awaitNextDelta update total,
                   // remaining and animationState in place across loop passes.
                   val total = Ref.ObjectRef<BatchDetailViewModel>()
                   total.element = element
                   session.trackVelocity(element)
                   // Deltas that were already queued are merged into this one step; each is fed to
                   // the velocity tracker before being added.
                   val pending = sumPending(session.source as ReceiveChannel<BatchDetailViewModel>)
                   if (pending != null) {
                       session.trackVelocity(pending)
                       total.element = total.element.plus(pending)
                   }
                   val remaining = Ref.FloatRef()
                   // Distance left along the axis, in the caller's direction; a negligible value
                   // returns without scrolling or settling.
                   remaining.element = logic.reverseResult(logic.toFloat(total.element.offset))
                   if (ScrollDeltas.isNegligible(remaining.element)) {
                       return
                   }
                   val animationState = Ref.ObjectRef<Any?>()
                   animationState.element = AnimationStates.create(0f, 0f, 30)
                   val animation: suspend ScrollController.() -> Unit = {
                       var receiving = true
                       while (receiving) {
                           // waitTime is truncated to whole milliseconds; for example, 2.9 waits 2
                           // ms. The loop ends when awaitNextDelta returns false.
                           receiving = awaitNextDelta(session, total, remaining, logic, animationState, waitTime.toLong())
                       }
                   }
                   session.runScrolling(logic, animation)

                   // Both axis trackers are read and packed into one velocity value.
                   val tracker = session.velocityTracker as VelocityPair
                   var velocity = Velocities.pack(
                       (tracker.x as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
                       (tracker.y as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
                   )
                   // Without a tracked velocity, derive one from the distance that was left
                   if (velocity == 0L) {
                       // Example: remaining -250 with maxSpeed 5 gives speed min(2.5, 5) = 2.5.
                       // With no reversal, the axis velocity is -2500, placed on the orientation's
                       // axis. A remaining of 0 gives sign 0 and keeps the velocity at 0L.
                       val speed = min(abs(remaining.element) / 100, maxSpeed)
                       val axisVelocity = logic.reverseIfNeeded(sign(remaining.element)) * speed * 1000
                       velocity = if (axisVelocity == 0f) {
                           0L
                       } else if (logic.orientation == ScrollAxis.Horizontal) {
                           Velocities.pack(axisVelocity, 0f)
                       } else {
                           Velocities.pack(0f, axisVelocity)
                       }
                   }
                   val node = (session.payload as StopCallback).node as ScrollNode
                   // Settling is launched in the node owner's scope, so this method returns
                   // without waiting for it.
                   node.owner.scope().launch { node.settle(velocity) }
               }

               @JvmStatic
               suspend fun awaitNextDelta(
                   session: AssetLoaderSession,
                   total: Ref.ObjectRef<BatchDetailViewModel>,
                   remaining: Ref.FloatRef,
                   logic: ScrollController,
                   animationState: Ref.ObjectRef<Any?>,
                   timeout: Long
               ): Boolean {
                   // A negative timeout ends the loop at once, without receiving.
                   if (timeout < 0L) {
                       return false
                   }
                   // Null when no delta arrives within timeout milliseconds, which ends the loop.
                   val next = withTimeoutOrNull(timeout) {
                       (session.source as ReceiveChannel<BatchDetailViewModel>).receive()
                   }
                   return if (next != null) {
                       val precise = total.element.isPrecise
                       // The new delta replaces the total instead of adding to it; only the
                       // earlier isPrecise flag is kept.
                       total.element = BatchDetailViewModel(next.offset, next.uptime, precise)
                       remaining.element = logic.reverseResult(logic.toFloat(next.offset))
                       animationState.element = AnimationStates.create(0f, 0f, 30)
                       session.trackVelocity(next)
                       // The loop continues only while the newest delta is not negligible.
                       !ScrollDeltas.isNegligible(remaining.element)
                   } else {
                       false
                   }
               }

               // Sum of all deltas already waiting in the channel, or null when there are none
               @JvmStatic
               fun sumPending(channel: ReceiveChannel<BatchDetailViewModel>): BatchDetailViewModel?
               { val nextPending = { channel.tryReceive().getOrNull() }
                   var sum: BatchDetailViewModel? = null
               // tryReceive never suspends, so this drains only what is already queued. For
               // example, queued a, b, c give a.plus(b).plus(c).
               for (delta in iterator { while (true) { yield(nextPending() ?: break) } }) {
                   sum = if (sum == null) delta else sum.plus(delta)                    }
                   return sum                }

        }

    @Throws(IOException::class)
    fun openAsset(manager: AssetManager, path: String): FileInputStream? {
        return try {
            manager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            // Assets stored compressed are reported to the callback
            if (message != null && message.contains("compressed")) {
                (listener as ProfileCallback).onCompressedAsset()
            }
            null
        }
    }

/**
 * Runs on the executor as kind 0, where TaskRunnable calls the listener's onResult(code, data);
 * needs an asset session.
 */
fun postResult(code: Int, data: Serializable?) = (target as Executor).execute(TaskRunnable(this, code, data, 0))

/**
 * The offset packs two floats as raw bits: x in the high 32 bits and y in the low 32. For example,
 * 0x3F800000_40000000 gives x 1.0 and y 2.0. Both samples share the delta's uptime.
 */
fun trackVelocity(delta: BatchDetailViewModel) {
val uptime = delta.uptime
val tracker = velocityTracker as VelocityPair
    val offset = delta.offset
        val x = intBitsToFloat((offset shr 32).toInt()) // higher order bits
    (tracker.x as AxisVelocityTracker).addSample(uptime, x)
        val y = intBitsToFloat((offset and 0xffffffffL).toInt()) // lower order bits
    (tracker.y as AxisVelocityTracker).addSample(uptime, y)
}

 suspend fun runScrolling(
     logic: ScrollController,
     block: suspend ScrollController.() -> Unit
 )
 {

      inProgress =true

       try {
           // coroutineScope returns only after the block and every coroutine it launched have
           // finished.
           coroutineScope { logic.block() }
       } finally {
           inProgress = false
       }
     }
}
