/*
 * Reads a Tilt colour from free text, or gives null when the text is null or names no known
 * colour.
 */
package app.common2

import com.jalrezo.masterapp.enums.TiltColor

object TiltColorParser {
    fun parseTiltColor(text: String?): TiltColor? {
        if (text == null) {
            return null
        }

        // Only the part before the first colon is matched, lowercased, and the whole string is
        // used when there is no colon.
        val color = text.substringBefore(":").lowercase()
        // The first match in this order wins, so "redblue" gives red.
        return when {
            color.contains("red") -> TiltColor.red
            color.contains("green") -> TiltColor.green
            color.contains("black") -> TiltColor.black
            color.contains("purple") -> TiltColor.purple
            color.contains("orange") -> TiltColor.orange
            color.contains("blue") -> TiltColor.blue
            color.contains("yellow") -> TiltColor.yellow
            color.contains("pink") -> TiltColor.pink
            else -> null
        }
    }
}
