/*
 * Cache key of a Resources.Theme and an id; data-class equality compares both fields.
 */
package app.resource.cache

import android.content.res.Resources

internal data class Key(
    val theme: Resources.Theme,
    val id: Int,
)
