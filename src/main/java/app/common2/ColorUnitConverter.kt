/*
 * Converts beer colour values between SRM and the other ColorUnit values, using SRM as the common
 * scale.
 */
package app.common2

import com.jalrezo.masterapp.enums.ColorUnit

object ColorUnitConverter {
    fun fromSrm(value: Float, current: ColorUnit) : Float {
        return when (current) {
            ColorUnit.srm -> value
            // The EBC factors are near reciprocals: 10 SRM gives 19.7 EBC, and 19.7 * 0.508 gives
            // about 10.01 SRM back.
            ColorUnit.ebc -> value * 1.97f
            // Inverse of the lovibond branch in toSrm.
            ColorUnit.lovibond -> (value + 0.76f) / 1.3546f
        }
    }

    fun toSrm(value: Float, unit: ColorUnit): Float {
        return when (unit) {
            ColorUnit.srm -> value
            ColorUnit.ebc -> value * 0.508f
            // Example: 10 °L gives 10 * 1.3546 - 0.76 = 12.786 SRM.
            ColorUnit.lovibond -> value * 1.3546f - 0.76f
        }
    }

}
