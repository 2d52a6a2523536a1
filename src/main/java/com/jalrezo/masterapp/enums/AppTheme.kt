/*
 * Enum of app theme choices that maps each to an AppCompatDelegate night-mode constant and a
 * display string resource.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import com.jalrezo.masterapp.R
import app.ui.widgets.StringResProvider

@Keep
enum class AppTheme : StringResProvider {
    Light,
    Dark,
    Auto,
    ;

    /**
     * Auto maps to MODE_NIGHT_FOLLOW_SYSTEM, so the theme tracks the device setting.
     */
    val mode: Int
        get() = when (this) {
            Light -> AppCompatDelegate.MODE_NIGHT_NO
            Dark -> AppCompatDelegate.MODE_NIGHT_YES
            Auto -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }

    override val stringResId: Int?
        get() = when (this) {
            Light -> R.string.light
            Dark -> R.string.dark
            Auto -> R.string.auto
        }

    companion object
}
