package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.R
import app.constants.Dimens
import alreno.StringResources
import app.ui.widgets.SectionHeader

/**
 * Section header row for the device group of the settings list; it draws only a header, never a
 * clickable row.
 */
object DeviceItem : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // With bit 0 clear and bit 4 set, Compose reports nothing changed, so the whole group is
        // skipped when the composer allows skipping.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val text = StringResources.getString(composer, R.string.device)
        SectionHeader(48, 0, Modifier.padding(top = Dimens.spacing), composer, text)
    }
}
