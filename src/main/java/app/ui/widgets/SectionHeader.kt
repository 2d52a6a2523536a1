/*
 * Draws list section headers in two forms. One is a full-width row whose colours follow a selected
 * flag. The other is a plain uppercase caption with start and bottom padding taken from Dimens.
 */
@file:JvmName("SectionHeader")

package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.constants.Dimens
import com.jalrezo.masterapp.R
import typography.Fonts
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight

// Full-width section header; colours depend on whether the section is selected.
@Composable
fun showSectionHeader(name: String, selected: Boolean, modifier: Modifier = Modifier) {
    // A selected header gets a transparent background and the fontSecond colour. An unselected one
    // uses the fixed section header background and font colour.
    val backgroundColor = if (selected) Color.Transparent else colorResource(R.color.backgroundListSectionHeaderFixed)
    val headerFontColorId = if (selected) R.color.fontSecond else R.color.fontSectionHeaderFixed
    // The background is applied before the padding, so the colour covers the padded area as well.
    Row(modifier.fillMaxWidth(1.0f).background(backgroundColor).padding(Dimens.defaultSpacing)) {
        styledTextWithOptions(name, style = TextStyleDefaults(TextWeight.semiBold, TextSize.standard, colorRes = headerFontColorId))
    }
}

/**
 * This overload has no selected parameter, so a call with only a title and a modifier resolves
 * here.
 */
@Composable
fun showSectionHeader(title: String, modifier: Modifier = Modifier) {
    // Kotlin's uppercase() uses the invariant locale, so the caption does not change with the
    // device language.
    val formattedTitle = title.uppercase()

    Text(
        text = formattedTitle,
        modifier = modifier.padding(
            start = Dimens.contentPadding, bottom = Dimens.sectionHeaderBottom
        ),
        color = colorResource(R.color.fontCustomSectionHeader),
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Fonts.secondary
    )
}
