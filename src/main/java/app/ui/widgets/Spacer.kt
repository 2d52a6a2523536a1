/*
 * Shadows Compose's Spacer inside this package with a version that sets only a height.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Blank vertical space of [size] dp between stacked items. */
@Composable
fun Spacer(size: Float = 16f) {
    // Fully qualified so that it calls Compose's Spacer rather than this function.
    androidx.compose.foundation.layout.Spacer(Modifier.height(size.dp))
}
