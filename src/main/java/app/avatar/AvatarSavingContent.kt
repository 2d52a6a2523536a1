/*
 * Renders the save button's body from a Boolean: true shows a spinner, and false shows a centered
 * localized label in the app's primary color, button weight and size, and regular font. As an
 * AnimatedContentScope lambda it serves as the content of AnimatedContent, which animates between
 * the two branches when the flag flips.
 */
package app.avatar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.widgets.LoadingIndicator
import com.jalrezo.masterapp.R
import app.constants.FontSizes
import fonts.AppFonts
import typography.TextColor
import typography.TextWeight

// Save button content: a loading indicator while saving, the "done" label otherwise
internal val AvatarSavingContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { isSaving ->
    if (isSaving) {
        // No text is composed while saving, so the label is absent until the flag turns false.
        LoadingIndicator()
    } else {
        val text = stringResource(R.string.general_done)
        val textColor = TextColor.primary
        val textWeight = TextWeight.button

        val textSize = FontSizes.button
        val textFont = AppFonts.regular

        val textStyle = TextStyle(
            color = colorResource(textColor.colorRes),
            fontSize = textSize,
            fontWeight = textWeight.weight,
            fontFamily = textFont,
            textAlign = TextAlign.Center,
        )

        Text(
            text = text,
            style = textStyle,
        )
    }
}
