/*
 * TaskRunnable defers one call, for instance through an Executor, by storing a target, an int, an
 * argument and a kind. run switches on kind and casts target and argument to the types that branch
 * expects. A kind paired with mismatched objects therefore fails with ClassCastException. The
 * branches cover asset-profile results, activity-result delivery, pager updates, handler
 * callbacks, exposure compensation, camera callbacks and stream responses.
 */
package app.dispatch4

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.view.View
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.protobuf.q0
import app.camera.CaptureCallbackHolder
import app.camera.CaptureControl
import app.camera.DeviceHolder
import app.camera.ExposureListener
import app.checks.Checks
import app.concurrent.AbvRecordingMapper
import app.dispatch.ChangeNameAlertChanged
import app.dispatch.MultiHandlerHost
import app.launcher.RegistryHost
import app.loading.ProxyFunction
import app.logging.Logger
import app.multi.MultiHandler
import app.crashlytics.TaggedHolder
import app.ui.ActivityRegistry
import app.ui.ResultCallback
import app.util.AuthResult
import java.io.Serializable

/** Deferred call whose [kind] selects what [run] does with [target], [value] and [argument]. */
class TaskRunnable(
    @JvmField val target: Any,
    @JvmField val value: Int,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Runnable
{

    // Same fields as the primary constructor, taking the argument before the int.
    constructor(target: Any, argument: Any?, value: Int, kind: Int) : this(target, value, argument, kind)

    override fun run() {

when(kind) {

    // Kind 0 is what AssetLoaderSession.postResult posts.
    0 -> { ((target as AssetLoaderSession).listener as ProfileCallback).onResult(value, argument as Serializable?) }
    1 -> {
        val result = (argument as TaggedHolder).value as Serializable?
        val registry: ActivityRegistry = target as RegistryHost
        // A request code with no key drops the result.
        val key = registry.requestCodeToKey[value]
        if (key != null)
            {
                val entry = registry.keyToCallback[key]
                // With no registered callback, the result is parked in pendingResults and any
                // stale entry for the key is cleared. Otherwise it is delivered only if the key
                // was still in launchedKeys, and removing the key means it is delivered at most
                // once.
                if((entry?.callback) == null) {
                    registry.staleResults.remove(key)
                    registry.pendingResults[key] = result
                } else {
                    val callback = entry!!.callback as ResultCallback<Any?>
                    if (registry.launchedKeys.remove(key)) {
                        callback.onResult(result)
                    }
                }
            }
    }
    2 -> {
        // The SendIntentException is wrapped in an Intent and dispatched with result code 0, which
        // equals Activity.RESULT_CANCELED.
        val intent = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", argument as IntentSender.SendIntentException)
        (target as RegistryHost).dispatchResult(value, 0, intent)
    }
    // Jumps to the page without smooth scrolling, then shows the tab layout.
    3->{ (target as ViewPager2).setCurrentItem(value, false)

        (argument as TabLayout).visibility = View.VISIBLE
    }
    4 -> { (target as MultiHandlerHost).onHandler(value, argument as MultiHandler) }
    5 -> { (target as MultiHandlerHost).onNameAlertChanged(value, argument as ChangeNameAlertChanged) }

    6->{
    val control =target as AbvRecordingMapper
        val active: Boolean =control.active
    val completer: CallbackToFutureAdapter.Completer<Int> = argument as CallbackToFutureAdapter.Completer<Int>
    // When the camera is inactive, the proxy index is reset under its lock and the future fails
    // with OperationCanceledException.
    if (!active) {
        val proxyFunction: ProxyFunction = control.proxy as ProxyFunction
        synchronized(proxyFunction.lock) { proxyFunction.index = 0 }
        completer.setException(
            OperationCanceledException("Camera is not active.")
        )
    } else {
        // cancelRunning must leave both running slots empty, since the two checks below require
        // null before the new listener and completer are installed.
        control.cancelRunning()
        Checks.checkState(
            "mRunningCompleter should be null when starting set a new exposure compensation value",
            control.runningCompleter == null
        )
        Checks.checkState(
            "mRunningCaptureResultListener should be null when starting set a new exposure compensation value",
            control.runningListener == null
        )
        val listener = ExposureListener(value, completer)
        control.runningListener = listener
        control.runningCompleter = completer
        val cameraControl: CaptureControl = control.cameraControl as CaptureControl
        // The listener is registered before updateSession, so it is already attached when the
        // session is updated.
        cameraControl.addCaptureListener(listener)
        cameraControl.updateSession()
    }
}
 7->{
     val captureCallback = ((target as CaptureCallbackHolder).callback) as CameraCaptureSession.CaptureCallback
     // Forwards value as the aborted sequence id.
     captureCallback.onCaptureSequenceAborted(
         argument as CameraCaptureSession,
         value
     )

    }
    8 -> {
        val stateCallback = (target as DeviceHolder).callback as CameraDevice.StateCallback
        // Forwards value as the device error code.
        stateCallback.onError(argument as CameraDevice, value)


    }
    else->{

// Any kind not matched above lands here. It logs the stream's identity hash in hex, then passes
// the message to onFirstResponse when value is 1 and to onResponse otherwise.
val proxyFunction = target as ProxyFunction
        val stream = proxyFunction.stream as AuthResult
        val message = argument as q0
        Logger.log(1, stream.javaClass.simpleName, "(%x) Stream received (%s): %s", System.identityHashCode(stream), value, message)
        if (value == 1) {
            stream.onFirstResponse(message)
        } else {
            stream.onResponse(message)
        }
}

}}}
