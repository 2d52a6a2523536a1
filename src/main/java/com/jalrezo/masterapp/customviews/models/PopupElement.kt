/*
 * Maps popup keys to string resource ids, resolved through the application context each time
 * localized() is called.
 */
package com.jalrezo.masterapp.customviews.models

import androidx.annotation.Keep
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R

class PopupElement {
    @Keep
    enum class Keys(val rawValue: Int) {
        valuesOutOfRange(R.string.home_values_out_of_range),
        temperatureOutOfRangeKey(R.string.home_temperature_out_of_range);

        fun localized(): String {
            return MasterApp.appContext.getString(rawValue)
        }
    }
}
