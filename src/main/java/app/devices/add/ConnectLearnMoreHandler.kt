/*
 * Renders one centered label whose string and theme color both follow isConnecting. When idle it
 * shows the connect prompt in the primary default color. While connecting it shows the connecting
 * text in the primary alternate color.
 */
package app.devices.add

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.constants.KeyConstants
import app.fonts.AppFonts
import app.settings2.ComposeTextUtils
import app.theme.AppFontWeight
import typography.TextColor as TextColors
import com.jalrezo.masterapp.R as AppResources
import alreno.StringResources

// Centered connect label; text and color switch while connecting
@Composable
fun ConnectLearnMoreHandler(
    isConnecting: Boolean
) {

            // The two conditions are written with opposite polarity, but they select matching
            // states: true picks the connecting string with the alternate color. Both values are
            // looked up during composition, so flipping isConnecting swaps them together.
            Text(
                text = StringResources.getString(
                    if (isConnecting) AppResources.string.connecting_dots else AppResources.string.initial_home_screen_connect
                ),
                style = TextStyle(
                    color = ComposeTextUtils.getThemeColor(
                        if (!isConnecting) TextColors.primary.defaultColor else TextColors.primary.alternateColor
                    ),
                    fontSize = KeyConstants.maskAlias,
                    fontWeight = AppFontWeight.regular.fontWeight,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Center
                )
            )

}
