/*
 * Bundles many unrelated callbacks into one class whose constructors set an integer tag and fill
 * two untyped slots, primary and secondary, with whatever that role needs. Each method casts those
 * slots to the types its own constructor stored, so a method called on a holder built by a
 * different constructor fails with a ClassCastException. Only convert and toString branch on tag;
 * the other methods trust the caller to have picked the matching constructor. The roles include
 * forwarding action-mode events, reading camera capture results, binding SQL arguments, converting
 * HTTP bodies, limiting reusable layout slots, a linked queue, an EGL window surface, caching
 * settings and dispatching layout position callbacks.
 */
package app.tagged

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.util.Log
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.WindowInsetsAnimation
import androidx.camera.core.CameraUnavailableException
import androidx.compose.runtime.j0_2
import androidx.lifecycle.X_2
import androidx.lifecycle.d0_2
import app.actionmode.ActionModeCallback
import app.actionmode.ActionModeSession
import app.callbacks.TaggedCallbacks
import app.camera.CameraDeviceWrapper
import app.camera.CameraFrameSource
import app.camera.EglSurfaceHolder
import app.cameramanager.CameraManagerBridge
import app.camerastate.StateSnapshot
import app.collections.ObjectIntCounts
import app.collections.SlotIdSet
import app.decoding.Deserializer
import app.delegate.ActionModeHost
import app.delegate.ActivityDelegate
import app.delegate.FadeEndListener
import app.dispatch.AeState
import app.dispatch.AfState
import app.dispatch.AwbState
import app.dispatch.CameraRegistry
import app.dispatch.CaptureMetadataSource
import app.dispatch.CaptureSessionInfo
import app.egl.EglChecks
import app.executors.HandlerExecutor
import app.executors.SerialExecutor
import app.formats.StringDecoder
import app.futures.CompletionCallback
import app.futures.TaggedRunnable
import app.graphics.InsetValues
import app.graphics.RequestCallback
import app.handlers.MainHandlerSource
import app.holders.TaggedBox
import app.iterators.SetIterator
import app.json.ValueAdapter
import app.jsonstream.JsonTokenReader
import app.layout.ComposeState
import app.layout.SlotReusePolicy
import app.ui.layout.DelegatingNode
import app.ui.layout.LayoutNode
import app.layoutnodes.LayoutState
import app.ui.layout.NodeChainUtils
import app.ui.layout.NodeSet
import app.layoutnodes.PositionAwareNode
import app.loaders.TaggedCallable
import app.logging.CameraLog
import app.menu.MenuModel
import app.misc.TaggedHelper
import app.nodes.ModifierNode
import app.padding.InsetsHandler
import app.padding.InsetsPadding
import app.queue.QueueNode
import app.requests.RequestData
import app.scheduling.CancellableTask
import app.serialization.FormatHolder
import app.settings.SettingsLoader
import app.settingsdata.AppIdentity
import app.shared.CloseUtils
import app.slots.SlotKeyMapper
import app.sqlite.SqlProgram
import app.sqlite.SqlQuery
import app.stacktrace.TrimStrategy
import app.vectors.MutableArrayVector
import app.viewcompat.InsetsSnapshot
import app.viewcompat.ViewAnimationBridge
import app.viewcompat.ViewCompatHelper
import app.viewcompat.WindowInsetsListener
import app.workers.WorkerPool
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonIOException
import java.io.File
import java.io.FileWriter
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

/**
 * Shared holder whose behaviour depends on [tag]; [primary] and [secondary]
 * carry the state of the selected role.
 */
