package app.ui.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R
import fonts.Fonts
import app.constants.Dimens
import theme.FontSizes

/**
 * Shows the title in upper case with the section header font and colour.
 */
@Composable
fun showSectionHeader(title: String, modifier: Modifier = Modifier, ) {
    // The title is upper-cased here, so callers pass it in normal case.
    val formattedTitle = title.uppercase()

    Text(
        text = formattedTitle,
        modifier = modifier.padding(
            start = contentPadding, bottom = Dimens.sectionHeaderBottom
        ),
        color = colorResource(R.color.fontCustomSectionHeader),
        fontSize = FontSizes.sectionHeader,
        fontWeight = v1.B_2.X,
        fontFamily = Fonts.sectionHeader
    )
}
