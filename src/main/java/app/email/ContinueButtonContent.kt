package app.email

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.jalrezo.masterapp.R
import app.constants.FontSizes

/**
 * Button label of the e-mail step; the button itself greys out (its content colour) as soon as the
 * text stops being a valid address.
 */
class ContinueButtonContent(val state: MutableState<String>)
{
    @Composable
    operator fun invoke()
    {
        Text(
            text = stringResource(R.string.continue_button_title),
            style = TextStyle(fontSize = FontSizes.button, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
    }
}
