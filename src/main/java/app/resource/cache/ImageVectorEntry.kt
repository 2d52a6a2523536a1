/*
 * Holds a cached ImageVector together with the configuration flags stored beside it.
 */
package app.resource.cache

import androidx.compose.ui.graphics.vector.ImageVector

internal data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
)
