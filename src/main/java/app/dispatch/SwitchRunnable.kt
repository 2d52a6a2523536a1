/*
 * Runs one of many unrelated actions, chosen by an integer and fed up to three untyped arguments
 * whose types each branch fixes by casting. Branches cover observer registration, condition-based
 * choice between two Runnables, surface and camera callbacks, network callback delivery, emoji
 * font loading, target allocation with statistics, and a looping rotation animation. Each branch
 * works only on the arguments it is given and the objects they reach, so correct use depends on
 * passing arguments of the types that branch expects. The final branch loops and sleeps on the
 * calling thread until its flag is cleared.
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.customviews.views.MeasurementLineView
import com.jalrezo.masterapp.enums.DeviceType

import app.callbacks.LoadCallback
import app.camera.Holder
import app.capture.BDState
import app.capture.UseCaseConfig
import app.emoji.Callback
import app.emoji.FontRequestLoader
import app.flash.ScreenFlashListener
import app.fonts.FontProviderFactory
import app.futures.Controller
import app.futures.Session
import app.loader.LoadTask
import app.network.CallHolder
import app.preview.LayoutSurface
import app.query.Info
import app.records.RecordEntry
import app.sensor.transport.TypedHolder
import app.session.Registry
import app.session.ScreenFlashTask
import app.settings2.DrawableResources
import app.shared.TaggedHolder
import app.state.VisibleState
import app.surface.Preparer
import app.sync.Chain
import app.sync.Entry
import app.sync.Request
import app.sync.RequestType

import kotlin.jvm.internal.Ref

import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/** `Runnable` that performs one of several actions, chosen by [shapeIndex]. */
class SwitchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val shapeIndex: Int,
) : Runnable {
    override fun run() {
        when (shapeIndex) {
            // The previous observer, when present, is removed first so it stops receiving values
            // before the new one is attached for the lifetime of the data.
            0 -> run {
                @Suppress("UNCHECKED_CAST")
                val __liveData = (first as TaggedHolder).second as androidx.lifecycle.d0_2<Any?>
                (second as LiveDataObserver?)?.let { __liveData.removeObserver(it) }
                __liveData.observeForever(third as LiveDataObserver)
            }
            // Runs the second Runnable while the state is active, otherwise the third.
            1 -> run { if ((first as BDState).isActive) (second as Runnable).run() else (third as Runnable).run() }
            2 -> run {
                (first as TypedHolder).bindUseCase(second as UseCaseConfig, third as Map.Entry<*, *>)
            }
            3 -> run { if ((first as VisibleState).isVisible) (second as Runnable).run() else (third as Runnable).run() }
            4 -> run {
                // A null key falls back to the activity's current key; a non-null third argument
                // keeps only records with that cache key.
                val activity = second as MainActivity
                val targetDate = first as String? ?: activity.currentKey
                var sessions = activity.entriesByKey[targetDate]
                when (val dataPointCacheKey = third as String?) {
                    null -> {}
                    else -> sessions = sessions?.filter { it.cacheKey == dataPointCacheKey } as MutableList<RecordEntry>?
                }
                // Each record is handled before the same records are removed from the activity's
                // list for that key.
                sessions?.forEach { activity.handleEntry(it.entry) }
                sessions?.let { activity.entriesByKey[targetDate]?.removeAll(it) }
            }
            5 -> run {
                // Pending work is cancelled before the new request is considered.
                val surfaceImpl = (first as LayoutSurface).surfaceCallback
                surfaceImpl.cancelPrevious()
                // A teardown queued earlier wins: the flag is cleared and the incoming request is
                // cancelled and its cancellation completed with null.
                if (surfaceImpl.pendingTearDown) {
                    surfaceImpl.pendingTearDown = false
                    (second as Holder).cancel()
                    (second as Holder).cancellationCompleter.a(null)
                } else {
                    surfaceImpl.request = second as Holder
                    surfaceImpl.surfaceListener = third as Screen
                    val desiredSize = (second as Holder).resolution
                    surfaceImpl.targetSize = desiredSize
                    surfaceImpl.surfaceProvided = false
                    // When the surface cannot be completed now, setting a fixed size on the view's
                    // holder asks for a surface of the requested resolution.
                    if (!surfaceImpl.tryComplete()) {
                        DrawableResources.log("SurfaceViewImpl", "Wait for new Surface creation.")
                        surfaceImpl.owner.surfaceView.holder.setFixedSize(desiredSize.width, desiredSize.height)
                    }
                }
            }
            // The view's transition on the container ends before the third argument is notified.
            6 -> run {
                (first as ViewGroup).endViewTransition(second as View)
                (third as androidx.fragment.app.e_2).c.a.c(third as androidx.fragment.app.e_2)
            }
            7 -> run {
                val fragmentHost = third as androidx.fragment.app.o_2
                val inFragment = (first as androidx.fragment.app.H0_2).c
                val outFragment = (second as androidx.fragment.app.H0_2).c
                val startedTransitions = androidx.fragment.app.v0_2.a
                if (fragmentHost.o) outFragment.enterTransitionCallback else inFragment.enterTransitionCallback
            }
            8 -> run {
                // Registers the callback in the listener set and maps it to the executor it will
                // be called on.
                val callbacks = (first as Registry).callbackSet
                @Suppress("UNCHECKED_CAST")
                (callbacks.listeners as HashSet<Any?>).add(third as SessionCallback)
                @Suppress("UNCHECKED_CAST")
                (callbacks.executorMap as ArrayMap<Any?, Any?>).put(third as SessionCallback, second as Executor)
            }
            9 -> run {
                val task = first as ScreenFlashTask
                DrawableResources.log("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val currentTimeMillis = System.currentTimeMillis()
                // The flash UI must finish within three seconds, so a start at 1000 ms gives an
                // expiration at 4000 ms.
                val expirationTimeMillis = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis
                val listener = (second as AtomicReference<*>).get() as ScreenFlashListener?
                task.screenFlash.apply(expirationTimeMillis, listener)
                // The future completes with null only after apply has been called.
                @Suppress("UNCHECKED_CAST")
                (third as androidx.concurrent.futures.k_2<Any?>).a(null)
            }
            10 -> run {
                @Suppress("UNCHECKED_CAST")
                val call = (first as CallHolder).call as retrofit2.m_2<Any?>
                @Suppress("UNCHECKED_CAST")
                if (call.b.isCanceled) (second as retrofit2.Callback<Any?>).onFailure(call, IOException("Canceled"))
                else (second as retrofit2.Callback<Any?>).onResponse(call, third as retrofit2.Response<Any?>)
            }
            11 -> run {
                @Suppress("UNCHECKED_CAST")
                val call = (first as CallHolder).call as retrofit2.m_2<Any?>
                @Suppress("UNCHECKED_CAST")
                (second as retrofit2.Callback<Any?>).onFailure(call, third as Throwable)
            }
            12 -> run {
                (first as Preparer).stateCallback.onSurfacePrepared(second as CameraCaptureSession, third as Surface)
            }
            13 -> run {
                Controller.setFuture(first as Controller, second as Session, third as androidx.concurrent.futures.n_2<*>)
            }
            14 -> run {
                val loadTask = first as LoadTask
                val glyphConverter = second as LoadCallback
                val executorService = third as ThreadPoolExecutor
                try {
                    // A missing font provider throws and falls into the catch, like any other
                    // loading error.
                    val provider = FontProviderFactory.create(loadTask.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = provider.loader as FontRequestLoader
                    // The executor is stored under the loader's lock before load starts, so
                    // loading sees it.
                    synchronized(loader.lock) { loader.executor = executorService }
                    provider.loader.load(Callback(glyphConverter, executorService))
                } catch (t: Throwable) {
                    glyphConverter.onFailed(t)
                    executorService.shutdown()
                }
            }
            15 -> run {
                val chain = first as Chain
                val cCounter = chain.idGenerator
                val cid = cCounter.nextId
                // Ids advance by two, so an id of 4 gives 4 and leaves 6 next; allocated ids keep
                // the parity of the first one.
                cCounter.nextId = cid + 2
                val request = second as Request
                request.id = cid
                // The new listen entry is stamped with the store's latest version.
                val sequence = chain.store.latestVersion().value()
                val layoutInfo = third as Info
                val entry = Entry(layoutInfo, cid, sequence, RequestType.LISTEN)
                request.entry = entry
                // Statistics track the highest target id and sequence seen and a count, and are
                // saved after each addition.
                val stats = chain.statistics
                stats.add(entry)
                if (entry.targetId > stats.highestId) stats.highestId = entry.targetId
                if (entry.sequence > stats.highestSequence) stats.highestSequence = entry.sequence
                stats.count++
                stats.save()
            }
            else -> run {
                // Swings the rotation forward by 105 and back by 15 until the flag is cleared.
                while ((first as Ref.BooleanRef).element) {
                    // Each step redraws with postInvalidate, which may be called off the UI
                    // thread, because this loop sleeps on its own thread.
                    val measurement1 = second as MeasurementLineView
                    val rotation = measurement1.rotationValue + 105
                    while (true) {
                        measurement1.rotationValue += measurement1.scaleFactor
                        measurement1.postInvalidate()
                        // Stops once the value reaches start plus 105; with scaleFactor steps it
                        // can pass that mark.
                        if (measurement1.rotationValue >= rotation) {
                            break
                        }
                        try {
                            Thread.sleep(measurement1.delayMs)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    while (true) {
                        measurement1.rotationValue -= measurement1.ratioStep
                        measurement1.postInvalidate()
                        // Stops at or below start plus 90; with ratioStep steps it can go past
                        // that mark.
                        if (measurement1.rotationValue <= rotation - 15) {
                            break
                        }
                        try {
                            Thread.sleep(measurement1.sleepMs)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    // Snaps to start plus 90 so each cycle moves exactly 90 whatever the step
                    // overshoot; from 0 the value rises to at least 105, falls to at most 90, then
                    // becomes 90.
                    measurement1.rotationValue = rotation - 15
                    Log.d(measurement1.logTag, "rotationValue: ${measurement1.rotationValue}")
                    // After every rotationCounts cycles (counter above zero) the flag is cleared
                    // and the callback fires; the counter is set to -1 so the increment below
                    // resets it to 0.
                    if (measurement1.rotationCounter > 0 && measurement1.rotationCounter % (third as DeviceType).rotationCounts == 0) {
                        (first as Ref.BooleanRef).element = false
                        measurement1.rotationCounter = -1
                        measurement1.callback?.onRotationsComplete()
                    }
                    measurement1.rotationCounter++
                    try {
                        // The flag is checked only at the top of the loop, so clearing it from
                        // elsewhere ends the loop after this pause.
                        Thread.sleep(measurement1.durationMs)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
