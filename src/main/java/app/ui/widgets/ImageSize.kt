/*
 * Pairs each named image size with a circle diameter and an inner padding; the padding grows from
 * 4dp to 16dp as the circle grows.
 */
package app.ui.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of round instrument and project images: the circle's [size] and the picture's [padding] in it. */
enum class ImageSize(val size: Dp, val padding: Dp) {
    /**
     * inline is quoted in backticks because it is a Kotlin keyword.
     */
    `inline`(24.dp, 4.dp), xsmall(32.dp, 6.dp), small(48.dp, 8.dp), medium(64.dp, 10.dp),
    large(80.dp, 12.dp), xlarge(120.dp, 16.dp)
}
