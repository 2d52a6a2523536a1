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
 * Section header row for the "more" group; same shape as the device header but with the uppercase
 * label.
 */
object MoreItem : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips recomposition only when the change bits report no change and the composer allows
        // skipping.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val text = StringResources.getString(composer, R.string.more_uppercase)
        SectionHeader(48, 0, Modifier.padding(top = Dimens.spacing), composer, text)
    }
}
