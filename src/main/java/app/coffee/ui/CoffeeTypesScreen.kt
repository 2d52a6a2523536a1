package app.coffee.ui

import androidx.compose.foundation.background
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
    // Methods are ordered by their localized titles, so the order changes with the device
    // language; comparison is plain String ordering, not locale collation.
    val brewingMethods = BrewingMethods.entries.sortedWith { method1, method2 ->
        val title1 = method1.getLocalizedTitle(context)
        val title2 = method2.getLocalizedTitle(context)
        title1.compareTo(title2)
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = themedColor(id = R.color.backgroundScreen)),
        horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        // Each click passes the exact enum entry back, independent of its displayed position.
        items(brewingMethods) { brewingMethod ->
            CoffeeTypeButton(brewingMethod = brewingMethod, onClick = { onSelected(brewingMethod) })
        }
    }
}
