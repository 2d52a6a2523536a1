package viewsession

import android.content.Context
import app.db.sqlite.ViewSessionEntry

class ViewSession(
    val viewName: String,
    val context: Context,
    val cacheKey: String?,
    val isShared: Boolean,
    val onCreate: (() -> Unit)?,
    val tag: String?,
) {
    var isReady: Boolean = false

    /**
     * Built on first access, so the entry is never created for a session whose properties are
     * never read through it.
     */
    val entry: ViewSessionEntry by lazy { ViewSessionEntry(this) }
}
