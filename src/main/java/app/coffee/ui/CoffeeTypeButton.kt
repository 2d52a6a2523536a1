/*
 * A full-width text row titled from the brewing method's localized string. clickable comes before
 * padding in the modifier chain, so the padded area around the text also answers taps.
 */
package app.coffee.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.BrewingMethods
import app.constants.Dimens
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight

/** One row of the coffee types list: the brewing type's title; a tap selects it. */
@Composable
fun CoffeeTypeButton(brewingMethod: BrewingMethods, onClick: () -> Unit) {
    Text(
        brewingMethod.getLocalizedTitle(LocalContext.current),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        style = TextStyleDefaults(TextWeight.semiBold, TextSize.headlineSmall).toTextStyle()
    )
}
