/*
 * Forwards the mode unchanged, and AppCompat applies it across the whole process.
 */
package app.settings

import androidx.appcompat.app.AppCompatDelegate

/** Applies the app theme's night mode (an AppCompatDelegate MODE_NIGHT_* value) to the whole app. */
object ThemeApplier {
    fun apply(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)
}
