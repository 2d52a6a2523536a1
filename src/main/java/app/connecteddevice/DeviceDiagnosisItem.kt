/*
 * Emits one settings row labelled with the device_diagnosis string, using an ActionWrapper built
 * from the held DeviceController as its click action, and then calls ProjectListScreen.
 */
package app.connecteddevice

import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.ui.devicesettings.SettingRow
import alreno.StringResources
import app.ui.widgets.ProjectListScreen
import com.jalrezo.masterapp.R as AppResources
import e0.c_2

class DeviceDiagnosisItem(
    @JvmField val device: DeviceController
) : Function3<c_2, l_2, Int, Unit> {

    override fun invoke(scope: c_2, composer: l_2, param: Int) {
        // The else branch is left out only when the bits 0x11 of param equal exactly 0x10 and x()
        // returns true; in that case only N() runs. For example, param 0x10 can take this path,
        // but 0x11 or 0x00 cannot.
        if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
            (composer as o_2).N()
        } else {
            val name = StringResources.getString(composer, AppResources.string.device_diagnosis)
            val composerImpl = composer as o_2
            composerImpl.T(-628218023)
            val changed = composerImpl.i(device)
            var action: Any? = composerImpl.H()
            // ActionWrapper(device, 26) is built and passed to e0 only when i(device) is true or
            // H() returns the k_2.a marker; otherwise the value from H() becomes the row's action.
            if (changed || action === k_2.a) {
                action = ActionWrapper(device, 26)
                composerImpl.e0(action)
            }
            composerImpl.p(false)
            SettingRow(
                name,
                action as Function0<Unit>,
                null,
                false,
                false,
                composerImpl,
                0,
                28
            )
            ProjectListScreen(composerImpl, 0)
        }
    }
}
