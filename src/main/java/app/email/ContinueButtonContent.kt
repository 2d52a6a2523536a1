package app.email

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.isValidEmail
import app.constants.FontSizes
import fonts.AppFonts
import typography.TextWeight as FontWeightStyle
import typography.TextColor as TextColorStyle

/**
 * Button label whose colour follows the current email, so it greys out as soon as the text stops
 * being a valid address.
 */
class ContinueButtonContent(val state: MutableState<String>) : @Composable () -> Unit
{
    @Composable
    override fun invoke()
    {
        val text = stringResource(R.string.continue_button_title)
        // Read inside the composable so that every edit to the email recomposes the label.
        val enabled = state.value.isValidEmail()
        val primary = TextColorStyle.primary
        Text(
            text = text,
            style = TextStyle(
                color = colorResource(if (enabled) primary.enabledColor else primary.disabledColor),
                fontSize = FontSizes.button,
                fontWeight = FontWeightStyle.button.fontWeight,
                fontFamily = AppFonts.buttonFamily,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
