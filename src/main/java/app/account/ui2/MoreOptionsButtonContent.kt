/*
 * Renders the more-options title as link-styled text inside a TopAppBarScope, as a singleton
 * callable.
 */
package app.account.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.constants.FontSizes
import com.jalrezo.masterapp.R
import decoration.Decorations
import fonts.FontFamilies
import layout.TopAppBarScope
import material.TextComposables
import alreno.StringResources
import typography.TextWeight as FontWeights

/**
 * Holds no fields, so one shared instance serves every call site.
 */
object MoreOptionsButtonContent : (TopAppBarScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: TopAppBarScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).x()) {
            composer.N()
        } else {
            val title = StringResources.get(composer, R.string.more_options_button_title)
            // Size, weight, family and the link decoration come from shared constants. The
            // trailing integers are passed unchanged to TextComposables.text.
            TextComposables.text(
                title, null, 0L, FontSizes.secondaryButton, FontWeights.button, FontFamilies.button, 0L,
                Decorations.link, null, 0L, 0, false, 0, 0, null, null, composer, 102435840, 0, 130710
            )
        }
    }
}
