/*
 * Holds the fixed sizes and corner radii of the app-promotion cards and list items.
 */
package theme

import androidx.compose.ui.unit.dp

/** Sizes of the apps promotion cards. */
object AppPromotionSuggestionsScreenConst {
    val appIconSize = 48.dp
}

/** The size, in dp, of an info/check icon. */
const val AppInfoIconSize = 16

val cornerRadiusAppPromotionIcon = 8.dp
val cornerRadiusListItem = 12.dp
