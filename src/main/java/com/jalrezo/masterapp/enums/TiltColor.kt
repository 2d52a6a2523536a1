/*
 * Eight named colors, each tied to a localized name resource and to a color resource. getColor is
 * Composable, so it can only be called during composition, where it looks the color up through
 * ComposeTextUtils.getThemeColor.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import app.settings2.ComposeTextUtils

@Keep
enum class TiltColor {
    red,
    green,
    black,
    purple,
    orange,
    blue,
    yellow,
    pink;

    /**
     * Returns a resource id, not text, so the caller has to resolve it into a string.
     */
    @StringRes
    fun getTitle(): Int {
        return when (this) {
            red -> R.string.tiltcolor_red
            green -> R.string.tiltcolor_green
            black -> R.string.tiltcolor_black
            purple -> R.string.tiltcolor_purple
            orange -> R.string.tiltcolor_orange
            blue -> R.string.tiltcolor_blue
            yellow -> R.string.tiltcolor_yellow
            pink -> R.string.tiltcolor_pink
        }
    }

    @Composable
    fun getColor(): androidx.compose.ui.graphics.Color {
        // Like getTitle, this when is exhaustive, so a new constant will not compile until it has
        // both a title branch and a color branch.
        return when (this) {
            TiltColor.red -> ComposeTextUtils.getThemeColor(R.color.tiltRed)
            TiltColor.green -> ComposeTextUtils.getThemeColor(R.color.tiltGreen)
            TiltColor.black -> ComposeTextUtils.getThemeColor(R.color.tiltBlack)
            TiltColor.purple -> ComposeTextUtils.getThemeColor(R.color.tiltPurple)
            TiltColor.orange -> ComposeTextUtils.getThemeColor(R.color.tiltOrange)
            TiltColor.blue -> ComposeTextUtils.getThemeColor(R.color.tiltBlue)
            TiltColor.yellow -> ComposeTextUtils.getThemeColor(R.color.tiltYellow)
            TiltColor.pink -> ComposeTextUtils.getThemeColor(R.color.tiltPink)
        }
    }

    companion object {
    }
}
