/*
 * A composable lazy-list item that draws DeviceSection for the given string resource id, skipping
 * itself when Compose reports no change.
 */
package app.connecteddevice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.devicesettings.DeviceSection

class SettingsItemLambda(private val resId: Int) :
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
        // A changed mask of 0 gives DeviceSection no stability information, so it decides on its
        // own whether to skip.
        DeviceSection(resId, composer, 0)
    }
}
