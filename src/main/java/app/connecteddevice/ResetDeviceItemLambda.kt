/*
 * A composable lazy-list item that draws the reset-device settings row followed by
 * ProjectListScreen. It skips its body when Compose reports no change.
 */
package app.connecteddevice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.ui.devicesettings.SettingRow
import alreno.StringResources
import app.ui.widgets.ProjectListScreen
import com.jalrezo.masterapp.R

class ResetDeviceItemLambda(private val viewModel: ConnectedDeviceViewModel) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this item
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        SettingRow(
            title = StringResources.stringResource(composer, R.string.reset_device),
            onClick = remember(viewModel) { DeviceSettingsAction(viewModel, 21) },
            composer = composer,
            changed = 0
        )
        ProjectListScreen(composer, 0)
    }
}
