/*
 * Stacks caller-supplied composable rows in one column with an 8 dp gap between them.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The style detail's value rows ([items]) stacked in one column. Written from its caller. */
@Composable
fun DrawStyledText(modifier: Modifier = Modifier, items: List<@Composable () -> Unit>) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Rows are drawn in list order; an empty list draws nothing.
        items.forEach { it() }
    }
}
