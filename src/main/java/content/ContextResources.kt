/*
 * Fetches a drawable through ContextCompat, which resolves it against the context's theme.
 */
package content

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Reads resources through a context. */
object ContextResources {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
