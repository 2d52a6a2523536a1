package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cards.groupedItemModifier
import com.jalrezo.masterapp.R
import app.ui.settings.SettingsRow
import alreno.StringResources

/**
 * First of the two rows in the device management card.
 */
class ManageDevicesItem(private val onClick: () -> Unit) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Index 0 of 2 picks the first-row shape of the grouped card.
        SettingsRow(
            StringResources.getString(composer, R.string.manage_my_devices),
            groupedItemModifier(0, 2, Modifier, composer),
            null, null, false, false, onClick, composer, 0, 124
        )
    }
}
