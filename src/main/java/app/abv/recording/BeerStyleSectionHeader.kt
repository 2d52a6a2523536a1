package app.abv.recording

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.resources.stringResource
import app.ui.text.TextAppearance
import app.ui.text.TypographyStyle
import app.ui.widgets.TextComponents
import com.jalrezo.masterapp.R

val BeerStyleSectionHeader: (LazyItemScope, Composer, Int) -> Unit =
    { composable: LazyItemScope, composer: Composer, i: Int ->
        if ((i and 17) != 16 || !composer.skipping) {
            // Full-width section title with 8dp bottom padding, styled as headlineSmall with the
            // fixed section-header colour; the trailing integers are passed straight through to
            // styledTextWithOptions.
            TextComponents.styledTextWithOptions(
                stringResource(
                    composer,
                    R.string.abv_beerstyle_section_title
                ),
                Modifier.fillMaxWidth(1.0f).padding(bottom = 8.dp),
                null,
                TextAppearance(
                    TypographyStyle.headlineSmall,
                    R.color.fontSectionHeaderFixed,
                    v1.B_2.f, 8
                ),
                0,
                0,
                composer,
                48,
                52
            )
        } else {
            // Skipping keeps the header already drawn instead of recomposing it.
            composer.skipToGroupEnd()
        }
    }
