/*
 * Each option gives a title built from a Context and, for pickers, an optional drawable.
 */
package app.ui2

import android.content.Context

/** An option shown with a title and, optionally, an image in unit and device pickers. */
interface TitledUnit {
    fun title(context: Context): String

    /** Drawable id of the option's image, or null when it has none. */
    fun image(): Int?
}
