/*
 * A single Runnable type carries many small deferred actions, with the integer kind chosen at
 * construction deciding which one runs. target is the object acted on and argument supplies the
 * data, and branches cast them to the types their kind expects, so a wrong pairing fails with
 * ClassCastException only when run. The actions include surface termination checks, LiveData
 * delivery, task completion, semaphore-guarded work, fragment UI updates, GL surface setup for
 * single and dual texture processors, App Check token restore, provider injection and thread
 * setup. Several branches release a semaphore only after the wrapped work has run.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import androidx.lifecycle.LiveData
import app.alert.AlertDialogBuilder
import app.appcheck.AppCheckLog
import app.appcheck.AppCheckToken
import app.appcheck.DefaultAppCheck
import app.callbacks.RequestInfoListener
import app.camera.OutputEvent
import app.camera.SurfaceRequest
import app.components.PendingProvider
import app.components.ProviderSet
import app.dialog.AlertParams
import app.effects.OutputCloseCallback
import app.enums.EnumOrdinals
import app.executors.LimitedExecutor
import app.executors.PriorityThreadFactory
import app.executors.SettableTaskFuture
import app.fonts.FontResources
import app.gl.GlChecks
import app.inject.ComponentProvider
import app.logging.Logger
import app.measurement.ui.DialogClickAction
import app.measurement.ui.MeasurementFragment
import app.observable.LiveDataObservable
import app.permissions.PermissionHelper
import app.preferences.PreferenceStore
import app.preview.PreviewSurfaceHolder
import app.processing.PendingRequest
import app.processing.SurfaceOutput
import app.processing.SurfaceProcessor
import app.processing.SurfaceReleaseListener
import app.processing.dual.DualSurfaceProcessor
import app.processing.dual.DualSurfaceReleaseListener
import app.readings.ReadingCombiner
import app.scheduler.ReleaseTask
import app.scheduler.SemaphoreRunnable
import app.scheduler.TimedTask
import app.sensors.ReadingSource
import app.util.EventConsumer
import app.work.Task
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Kinds 0 to 28 each have a branch; any other kind falls to the default, which stores false under
 * the argument string in the PreferenceStore.
 */
