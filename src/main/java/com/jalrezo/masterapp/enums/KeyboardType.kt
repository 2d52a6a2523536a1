/*
 * Two numeric keyboard modes, each giving input type flags and the characters an entry field
 * accepts.
 */
package com.jalrezo.masterapp.enums

import android.text.InputType
import androidx.annotation.Keep

@Keep
enum class KeyboardType {
    decimalSigned,
    decimal,
    ;

    fun getInputType(): Int =
        when (this) {
            decimal -> InputType.TYPE_NUMBER_FLAG_DECIMAL
            decimalSigned ->
                InputType.TYPE_NUMBER_FLAG_DECIMAL or
                    InputType.TYPE_NUMBER_FLAG_SIGNED
        }

    /**
     * Both sets accept a dot or a comma as the decimal separator, and only decimalSigned adds the
     * minus sign. Computed once per constant.
     */
    val allowedDigits: String by lazy {
        when (this) {
            decimal -> "0123456789.,"
            decimalSigned -> "0123456789.,-"
        }
    }
}
