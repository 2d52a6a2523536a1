/*
 * Emits one of seven device controls, chosen by kind: values 0 through 5 each have a branch, and
 * any other value falls to the last one. Every branch first makes the same param and x() check. It
 * then gets a click action tied to the held DeviceController, reusing the value from H() unless
 * i(device) is true or that value is the k_2.a marker. The action goes to a button, a labelled row
 * or a bottom bar. Branches 1 to 4 bind DeviceController methods by name, while branches 0 and 5
 * and the fallback use ActionWrapper with different numbers.
 */
package app.connecteddevice

import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.constants.Dimens
import app.settings.SettingsActionRef
import app.ui.bottombar.BottomBarContent
import app.ui.devicesettings.ActionButton
import app.ui.devicesettings.RoundedButton
import app.ui.devicesettings.SettingRow
import app.ui.widgets.ProjectListScreen
import e0.c_2

class DeviceItemContent(
    @JvmField val device: DeviceController,
    @JvmField val kind: Int
) : Function3<c_2, l_2, Int, Unit> {

    override fun invoke(scope: c_2, composer: l_2, param: Int) {
        // kind is matched exactly. For example, 3 runs the Read Calibration branch, while 6 or -1
        // run the else branch with ActionButton.
        when (kind) {
            0 -> {
                // With param 0x10 and x() true, only N() runs. With param 0x11 the masked value is
                // 0x11, not 0x10, so the button is always emitted.
                if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    val composerImpl = composer as o_2
                    // Cached click action, recreated when the device instance changes
                    composerImpl.T(-628112140)
                    val changed = composerImpl.i(device)
                    var action: Any? = composerImpl.H()
                    if (changed || action === k_2.a) {
                        // This branch passes 23 to ActionWrapper, branch 5 passes 24 and the
                        // fallback passes 25. The device is the same in all three.
                        action = ActionWrapper(device, 23)
                        composerImpl.e0(action)
                    }
                    composerImpl.p(false)
                    // RoundedButton gets only the action, with no label or modifier.
                    RoundedButton(action as Function0<Unit>, composerImpl, 0)
                }
            }
            1 -> {
                if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    val composerImpl = composer as o_2
                    composerImpl.T(-628095468)
                    val changed = composerImpl.i(device)
                    var action: Any? = composerImpl.H()
                    if (changed || action === k_2.a) {
                        // SettingsActionRef names the DeviceController method readMeasurement with
                        // the JVM descriptor ()V, meaning no arguments and no return value.
                        // Branches 2 to 4 do the same for sendCalibration, readCalibration and
                        // readInstrumentId, with trailing values 7 to 9 in place of 6.
                        action = SettingsActionRef(0, device, DeviceController::class.java, "readMeasurement", "readMeasurement()V", 0, 6)
                        composerImpl.e0(action)
                    }
                    composerImpl.p(false)
                    // Only this row gets a modifier: a_2.m is called on H0.q_2.b with
                    // Dimens.padding in the second float slot and 0.0f in the others. The other
                    // rows pass null here, and this row also passes 390 and 24 where they pass 6
                    // and 28.
                    SettingRow(
                        "Measurement",
                        action as Function0<Unit>,
                        androidx.compose.foundation.layout.a_2.m(H0.q_2.b, 0.0f, Dimens.padding, 0.0f, 0.0f, 13),
                        false,
                        false,
                        composerImpl,
                        390,
                        24
                    )
                }
            }
            2 -> {
                if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    val composerImpl = composer as o_2
                    composerImpl.T(-628080716)
                    val changed = composerImpl.i(device)
                    var action: Any? = composerImpl.H()
                    if (changed || action === k_2.a) {
                        // Same reference pattern as the Measurement branch, bound to
                        // sendCalibration. Because it is stored under a different T key, each row
                        // keeps its own cached reference.
                        action = SettingsActionRef(0, device, DeviceController::class.java, "sendCalibration", "sendCalibration()V", 0, 7)
                        composerImpl.e0(action)
                    }
                    composerImpl.p(false)
                    // The labels in branches 1 to 4 are literal strings, not string resources,
                    // unlike the rows built by DeviceDiagnosisItem and ZeroAdjustmentItem.
                    SettingRow(
                        "Send Calibration",
                        action as Function0<Unit>,
                        null,
                        false,
                        false,
                        composerImpl,
                        6,
                        28
                    )
                }
            }
            3 -> {
                if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    val composerImpl = composer as o_2
                    composerImpl.T(-628068940)
                    val changed = composerImpl.i(device)
                    var action: Any? = composerImpl.H()
                    if (changed || action === k_2.a) {
                        // Binds readCalibration, so a click runs that method on this same device
                        // instance.
                        action = SettingsActionRef(0, device, DeviceController::class.java, "readCalibration", "readCalibration()V", 0, 8)
                        composerImpl.e0(action)
                    }
                    composerImpl.p(false)
                    SettingRow(
                        "Read Calibration",
                        action as Function0<Unit>,
                        null,
                        false,
                        false,
                        composerImpl,
                        6,
                        28
                    )
                }
            }
            4 -> {
                if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    val composerImpl = composer as o_2
                    composerImpl.T(-628057259)
                    val changed = composerImpl.i(device)
                    var action: Any? = composerImpl.H()
                    if (changed || action === k_2.a) {
                        // Binds readInstrumentId; the label below spells it as "Read
                        // InstrumentId".
                        action = SettingsActionRef(0, device, DeviceController::class.java, "readInstrumentId", "readInstrumentId()V", 0, 9)
                        composerImpl.e0(action)
                    }
                    composerImpl.p(false)
                    SettingRow(
                        "Read InstrumentId",
                        action as Function0<Unit>,
                        null,
                        false,
                        false,
                        composerImpl,
                        6,
                        28
                    )
                }
            }
            5 -> {
                if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    val composerImpl = composer as o_2
                    composerImpl.T(-628044522)
                    val changed = composerImpl.i(device)
                    var action: Any? = composerImpl.H()
                    if (changed || action === k_2.a) {
                        action = ActionWrapper(device, 24)
                        composerImpl.e0(action)
                    }
                    composerImpl.p(false)
                    // BottomBarContent.Content gets only the action, with no label.
                    BottomBarContent.Content(action as Function0<Unit>, composerImpl, 0)
                }
            }
            else -> {
                if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    val composerImpl = composer as o_2
                    composerImpl.T(-628277393)
                    val changed = composerImpl.i(device)
                    var action: Any? = composerImpl.H()
                    if (changed || action === k_2.a) {
                        action = ActionWrapper(device, 25)
                        composerImpl.e0(action)
                    }
                    composerImpl.p(false)
                    // ActionButton gets the ActionWrapper built with 25.
                    ActionButton(action as Function0<Unit>, composerImpl, 0)
                    // Only the fallback branch follows its control with ProjectListScreen;
                    // branches 0 through 5 emit just their single control.
                    ProjectListScreen(composerImpl, 0)
                }
            }
        }
    }
}
