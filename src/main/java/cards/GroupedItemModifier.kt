/*
 * Gives a stack of rows one continuous card look.
 */
package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/**
 * The card look of row [index] of a group of [count] rows: one card background, with the top
 * corners rounded on the first row and the bottom corners on the last.
 */
@Composable
fun groupedItemModifier(index: Int, count: Int, modifier: Modifier = Modifier): Modifier {
    // For example, with count 3, row 0 rounds its top, row 2 its bottom and row 1 neither; with
    // count 1, the single row rounds all four corners.
    val top = if (index == 0) 12.dp else 0.dp
    val bottom = if (index == count - 1) 12.dp else 0.dp
    return modifier.background(colorResource(R.color.backgroundCustomCardView), RoundedCornerShape(top, top, bottom, bottom))
}
