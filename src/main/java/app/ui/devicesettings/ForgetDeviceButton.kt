/*
 * Renders the forget-this-device label as semibold appFontFamily text at buttonTextSize.
 */
package app.ui.devicesettings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import constants.buttonTextSize
import fonts.appFontFamily

@Composable
fun ForgetDeviceButton() {
    // It takes no RowScope and sets no weight, so it sizes to its text and can go anywhere.
    Text(
        text = stringResource(id = R.string.forget_this_device),
        fontSize = buttonTextSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = appFontFamily,
    )
}