class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
  override fun run() {
    // Token type used when the stored type name is the unknown one
    var tokenType = 2
    when (kind) {
      0 -> {
        val surface = target as DeferrableSurface
        val stackTrace = argument as String?
        try {
          // get() blocks until the termination future completes. On success the in-use counter is
          // decremented and logged together with the total.
          surface.terminationFuture.get()
          surface.printGlobalDebugCounts(
            DeferrableSurface.usedCount.decrementAndGet(),
            DeferrableSurface.totalCount.get(),
            "Surface terminated"
          )
        } catch (e: Exception) {
          Logger.error("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
          // Holding the surface lock while reading closed and useCount gives a consistent pair for
          // the message; the wrapped exception then propagates out of run to whatever thread runs
          // this.
          synchronized(surface.lock) {
            val message = String.format(
              "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
              surface,
              surface.closed,
              surface.useCount
            )
            throw IllegalArgumentException(message, e)
          }
        }
      }
      // Kind 1 detaches the callback from the observed LiveData.
      1 -> ((target as LiveDataObservable).liveData as LiveData<*>).removeObserver(argument as DeleteCallback)
      2 -> {
        val callback = target as DeleteCallback
        // Kind 2 delivers only while the callback's active flag is set, so an update queued before
        // deactivation is dropped.
        if (callback.active.get()) {
          val result = argument as ObservedResult
          val value = result.value
          callback.observer.onUpdate(value)
        }
      }
      3 -> {
        val source = target as TaskCompletionSource<Any?>
        val callable = argument as Callable<*>
        // Kind 3 records a failure on the source and then rethrows it wrapped, so the running
        // thread sees the failure as well.
        try {
          source.setResult(callable.call())
        } catch (e: Exception) {
          source.setException(e)
          throw RuntimeException(e)
        }
      }
      4 -> {
        val runner = target as SemaphoreRunnable
        (argument as Runnable).run()
        // The permit is returned only after the wrapped runnable has finished.
        runner.semaphore.release()
      }
      5 -> {
        val task = target as TimedTask
        // The time is stamped before the task runs, so lastRunTime marks when the run began.
        task.lastRunTime = Date().time
        (argument as Task).run()
      }
      6 -> {
        val task = target as ReleaseTask
        (argument as Runnable).run()
        task.semaphore.release()
      }
      7 -> {
        (target as androidx.concurrent.futures.k_2).a(null)
        (argument as androidx.concurrent.futures.n_2).cancel(true)
      }
      8 -> {
        val fragment = target as DorroRixFragment
        val viewModel = fragment.viewModel
        val items = argument as List<Nothing>
        // The list is kept in the view model even when the binding or its differ is null, and is
        // handed to the differ only when both exist.
        viewModel.items = items
        val binding = fragment.binding
        if (binding != null) {
          val differ = binding.listDiffer
          if (differ != null) {
            differ.a(items)
          }
        }
      }
      9 -> {
        val activity = (target as MeasurementFragment).requireActivity()
        // Uses request code 2 for the permission result.
        PermissionHelper.requestPermissions(activity, (argument as List<String>).toTypedArray(), 2)
      }
      10 -> {
        val fragment = target as MeasurementFragment
        val context = fragment.context
        // Kind 10 skips the popup when the fragment has no context.
        if (context != null) {
          val message = fragment.getString(
            R.string.adjustment_alert_successful_message,
            (argument as DeviceGroup).localizedName(context)
          )
          fragment.addPopup(message)
        }
      }
      11 -> {
        val fragment = target as MeasurementFragment
        // Kind 11 builds the failure dialog with retry as action 4 and cancel as action 5.
        if (fragment.context != null) {
          val context = fragment.requireContext()
          val builder = AlertDialogBuilder(context)
          val title = fragment.getString(R.string.adjustment_alert_fail_title)
          val params = builder.params as AlertParams
          params.title = title
          params.message = argument as String
          val retryText = fragment.getString(R.string.retry)
          val retryAction = DialogClickAction(fragment, 4)
          params.positiveButtonText = retryText
          params.positiveButtonListener = retryAction
          builder.setNegativeButton(R.string.general_cancel, DialogClickAction(fragment, 5))
          val activity = fragment.mainActivity()
          // The dialog is shown only when the activity exists and is not finishing, so no window
          // is opened for an activity that is going away.
          if (activity != null && !activity.isFinishing) {
            builder.show()
          }
        }
      }
      12 -> {
        val processor = target as SurfaceProcessor
        val executor = processor.glExecutor
        val output = argument as SurfaceOutput
        // Kinds 12 and 17 fetch the output surface on the GL executor with a close callback,
        // register it with the renderer and keep it keyed by output; the callback's first
        // argument, 1 or 2, separates the single and dual processors.
        val surface = output.getSurface(executor, OutputCloseCallback(1, processor, output))
        processor.renderer.registerOutputSurface(surface)
        processor.outputSurfaces.put(output, surface)
      }
      13 -> {
        val processor = target as SurfaceProcessor
        processor.inputSurfaceCount++
        val renderer = processor.renderer
        // The renderer must be initialized and this must be its GL thread, since the new
        // SurfaceTexture attaches to the GL texture name in the context current on this thread.
        GlChecks.checkState(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkThread(renderer.glThread as Thread)
        val textureName = renderer.textureName
        val texture = SurfaceTexture(textureName)
        val request = argument as SurfaceRequest
        val resolution = request.resolution
        // The buffer size is set to the requested resolution so that producers write frames of
        // that size.
        texture.setDefaultBufferSize(resolution.width, resolution.height)
        val surface = Surface(texture)
        val infoListener = RequestInfoListener(1, processor, request)
        val executor = processor.glExecutor
        request.setInfoListener(executor, infoListener)
        // The release listener receives the texture and the surface so that both can be released
        // once the consumer is done.
        request.provideSurface(surface, executor, SurfaceReleaseListener(processor, request, texture, surface))
        // Frame callbacks go to the processor on its GL handler.
        texture.setOnFrameAvailableListener(processor, processor.glHandler)
      }
      14 -> (target as SurfaceProcessor).pendingRequests.add(argument as PendingRequest)
      15 -> {
        val output = target as SurfaceOutput
        ((argument as AtomicReference<*>).get() as EventConsumer).accept(OutputEvent(output))
      }
      16 -> {
        val processor = target as DualSurfaceProcessor
        processor.inputSurfaceCount++
        val request = argument as SurfaceRequest
        val renderer = processor.renderer
        GlChecks.checkState(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkThread(renderer.glThread as Thread)
        val secondary = request.isSecondary
        // A secondary request binds the secondary texture name. Only the primary texture gets the
        // frame listener, so new frames are signalled from the primary stream alone.
        val textureName = if (secondary) renderer.secondaryTextureName else renderer.primaryTextureName
        val texture = SurfaceTexture(textureName)
        val resolution = request.resolution
        texture.setDefaultBufferSize(resolution.width, resolution.height)
        val surface = Surface(texture)
        val releaseListener = DualSurfaceReleaseListener(processor, texture, surface)
        request.provideSurface(surface, processor.glExecutor, releaseListener)
        if (secondary) {
          processor.secondaryTexture = texture
        } else {
          processor.primaryTexture = texture
          texture.setOnFrameAvailableListener(processor, processor.glHandler)
        }
      }
      17 -> {
        val processor = target as DualSurfaceProcessor
        val executor = processor.glExecutor
        val output = argument as SurfaceOutput
        val surface = output.getSurface(executor, OutputCloseCallback(2, processor, output))
        processor.renderer.registerOutputSurface(surface)
        processor.outputSurfaces.put(output, surface)
      }
      // Kind 18 passes the readings map to the combiner for this source.
      18 -> ReadingCombiner.applyReadings(target as ReadingSource, argument as LongSparseArray<*>)
      19 -> ((target as AllLiveWithDataQuery).cameraView as androidx.camera.view.a_2).i0.s(argument as SurfaceRequest)
      20 -> {
        val holder = target as PreviewSurfaceHolder
        val request = holder.surfaceRequest
        // Compares by identity so the request and info are cleared only when the finished request
        // is still the one held, which leaves a newer request in place. The completion callback
        // runs at most once and is then cleared.
        if (request != null && request === argument as SurfaceRequest?) {
          holder.surfaceRequest = null
          holder.surfaceInfo = null
        }
        val callback = holder.completionCallback
        if (callback != null) {
          callback.onComplete()
          holder.completionCallback = null
        }
      }
      21 -> {
        // Restores the stored App Check token; an unparsable token type clears the stored entries
        val appCheck = target as DefaultAppCheck
        val tag = AppCheckLog.logger.tag
        val preferences = appCheck.storageHelper.preferences
        val tokenTypeName = (preferences.get() as SharedPreferences)
          .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
        val tokenString = (preferences.get() as SharedPreferences)
          .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
        var token: AppCheckToken? = null
        if (tokenTypeName != null && tokenString != null) {
          try {
            if (tokenTypeName == null) {
              throw NullPointerException("Name is null")
            }
            // "DEFAULT_APP_CHECK_TOKEN" sets type 1, "UNKNOWN_APP_CHECK_TOKEN" keeps type 2, and
            // any other name throws into the catch below.
            if (tokenTypeName == "DEFAULT_APP_CHECK_TOKEN") {
              tokenType = 1
            } else if (tokenTypeName != "UNKNOWN_APP_CHECK_TOKEN") {
              throw IllegalArgumentException(
                "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." + tokenTypeName
              )
            }
            // Ordinal 0 parses the string as a default token and ordinal 1 as an unknown token.
            val ordinal = EnumOrdinals.ordinal(tokenType)
            if (ordinal == 0) {
              token = AppCheckToken.parseDefault(tokenString)
            } else if (ordinal == 1) {
              token = AppCheckToken.parseUnknown(tokenString)
            } else {
              Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
            }
          } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught here. Both stored entries are removed so
            // that later reads do not meet the same unparsable name.
            Log.e(
              tag,
              com.google.android.gms.internal.auth.a_2.m(
                "Failed to parse TokenType of stored token  with type [",
                tokenTypeName,
                "] with exception: "
              ).append(e.message).toString(),
              null
            )
            (preferences.get() as SharedPreferences).edit()
              .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
              .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
          }
        }
        // A cached token is replaced only when one was parsed; the completion source is then given
        // a null result.
        if (token != null) {
          appCheck.cachedToken = token
        }
        (argument as TaskCompletionSource<Any?>).setResult(null)
      }
      // Passing false to jobFinished asks the scheduler not to reschedule the job.
      22 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
      23 -> {
        val pending = target as PendingProvider
        val provider = argument as ComponentProvider
        // Kind 23 allows only one provide call: the delegate must still be the empty provider.
        if (pending.delegate !== PendingProvider.emptyProvider) {
          throw IllegalStateException("provide() can be called only once.")
        }
        // The handler is swapped out and the delegate set under the lock, while the handler is
        // invoked outside it.
        val handler = synchronized(pending) {
          val current = pending.handler
          pending.handler = null
          pending.delegate = provider
          current
        }
        handler.handle(provider)
      }
      24 -> {
        val providers = target as ProviderSet
        val provider = argument as ComponentProvider
        synchronized(providers) {
          // Kind 24 queues the provider while values is null and otherwise resolves it with get()
          // right away, both under the set's lock.
          if (providers.values == null) {
            providers.pendingProviders.add(provider)
          } else {
            providers.values.add(provider.get())
          }
        }
      }
      25 -> {
        val factory = target as PriorityThreadFactory
        // Kind 25 sets priority and StrictMode policy on the current thread before the work runs,
        // so they apply to the thread that executes it.
        android.os.Process.setThreadPriority(factory.priority)
        val policy = factory.threadPolicy
        if (policy != null) {
          StrictMode.setThreadPolicy(policy)
        }
        (argument as Runnable).run()
      }
      26 -> {
        val callable = target as Callable<*>
        val future = (argument as FutureHolder).future as SettableTaskFuture
        try {
          // Kind 26 stores a failure in the future instead of throwing it, unlike kind 3.
          future.set(callable.call())
        } catch (e: Exception) {
          future.setException(e)
        }
      }
      27 -> {
        val task = argument as Runnable
        val executor = target as LimitedExecutor
        val semaphore = executor.semaphore as Semaphore
        try {
          // The finally block returns the permit and schedules the next task even when the task
          // throws.
          task.run()
        } finally {
          semaphore.release()
          executor.scheduleNext()
        }
      }
      // Kind 28 hands the loaded typeface to the font callback.
      28 -> FontResources.FontCallback.deliverTypeface(target as FontResources.FontCallback, argument as Typeface)
      else -> (target as PreferenceStore).put(argument as String, false)
    }
  }
}
