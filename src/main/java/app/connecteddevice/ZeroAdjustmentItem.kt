/*
 * Emits one settings row labelled with the zero_adjustment string, using ActionWrapper(device, 27)
 * as its click action, and then calls ProjectListScreen.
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

class ZeroAdjustmentItem(
    @JvmField val device: DeviceController
) : Function3<c_2, l_2, Int, Unit> {

    override fun invoke(scope: c_2, composer: l_2, param: Int) {
        // With param 0x10 and x() true, only N() runs and no row is emitted. With any other masked
        // value, such as 0x11, the row is always built.
        if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
            (composer as o_2).N()
        } else {
            val name = StringResources.getString(composer, AppResources.string.zero_adjustment)
            val composerImpl = composer as o_2
            composerImpl.T(-628161096)
            val changed = composerImpl.i(device)
            var action: Any? = composerImpl.H()
            // A new wrapper is stored via e0 only when i(device) is true or H() returns k_2.a.
            // Otherwise the stored value is cast and reused, so repeated calls with the same
            // device do not rebuild it.
            if (changed || action === k_2.a) {
                action = ActionWrapper(device, 27)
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
