/*
 * Gives list rows a shared card background, so consecutive rows read as one rounded card.
 */
package listitems

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.constants.Dimens
import com.jalrezo.masterapp.R

/**
 * [modifier] with the list-card background of item [index] of [count]: the first item rounds its
 * top corners, the last its bottom corners.
 */
@Composable
fun listItemModifier(index: Int, count: Int, modifier: Modifier = Modifier): Modifier {
    // With count 1, index 0 is both first and last, so all four corners are rounded; with count 3,
    // index 1 gets square corners.
    val top = if (index == 0) Dimens.cornerRadius else 0.dp
    val bottom = if (index == count - 1) Dimens.cornerRadius else 0.dp
    return modifier.background(colorResource(R.color.backgroundProjectListScreen), RoundedCornerShape(top, top, bottom, bottom))
}
