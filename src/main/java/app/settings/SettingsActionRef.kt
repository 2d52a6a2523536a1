/*
 * Wraps a receiver and an integer kind as a no-argument function, and invoke picks the action with
 * a when over kind. The receiver has to be of the type that its kind casts to; otherwise the cast
 * throws ClassCastException. Kind 0 navigates, 1 resets an input, 2 looks up a content-capture
 * session, 3 and 4 handle focus, and 5 through 8 plus any other value launch coroutines in a view
 * model's scope.
 */
package app.settings

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import capture.ContentCaptureSessionHolder
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.settings.SettingsFragment
import com.jalrezo.methods_library.fermentation.FermentationEnum
import common.inputStateOf
import compat.ContentCaptureViews
import app.connecteddevice.CalibrationReader
import app.connecteddevice.ConnectedDeviceViewModel
import app.connecteddevice.InstrumentIdReader
import app.connecteddevice.MeasurementReadingCoroutine
import app.connecteddevice.SendCalibrationCoroutine
import kotlinx.coroutines.launch
import platform.ComposeHostView
import app.fermentation.temperature.TemperatureViewModel
import zalranex.InitZalraNexInput
import zalranex.ZalraNexViewModel

/** Bound member reference; [kind] selects which member of [receiver] is invoked. */
class SettingsActionRef(private val kind: Int, private val receiver: Any) :
    Function0<Any?> {
    /**
     * Returns Unit for the kinds that only act, a holder or null for kind 2, and the focused
     * bounds for kind 4.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = receiver as SettingsFragment
                // Opens the purchase dialog with PaywallReason.none, passing null as the second
                // argument to navigateIfCurrent.
                fragment.navigateIfCurrent(
                    NavGraphActions.createPurchaseDialog(
                        PaywallReason.none
                    ),
                    null
                )
                return Unit
            }

            1 -> {
                val vm = receiver as TemperatureViewModel
                // Replaces the temperature input with the wine standard constant.
                vm.inputState.value = inputStateOf(FermentationEnum.wineStandardConstant)
                return Unit
            }

            2 -> {
                val v = receiver as View
                // This extra call runs only on API 30 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    B.d_2.l(v)
                }
                // On API 29 and above, returns a holder that pairs the session with the view when
                // sessionOf finds one; in every other case the result is null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val s = ContentCaptureViews.sessionOf(v)
                    if (s != null) return ContentCaptureSessionHolder(s, v)
                }
                return null
            }

            3 -> {
                val v = receiver as ComposeHostView
                // Clears focus when the view itself or one of its descendants holds it, and
                // returns Unit in every case.
                if (v.isFocused || v.hasFocus()) {
                    v.clearFocus()
                } else if (v.hasFocus()) {
                    v.findFocus()?.clearFocus()
                    v.clearFocus()
                }
                return Unit
            }

            4 -> return (receiver as ComposeHostView).focusedBounds()
            5 -> {
                val zalraNexVm = receiver as ZalraNexViewModel
                // The work runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                zalraNexVm.viewModelScope.launch(block = InitZalraNexInput(zalraNexVm, null))
                return Unit
            }

            6 -> {
                val vm = receiver as ConnectedDeviceViewModel
                vm.viewModelScope.launch(block = MeasurementReadingCoroutine(vm, null))
                return Unit
            }

            7 -> {
                val vm = receiver as ConnectedDeviceViewModel
                vm.viewModelScope.launch(block = SendCalibrationCoroutine(vm, null))
                return Unit
            }

            8 -> {
                val vm = receiver as ConnectedDeviceViewModel
                vm.viewModelScope.launch(block = CalibrationReader(vm, null))
                return Unit
            }

            else -> {
                // The else branch handles kind 9 and any other value; for example, kind 42 also
                // launches the instrument-id read.
                val vm = receiver as ConnectedDeviceViewModel
                vm.viewModelScope.launch(block = InstrumentIdReader(vm, null))
                return Unit
            }
        }
    }
}
