/*
 * Project filters with their localized titles; icon returns no drawable for any state.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.jalrezo.masterapp.R

@Keep
enum class ProjectState {
    all,
    planned,
    fermenting,
    completed,
    ;

    fun title(context: Context): String {
        return when (this) {
            // The all-projects text holds a literal %s that is swapped for the plural project word
            // by a plain replace, not by formatting, so every %s in the text is substituted.
            all -> context.getString(R.string.all_projects).replace(
                "%s",
                context.getString(R.string.project_plural_inline)
            )
            planned -> context.getString(R.string.planned)
            fermenting -> context.getString(R.string.fermenting)
            completed -> context.getString(R.string.completed)
        }
    }

    fun icon(context: Context): Drawable? = null
}
