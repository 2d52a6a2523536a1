/*
 * Two Compose lists for picking a coffee option: one lists brewing methods, the other lists coffee
 * types. Both take the Context from LocalContext to resolve localized titles and order entries by
 * those titles. Both render into a full-size LazyColumn on the themed screen background and report
 * the tapped entry through onSelected.
 */
package app.coffee.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import app.constants.Dimens
import com.jalrezo.masterapp.enums.CoffeeType
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.BrewingMethods
import app.ui.theme.themedColor
import com.jalrezo.masterapp.R

@Composable
fun CoffeeTypeSelector(onSelected: (BrewingMethods) -> Unit) {
    val context = LocalContext.current
    // The sorting is not remembered, so it runs again on every recomposition.
    val brewingMethods = BrewingMethods.entries.sortedWith { method1, method2 ->
        val title1 = method1.getLocalizedTitle(context)
        val title2 = method2.getLocalizedTitle(context)
        // String.compareTo compares by character code and is case-sensitive, so a title "Zeta"
        // sorts before "alpha".
        title1.compareTo(title2)
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = themedColor(id = R.color.backgroundScreen)),
        horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        // Each row's click lambda captures its own brewingMethod, so a tap reports the method of
        // the row that was tapped.
        items(brewingMethods) { brewingMethod ->
            CoffeeTypeButton(brewingMethod = brewingMethod, onClick = { onSelected(brewingMethod) })
        }
    }
}

/** Lists all coffee types sorted by their localized titles, with [CoffeeType.other] placed last. */
@Composable
fun CoffeeTypePicker(onSelected: (CoffeeType) -> Unit) {
    val context = LocalContext.current
    // The other type is removed before sorting and appended afterwards, so it is always last.
    val coffeeTypes = CoffeeType.entries.filter { it != CoffeeType.other }
        .sortedBy { context.getString(it.getTitle()) } + CoffeeType.other
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(color = themedColor(id = R.color.backgroundScreen)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The padding modifier comes after clickable, so the padded area around the text also
        // responds to taps across the full row width.
        items(coffeeTypes) { coffeeType ->
            Text(
                context.getString(coffeeType.getTitle()),
                modifier = Modifier.fillMaxWidth().clickable { onSelected(coffeeType) }
                    .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
                style = TextStyleDefaults(TextWeight.semiBold, TextSize.headlineSmall).toTextStyle()
            )
        }
    }
}
