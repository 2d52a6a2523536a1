package app.abv.recording

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.widgets.AppText
import com.jalrezo.masterapp.R
import typography.TextSize
import typography.TextStyleDefaults

/**
 * Full-width section title with 8dp bottom padding, styled as headlineSmall with the fixed
 * section-header colour.
 */
val BeerStyleSectionHeader: @Composable LazyItemScope.() -> Unit = {
    AppText(
        stringResource(R.string.abv_beerstyle_section_title),
        Modifier.fillMaxWidth(1.0f).padding(bottom = 8.dp),
        TextStyleDefaults(size = TextSize.headlineSmall, colorRes = R.color.fontSectionHeaderFixed)
    )
}
