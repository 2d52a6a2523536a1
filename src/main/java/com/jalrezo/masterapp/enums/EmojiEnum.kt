/*
 * Seven emoji levels, each tied to a drawable resource, with a lookup that turns any integer into
 * a level.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R

@Keep
enum class EmojiEnum {
    emoji0,
    emoji1,
    emoji2,
    emoji3,
    emoji4,
    emoji5,
    emoji6,
    ;

    /**
     * Resolves the id through getDrawableRes and loads it with ContextCompat.
     */
    fun getDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(
            context,
            getDrawableRes(),
        )
    }

    fun getDrawableRes(): Int {
        return when (this) {
            emoji0 -> R.drawable.ic_emoji0
            emoji1 -> R.drawable.ic_emoji1
            emoji2 -> R.drawable.ic_emoji2
            emoji3 -> R.drawable.ic_emoji3
            emoji4 -> R.drawable.ic_emoji4
            emoji5 -> R.drawable.ic_emoji5
            emoji6 -> R.drawable.ic_emoji6
        }
    }

    companion object {
        /**
         * Clamps instead of failing. For example, -3 gives emoji0, 3 gives emoji3, and both 6 and
         * 9 give emoji6, since entries.size - 1 is 6.
         */
        @JvmStatic
        fun getByValue(value: Int): EmojiEnum {
            return when {
                value <= 0 -> emoji0
                value >= entries.size - 1 -> entries.last()
                else -> entries[value]
            }
        }
    }
}
