/*
 * Defines the label shown inside the buy-now button: the buy_now string, centred, in the primary
 * font at button size and emphasis weight.
 */
package app.drarotia

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.constants.FontSizes
import typography.Fonts as AppFonts
import typography.TextColor as AppColor
import typography.TextWeight as AppFontWeight
import com.jalrezo.masterapp.R

/**
 * This is held as a composable lambda value, so it can be handed straight to PrimaryButton as its
 * content.
 */
val BuyNowButton: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.buy_now),
        style = TextStyle(
            color = colorResource(AppColor.primary.colorRes),
            fontSize = FontSizes.button,
            fontWeight = AppFontWeight.emphasis.weight,
            fontFamily = AppFonts.primary,
            textAlign = TextAlign.Center
        )
    )
}
