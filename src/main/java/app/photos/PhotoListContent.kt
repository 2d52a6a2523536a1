/*
 * Fills a lazy list or grid with one entry per element of photos. kind chooses the scope type, the
 * content class, and the numbers passed to ItemKeyLambda and g_2. PhotoStrip uses kind 0.
 */
package app.photos

import C0.g_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.bluetooth.collectors.ItemKeyLambda
import app.functions.SwitchFunction
import app.ui.layout.LazyItemLambda
import app.ui.lists.ListItemContent
import kotlin.Function1

/**
 * photos may hold any element type, but kind must match it, since the content classes cast every
 * element they draw.
 */
class PhotoListContent(
    val photos: List<Any?>,
    val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(scope: Any) {
        when (kind) {
            // Kinds 0 and 1 cast scope to LazyListScope and throw ClassCastException when it is
            // not one. The remaining kinds need a LazyGridScope.
            0 -> (scope as LazyListScope).items(
                count = photos.size,
                contentType = ItemKeyLambda(photos, 1),
                itemContent = g_2(
                    PhotoItemContent(photos, 0),
                    -632812321,
                    true
                ),
            )

            // Only this branch passes a key; the other two leave keys to the library's
            // position-based default.
            1 -> (scope as LazyListScope).items(
                count = photos.size,
                key = LazyItemLambda(9, SwitchFunction(6), photos),
                contentType = ItemKeyLambda(photos, 9),
                itemContent = g_2(
                    ListItemContent(2, photos, photos),
                    -1091073711,
                    true
                ),
            )

            else -> (scope as LazyGridScope).items(
                count = photos.size,
                contentType = ItemKeyLambda(photos, 12),
                itemContent = g_2(
                    PhotoItemContent(photos, 3),
                    699646206,
                    true
                ),
            )
        }
    }
}
