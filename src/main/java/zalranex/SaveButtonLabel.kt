/*
 * Draws the localized save text inside the save button in bold, centered type at the button font
 * size.
 */
package zalranex

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.jalrezo.masterapp.R
import app.constants.FontSizes
import androidx.compose.ui.res.stringResource as localizedString
import theme.colorFromResource
import androidx.compose.ui.text.font.FontWeight

@Composable
fun SaveButtonLabel(
    highlighted: Boolean,
) {
    val text = localizedString(R.string.general_save)

    // When highlighted, the label uses the round-button primary font color, otherwise the
    // secondary font color, so the label follows the button's highlight state.
    Text(
        text = text,
        style = TextStyle(
            color = colorFromResource(if (highlighted) R.color.fontPrimaryRoundButton else R.color.fontSecond),
            fontSize = FontSizes.button,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        ),
    )
}
