/*
 * Implements Compose's Density with stored density and fontScale values, delegates sp and dp
 * conversions to the converter, and bases equality and hashing on all three fields.
 */
package app.ui.density

import E1.a_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: a_2
) : Density {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // compareTo rather than == makes NaN equal to NaN and keeps 0f distinct from -0f,
        // consistent with Float.hashCode.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    /**
     * Only sp units convert, through converter.b; any other unit, such as em, throws
     * IllegalStateException.
     */
    override fun TextUnit.toDp(): Dp {
        return when {
            isSp -> {
                val pixels = value
                Dp(converter.b(pixels))
            }

            else -> throw IllegalStateException("Only Sp can convert to Px")
        }
    }

    /**
     * The dp value goes through converter.a and the result is taken as sp.
     */
    override fun Dp.toSp(): TextUnit {
        val pixels = value
        return converter.a(pixels).sp
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
