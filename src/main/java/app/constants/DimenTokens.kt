/*
 * Top-level Dp constants of 8, 12 and 16 dp; several names share a value, yet changing one leaves
 * its twins unchanged.
 */
package app.constants

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Single spacing and size tokens that screens import by name (the same values as in Dimens).
val CardCornerRadius: Dp = 12.dp
/**
 * Without the JvmName, this getter would clash with CardCornerRadius's, since both compile to
 * getCardCornerRadius.
 */
@get:JvmName("getCardCornerRadiusToken")
val cardCornerRadius: Dp = 12.dp
val ScreenPadding: Dp = 16.dp
val ScreenHorizontalPadding: Dp = 16.dp
val ColumnSpacing: Dp = 8.dp
val contentPadding: Dp = 16.dp
val defaultPadding: Dp = 16.dp
val ItemHorizontalPadding: Dp = 16.dp
val ItemVerticalPadding: Dp = 12.dp
val ListItemHorizontalPadding: Dp = 16.dp
val ListItemVerticalPadding: Dp = 12.dp
val rowHorizontalPadding: Dp = 16.dp
val rowVerticalPadding: Dp = 12.dp
