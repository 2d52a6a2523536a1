/*
 * Holds a successful image load's image, request, data source, optional memory and disk cache
 * keys, and two boolean flags.
 */
package app.coil.result

import app.coil.decode.DataSource
import coil3.Image
import coil3.memory.MemoryCache

data class SuccessResult(
    override val image: Image,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult
