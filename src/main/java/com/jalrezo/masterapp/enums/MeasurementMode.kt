/*
 * Two measurement modes, each titled from its own settings string resource; the companion's
 * default is continuous, and JvmField exposes it to Java callers as a plain static field.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.masterapp.R

@Keep
enum class MeasurementMode {
    continuous,
    quick
    ;

    fun title(context: Context): String {
        return when (this) {
            continuous -> context.getString(R.string.settings_measurement_continuous)
            quick -> context.getString(R.string.settings_measurement_quick)
        }
    }

    companion object {

        @JvmField
        val default = continuous

    }
}
