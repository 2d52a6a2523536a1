package zalranex

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.jalrezo.masterapp.R
import app.constants.FontSizes
import fonts.AppFonts
import strings.localizedString
import theme.colorFromResource
import typography.AppFontWeight
import typography.ButtonColor

/**
 * Renders the save button text; the colour follows the same highlighted flag that enables the
 * button, so an out-of-range factor shows the disabled colour.
 */
@Composable
fun SaveButtonLabel(
    highlighted: Boolean,
) {
    val text = localizedString(R.string.general_save)
    val buttonColor = ButtonColor.primary

    Text(
        text = text,
        style = TextStyle(
            color = colorFromResource(if (highlighted) buttonColor.enabledColor else buttonColor.disabledColor),
            fontSize = FontSizes.button,
            fontWeight = AppFontWeight.bold.weight,
            fontFamily = AppFonts.primary,
            textAlign = TextAlign.Center,
        ),
    )
}