class TaggedHolder :
  ActionModeCallback,
  SlotReusePolicy,
  SuccessContinuation<Any?, Any?>,
  SqlQuery,
  TrimStrategy,
  Converter<ResponseBody, Any?>,
  WindowInsetsListener,
  CaptureMetadataSource,
  CompletionCallback<Any?> {
  /**
   * Fixed at construction; convert and toString read it to choose a branch, and the other methods
   * ignore it.
   */
  @JvmField
  val tag: Int

  /**
   * Mutable and role-specific; most methods cast it without a null check, so a wrong or missing
   * value shows up as an exception at the first call.
   */
  @JvmField
  var primary: Any? = null

  @JvmField
  var secondary: Any? = null

  /**
   * Stores the three values exactly as given, leaving all type agreement between tag and slots to
   * the caller.
   */
  constructor(tag: Int, primary: Any?, secondary: Any?) {
    this.tag = tag
    this.primary = primary
    this.secondary = secondary
  }

  // The marker flag selects the variant taking the two values in reversed order.
  constructor(tag: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
    this.tag = tag
    this.secondary = secondary
    this.primary = primary
  }

  /**
   * Holds a query string for getSql and an optional argument array for bindTo; a null array binds
   * nothing.
   */
  constructor(query: String, args: Array<Any?>?) {
    tag = 15
    primary = query
    secondary = args
  }

  /**
   * getTrimmedStackTrace reads the strategy array from primary and falls back to the helper in
   * secondary when the strategies leave the trace too long.
   */
  constructor(strategies: Array<TrimStrategy>) {
    tag = 16
    primary = strategies
    secondary = TaggedHelper(26)
  }

  /**
   * The counter starts at zero.
   */
  constructor(executor: SerialExecutor) {
    tag = 29
    primary = executor
    secondary = AtomicInteger(0)
  }

  constructor(node: LayoutNode, state: ComposeState) {
    tag = 7
    primary = node
    // getCurrentState later reads the wrapped value back out of secondary.
    secondary = androidx.compose.runtime.b_2.r(state)
  }

  constructor(eglHolder: EglSurfaceHolder, texture: SurfaceTexture) {
    tag = 11
    // Starting at EGL_NO_SURFACE is what lets createEglSurface pass its already-created check on
    // this first call.
    primary = EGL14.EGL_NO_SURFACE
    secondary = eglHolder
    createEglSurface(texture)
  }

  constructor(registry: CameraRegistry) {
    tag = 27
    primary = registry
    val states: X_2<Any?> = d0_2()
    secondary = states
    // Posts an initial snapshot so observers have a state before any camera update arrives.
    states.postValue(StateSnapshot(5, null))
  }

  @Throws(CameraUnavailableException::class)
  constructor(context: Context, cameraManager: Any?, cameraIds: LinkedHashSet<*>) {
    tag = 26
    val callbacks = TaggedCallbacks(29)
    primary = HashMap<Any?, Any?>()
    secondary = callbacks
    // Reuses the given manager only when it already has the bridge type; any other object,
    // including null, is replaced by a bridge built on a main-thread handler source.
    val manager = if (cameraManager is CameraManagerBridge) {
      cameraManager
    } else {
      CameraManagerBridge.from(context, MainHandlerSource.obtain())
    }
    // Iterating a LinkedHashSet keeps the ids' insertion order, so devices are created in the
    // order the caller supplied; a repeated id cannot occur in a set.
    @Suppress("UNCHECKED_CAST")
    for (cameraId in cameraIds as LinkedHashSet<String>) {
      // Every device shares the single callbacks object held in secondary.
      val device = CameraDeviceWrapper(context, cameraId, manager, secondary as TaggedCallbacks)
      @Suppress("UNCHECKED_CAST")
      (primary as HashMap<Any?, Any?>)[cameraId] = device
    }
  }

  constructor(keyMapper: SlotKeyMapper) {
    tag = 5
    primary = keyMapper
    secondary = ObjectIntCounts()
  }

  constructor(name: String) {
    tag = 19
    secondary = null
    primary = name
  }

  constructor(bounds: WindowInsetsAnimation.Bounds) {
    tag = 13
    primary = InsetValues.from(bounds.lowerBound)
    secondary = InsetValues.from(bounds.upperBound)
  }

  /**
   * Only tags 6, 9, 10, 12 and 17 get preset slot contents; any other tag leaves both slots null
   * until something assigns them.
   */
  constructor(tag: Int) {
    this.tag = tag
    when (tag) {
      6 -> {
        // These two boxes act as the parent and child queues that enqueueNode fills and
        // hasPendingNodes checks.
        primary = TaggedBox(0.toByte(), 16)
        secondary = TaggedBox(0.toByte(), 16)
      }
      9 -> {
        primary = MutableArrayVector(arrayOfNulls<LayoutNode>(16))
      }
      10 -> {
        primary = EglSurfaceHolder(
          TaggedBox(4, 17),
          com.google.android.material.shape.f_2(25),
          TaggedHelper(25),
        )
      }
      12 -> {
        primary = MutableArrayVector(arrayOfNulls<Reference<*>>(16))
        secondary = ReferenceQueue<Any?>()
      }
      17 -> {
        primary = AtomicLong()
        secondary = AtomicLong()
      }
      else -> {
      }
    }
  }

  constructor(frameSource: CameraFrameSource) {
    tag = 25
    secondary = frameSource
    primary = null
  }

  /**
   * Requests a fresh insets pass on the sub-decor before handing creation to the wrapped callback,
   * whose answer is returned unchanged.
   */
  override fun onCreateActionMode(mode: ActionModeSession, menu: MenuModel): Boolean {
    val subDecor = (secondary as ActivityDelegate).subDecor
    ViewCompatHelper.requestApplyInsets(subDecor)
    return (primary as ActionModeCallback).onCreateActionMode(mode, menu)
  }

  override fun getSessionInfo(): CaptureSessionInfo {
    return primary as CaptureSessionInfo
  }

  override fun getTimestamp(): Long {
    // The key may be missing from a result, in which case -1 is returned rather than throwing.
    val timestamp: Long? = (secondary as TotalCaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)
    if (timestamp == null) {
      return -1L
    }
    return timestamp
  }

  override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
    // A fresh padding object is filled from the stored initial values on every call, so the
    // handler can change it without altering what the next call starts from.
    val padding = InsetsPadding()
    val initial = secondary as InsetsPadding
    padding.left = initial.left
    padding.top = initial.top
    padding.right = initial.right
    padding.bottom = initial.bottom
    return (primary as InsetsHandler).applyInsets(view, insets, padding)
  }

  override fun convert(value: ResponseBody): Any? {
    when (tag) {
      20 -> {
        // Strict parsing: the adapter reads one value, and the peek check then rejects any
        // trailing content after it.
        val reader = value.charStream()
        val cursor = JsonTokenReader(reader)
        cursor.lenient = false
        val result: Any?
        try {
          result = (secondary as ValueAdapter).read(cursor)
          // 10 marks the end of the document
          if (cursor.peek() != 10) {
            throw JsonIOException("JSON document was not fully consumed.")
          }
        } finally {
          // Closing in finally releases the body even when reading fails or trailing content
          // triggers the exception.
          value.close()
        }
        return result
      }
      else -> {
        // For any other tag the whole body is read into memory as text and decoded with the
        // deserializer held in primary.
        val holder = secondary as FormatHolder
        val deserializer = primary as Deserializer
        val text = value.string()
        return (holder.format as StringDecoder).decode(text, deserializer)
      }
    }
  }

  override fun getAwbState(): AwbState {
    // A missing key maps to UNKNOWN; values outside 0 to 3 are logged and also map to UNKNOWN.
    val state: Int? = (secondary as TotalCaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
    val unknown = AwbState.UNKNOWN
    if (state == null) {
      return unknown
    }
    return when (state) {
      0 -> AwbState.INACTIVE
      1 -> AwbState.METERING
      2 -> AwbState.CONVERGED
      3 -> AwbState.LOCKED
      else -> {
        CameraLog.warn("C2CameraCaptureResult", "Undefined awb state: $state")
        unknown
      }
    }
  }

  override fun bindTo(program: SqlProgram) {
    @Suppress("UNCHECKED_CAST")
    val args = secondary as Array<Any?>?
    if (args != null) {
      val length = args.size
      var index = 0
      while (index < length) {
        val arg = args[index]
        // Incrementing before binding makes the parameter indexes one-based: for arguments [null,
        // 3] this binds null at 1 and the long 3 at 2.
        index++
        if (arg == null) {
          program.bindNull(index)
          continue
        }
        if (arg is ByteArray) {
          program.bindBlob(index, arg)
          continue
        }
        if (arg is Float) {
          // Floats are widened to double, and Int, Short and Byte are widened to long below, so
          // only two numeric bind calls are needed.
          program.bindDouble(index, arg.toDouble())
          continue
        }
        if (arg is Double) {
          program.bindDouble(index, arg)
          continue
        }
        if (arg is Long) {
          program.bindLong(index, arg)
          continue
        }
        if (arg is Int) {
          program.bindLong(index, arg.toLong())
          continue
        }
        if (arg is Short) {
          program.bindLong(index, arg.toLong())
          continue
        }
        if (arg is Byte) {
          program.bindLong(index, arg.toLong())
          continue
        }
        if (arg is String) {
          program.bindString(index, arg)
          continue
        }
        if (arg !is Boolean) {
          // The message uses the one-based index; a Boolean never reaches this throw and is bound
          // below as 1 or 0.
          throw IllegalArgumentException(
            "Cannot bind " + arg + " at index " + index +
              " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String",
          )
        }
        program.bindLong(index, if (arg) 1L else 0L)
      }
    }
  }

  override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
    val keyMapper = primary as SlotKeyMapper
    // Two slots are compatible exactly when the mapper gives them equal keys, whatever the ids
    // themselves are.
    return keyMapper.keyOf(slotId) == keyMapper.keyOf(reusableSlotId)
  }

  override fun getSlotsToRetain(slotIds: SlotIdSet) {
    val counts = secondary as ObjectIntCounts
    // Counts are rebuilt from scratch on each call, so nothing from a previous pass affects which
    // slots are kept.
    counts.clear()
    val iterator = slotIds.iterator()
    while (true) {
      val cursor = iterator as SetIterator
      if (!cursor.hasNext()) {
        return
      }
      val slotId = cursor.next()
      val key = (primary as SlotKeyMapper).keyOf(slotId)
      // A negative index means the key has not been seen in this pass, so its count starts at
      // zero.
      val index = counts.indexOf(key)
      var count: Int
      if (index >= 0) {
        count = counts.values[index]
      } else {
        count = 0
      }
      // at most seven slots are kept per key
      if (count == 7) {
        // Removes from the set being iterated; for eight ids sharing one key, the first seven
        // raise the count to 7 and the eighth is dropped.
        slotIds.remove(slotId)
        continue
      }
      count++
      counts.put(count, key)
    }
  }

  override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
    // Traces of up to 1024 frames are returned as the very same array without any trimming.
    if (elements.size <= 1024) {
      return elements
    }
    @Suppress("UNCHECKED_CAST")
    val strategies = primary as Array<TrimStrategy>
    var trimmed = elements
    for (i in 0 until 1) {
      val strategy = strategies[i]
      if (trimmed.size <= 1024) {
        break
      }
      trimmed = strategy.getTrimmedStackTrace(elements)
    }
    // If the trace is still over the limit, the helper in secondary gets the final say; for
    // example, 2000 frames cut to 800 by a strategy are returned as they are.
    return if (trimmed.size > 1024) {
      (secondary as TaggedHelper).getTrimmedStackTrace(trimmed)
    } else {
      trimmed
    }
  }

  override fun onDestroyActionMode(mode: ActionModeSession) {
    (primary as ActionModeCallback).onDestroyActionMode(mode)
    val delegate = secondary as ActivityDelegate
    if (delegate.actionModePopup != null) {
      // Cancels any pending post that would still show the popup after the mode has ended.
      delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
    }
    if (delegate.actionModeView != null) {
      val running = delegate.fadeAnimator
      if (running != null) {
        // Cancelling the running fade first keeps two animators from fighting over the view's
        // alpha.
        running.cancel()
      }
      val animator = ViewAnimationBridge.animate(delegate.actionModeView)
      animator.alpha(0.0f)
      delegate.fadeAnimator = animator
      // The listener is given this holder and finishes the work once the fade to zero completes.
      animator.setListener(FadeEndListener(this, 2))
    }
    (delegate.appCompatCallback as ActionModeHost).onSupportActionModeFinished(delegate.actionMode)
    // The host is notified while actionMode still holds the finished mode; clearing it afterwards
    // marks no mode as active.
    delegate.actionMode = null
    ViewCompatHelper.requestApplyInsets(delegate.subDecor)
    delegate.refreshState()
  }

  override fun getSql(): String {
    return primary as String
  }

  override fun getAeState(): AeState {
    // As with the other state readers, 1 and 5 both map to SEARCHING, and a missing or unlisted
    // value gives UNKNOWN.
    val state: Int? = (secondary as TotalCaptureResult).get(CaptureResult.CONTROL_AE_STATE)
    val unknown = AeState.UNKNOWN
    if (state == null) {
      return unknown
    }
    return when (state) {
      0 -> AeState.INACTIVE
      1, 5 -> AeState.SEARCHING
      2 -> AeState.CONVERGED
      3 -> AeState.LOCKED
      4 -> AeState.FLASH_REQUIRED
      else -> {
        CameraLog.warn("C2CameraCaptureResult", "Undefined ae state: $state")
        unknown
      }
    }
  }

  override fun getCaptureResult(): CaptureResult {
    return secondary as TotalCaptureResult
  }

  override fun getAfState(): AfState {
    // Both 1 and 3 map to SCANNING; a missing key or an undefined value gives UNKNOWN, the latter
    // with a warning.
    val state: Int? = (secondary as TotalCaptureResult).get(CaptureResult.CONTROL_AF_STATE)
    val unknown = AfState.UNKNOWN
    if (state == null) {
      return unknown
    }
    return when (state) {
      0 -> AfState.INACTIVE
      1, 3 -> AfState.SCANNING
      2 -> AfState.PASSIVE_FOCUSED
      4 -> AfState.LOCKED_FOCUSED
      5 -> AfState.LOCKED_NOT_FOCUSED
      6 -> AfState.PASSIVE_NOT_FOCUSED
      else -> {
        CameraLog.warn("C2CameraCaptureResult", "Undefined af state: $state")
        unknown
      }
    }
  }

  fun enqueueNode(
    node: LayoutNode,
    attach: Boolean
  ) {
    val childQueue = secondary as TaggedBox
    val parentQueue = primary as TaggedBox
    // Attaching puts the node in both queues; otherwise it goes only into the child queue and only
    // when the parent set does not already hold it.
    if (attach) {
      parentQueue.add(node)
      childQueue.add(node)
    } else if (!(
        parentQueue
          .value as NodeSet
        )
        .contains(node)
    ) {
      childQueue.add(node)
    }
  }

  fun toRequestData(): RequestData {
    // The map is copied before being wrapped as unmodifiable, so later putAnnotation calls do not
    // change RequestData objects already built.
    val attributes: Map<Any?, Any?> = if (secondary == null) {
      Collections.emptyMap()
    } else {
      @Suppress("UNCHECKED_CAST")
      Collections.unmodifiableMap(
        HashMap(
          secondary as HashMap<Any?, Any?>,
        ),
      )
    }
    return RequestData(
      (primary as String),
      attributes,
    )
  }

  /**
   * Sets the cancelled flag before cancelling the future, allowing interruption; primary is
   * cleared either way, so repeated calls are harmless no-ops.
   */
  fun cancelScheduledTask() {
    val task = primary as CancellableTask?
    if (task != null) {
      (task.cancelled as AtomicBoolean)
        .set(true)
      (task.future as ScheduledFuture<*>)
        .cancel(true)
    }
    primary = null
  }

  override fun onFailure(t: Throwable) {
    // Any failure is rethrown as IllegalStateException with the original cause attached.
    throw IllegalStateException(
      "Future should never fail. Did it get completed by GC?",
      t,
    )
  }

  /**
   * Releases the Surface before the SurfaceTexture it was built from.
   */
  override fun onSuccess(result: Any?) {
    (primary as Surface).release()
    (secondary as SurfaceTexture).release()
  }

  fun createEglSurface(surface: Any?) {
    // Precondition: primary must still be EGL_NO_SURFACE, so a second call on the same holder
    // throws.
    if (primary as EGLSurface? !== EGL14.EGL_NO_SURFACE) {
      throw IllegalStateException("surface already created")
    }
    val eglHolder = secondary as EglSurfaceHolder
    val eglDisplay = eglHolder.display as EGLDisplay
    val eglConfig = eglHolder.config as EGLConfig
    val createdSurface = EGL14.eglCreateWindowSurface(
      eglDisplay,
      eglConfig,
      surface,
      intArrayOf(12344),
      0,
    )
    // The EGL error is checked before the null test, so an EGL failure is reported first.
    EglChecks.checkError(
      "eglCreateWindowSurface",
    )
    if (createdSurface == null) {
      throw RuntimeException(
        "surface was null",
      )
    }
    // The result is stored before the EGL_NO_SURFACE test, so after that throw primary no longer
    // allows a retry.
    primary = createdSurface
    if (createdSurface === EGL14.EGL_NO_SURFACE) {
      throw RuntimeException(
        "eglCreateWindowSurface",
      )
    }
  }

  override fun onActionItemClicked(mode: ActionModeSession, item: MenuItem): Boolean {
    return (primary as ActionModeCallback).onActionItemClicked(mode, item)
  }

  /**
   * Synchronized together with pollNode, and notifyAll wakes any thread waiting on this holder's
   * monitor for a new node.
   */
  @Synchronized
  fun appendToQueue(node: QueueNode) {
    val tail = secondary as QueueNode?
    if (tail != null) {
      tail.next = node
      secondary = node
    } else {
      // An empty tail with a non-null head means the two ends disagree, which is reported instead
      // of silently overwritten.
      if (primary as QueueNode? != null) {
        throw IllegalStateException("Head present, but no tail")
      }
      secondary = node
      primary = node
    }
    (this as java.lang.Object).notifyAll()
  }

  fun getAfMode(): Int {
    // A missing mode gives 1, as does any undefined value after a warning; for example, mode 3 or
    // 4 gives 4.
    val mode: Int? = (secondary as TotalCaptureResult).get(CaptureResult.CONTROL_AF_MODE)
    if (mode == null) {
      return 1
    }
    return when (mode) {
      0, 5 -> 2
      1, 2 -> 3
      3, 4 -> 4
      else -> {
        CameraLog.warn("C2CameraCaptureResult", "Undefined af mode: $mode")
        1
      }
    }
  }

  override fun then(input: Any?): Task<Any?> {
    // Blocks the calling thread until the IO executor's callable finishes; a null result means
    // there is nothing to cache, and the method falls through to an empty result.
    val jSONObjectFromCache = (primary as WorkerPool).io.executor
      .submit(TaggedCallable(this, 2))
      .get() as JSONObject?
    var openSettingsWriter: FileWriter? = null
    if (jSONObjectFromCache != null) {
      val loader = secondary as SettingsLoader
      val settingsData = (loader.parser as TaggedBox).parseSettings(jSONObjectFromCache)
      val expiresAt = settingsData.expiresAtMillis
      val cachedSettingsIo = loader.cache as TaggedBox
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
        Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
      }
      try {
        // The expiry is written into the JSON itself so the cached file carries its own expiry
        // time.
        jSONObjectFromCache.put("expires_at", expiresAt)
        openSettingsWriter = FileWriter(cachedSettingsIo.value as File)
        openSettingsWriter.write(jSONObjectFromCache.toString())
        openSettingsWriter.flush()
      } catch (e: Exception) {
        Log.e(
          "FirebaseCrashlytics",
          "Failed to cache settings",
          e,
        )
      } finally {
        // Runs on both the success and failure paths; the writer is still null if the FileWriter
        // constructor threw.
        CloseUtils.closeOrLog(openSettingsWriter, "Failed to close settings writer.")
      }
      SettingsLoader.logSettings(jSONObjectFromCache, "Loaded settings: ")
      val instanceId = (loader.identity as AppIdentity).instanceId
      val editor = (loader.context as Context)
        .getSharedPreferences("com.google.firebase.crashlytics", 0)
        .edit()
      editor.putString("existing_instance_identifier", instanceId)
      // apply writes the preference asynchronously and does not report failure.
      editor.apply()
      @Suppress("UNCHECKED_CAST")
      (loader.settings as AtomicReference<Any?>).set(settingsData)
      @Suppress("UNCHECKED_CAST")
      ((loader.pendingSettings as AtomicReference<*>).get() as TaskCompletionSource<Any?>)
        .trySetResult(settingsData)
    }
    // The returned task always completes with null, whether or not settings were loaded.
    return Tasks.forResult(null)
  }

  override fun toString(): String {
    when (tag) {
      // Only bounds holders, built from WindowInsetsAnimation.Bounds, have a custom form; all
      // other tags use the default Object representation.
      13 -> return "Bounds{lower=" + (primary as InsetValues) +
        " upper=" + (secondary as InsetValues) + "}"
      else -> return super.toString()
    }
  }

  fun getCurrentState(): ComposeState {
    return (secondary as j0_2<*>)
      .value as ComposeState
  }

  fun hasPendingNodes(): Boolean {
    // True when either the child set or the parent set still holds a node.
    return ((!(
        (secondary as TaggedBox)
          .value as NodeSet
        )
        .isEmpty()) || !(
      (primary as TaggedBox)
        .value as NodeSet
      )
      .isEmpty())
  }

  fun postActionEvent(result: RequestResult) {
    val status = result.status
    val executor = secondary as HandlerExecutor
    val callback = primary as RequestCallback
    // Status 0 delivers the payload to the callback; any other status hands the callback and
    // status to a different runnable. Both run on the handler executor.
    if (status == 0) {
      executor.execute(
        TaggedRunnable(17, callback, result.payload),
      )
    } else {
      executor.execute(
        com.google.android.material.datepicker.h(callback, status, 1),
      )
    }
  }

  /**
   * Removes from the head; when the last node leaves, the tail is cleared too, so appendToQueue
   * sees an empty queue again.
   */
  @Synchronized
  fun pollNode(): QueueNode? {
    val head = primary as QueueNode?
    if (head != null) {
      primary = head.next
      if (primary == null) {
        secondary = null
      }
    }
    return head
  }

  fun putAnnotation(annotation: Annotation) {
    if (secondary == null) {
      secondary = HashMap<Any?, Any?>()
    }
    @Suppress("UNCHECKED_CAST")
    (secondary as HashMap<Any?, Any?>)[annotation.annotationClass.java] = annotation
  }

  override fun onPrepareActionMode(mode: ActionModeSession, menu: MenuModel): Boolean {
    return (primary as ActionModeCallback).onPrepareActionMode(mode, menu)
  }

  companion object {
    // 0x100 selects nodes that want to be told about their global position.
    @JvmStatic
    fun dispatchOnPositioned(node: LayoutNode) {
      // The node's own modifiers are dispatched only when it is idle, has no pending measure or
      // layout, is not deactivated and is placed; its children are visited in every case.
      val layoutState = node.layoutDelegate.layoutState
      val idle = LayoutState.Idle
      var index = 0
      if (layoutState == idle && !node.isMeasurePending() && !node.isLayoutPending() &&
        !node.isDeactivated && node.isPlaced()
      ) {
        val nodes = node.nodes
        // The head's aggregate set covers the whole chain, so the walk is skipped at once when no
        // modifier carries the bit.
        if (((nodes.head as ModifierNode).`getAggregateChildKindSet$ui_release`() and 0x100) != 0) {
          var current = nodes.head as ModifierNode?
          while (current != null) {
            if ((current.`getKindSet$ui_release`() and 0x100) != 0) {
              var pending: ModifierNode? = current
              var stack: MutableArrayVector<ModifierNode>? = null
              while (pending != null) {
                if (pending is PositionAwareNode) {
                  // 256 is the same bit as 0x100, so the coordinator is looked up for this kind of
                  // node.
                  pending.onPositioned(NodeChainUtils.requireCoordinator(256, pending))
                } else if ((pending.`getKindSet$ui_release`() and 0x100) != 0 && pending is DelegatingNode) {
                  var delegate = pending.firstDelegate
                  var count = 0
                  while (delegate != null) {
                    if ((delegate.`getKindSet$ui_release`() and 0x100) != 0) {
                      // The first matching delegate is followed in place without a stack; only a
                      // second match allocates the stack and pushes both the pending node and the
                      // new delegate.
                      if (++count == 1) {
                        pending = delegate
                      } else {
                        if (stack == null) {
                          stack = MutableArrayVector(arrayOfNulls<ModifierNode>(16))
                        }
                        if (pending != null) {
                          stack.add(pending)
                          pending = null
                        }
                        stack.add(delegate)
                      }
                    }
                    delegate = delegate.`getChild$ui_release`()
                  }
                  if (count == 1) {
                    // With exactly one matching delegate the loop carries on with it directly
                    // instead of popping the stack.
                    continue
                  }
                }
                pending = NodeChainUtils.popOrNull(stack)
              }
            }
            // Stops once no later modifier in the chain carries the bit, avoiding a walk through
            // the rest of the chain.
            if ((current.`getAggregateChildKindSet$ui_release`() and 0x100) == 0) {
              break
            }
            current = current.`getChild$ui_release`()
          }
        }
      }
      // The flag is cleared even when the node was skipped above, and the recursion into children
      // goes as deep as the layout tree.
      node.needsOnPositionedDispatch = false
      val children = node.getChildren()
      val content = children.content
      val size = children.size
      while (index < size) {
        dispatchOnPositioned(content[index] as LayoutNode)
        index++
      }
    }
  }
}
