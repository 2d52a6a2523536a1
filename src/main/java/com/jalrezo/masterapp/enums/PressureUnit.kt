/*
 * Three pressure units usable as a MeasureUnit: each names its unit label resource, none has an
 * API name, and titleString fills the shared pressure title template with that unit's label.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import app.model.units.MeasureUnit

@Keep
enum class PressureUnit : MeasureUnit {
    psi,
    kPa,
    bar;

    override
    fun apiName(): String? { return null }

    override val stringResId: Int? get() {
        return when (this) {
            psi -> R.string.additional_value_pressure_psi_unit
            kPa -> R.string.additional_value_pressure_kpa_unit
            bar -> R.string.additional_value_pressure_bar_unit
        }
    }

    fun titleString(
        context: Context
    ): String {
        // Each branch formats with String.format in the default locale and reads the same label
        // resource that stringResId returns. For example, kPa passes the kPa label as the
        // template's format argument.
        return when (this) {
            psi -> String.format(
                context.getString(R.string.pressure_title_template),
                context.getString(R.string.additional_value_pressure_psi_unit),
            )
            kPa -> String.format(
                context.getString(R.string.pressure_title_template),
                context.getString(R.string.additional_value_pressure_kpa_unit),
            )
            bar -> String.format(
                context.getString(R.string.pressure_title_template),
                context.getString(R.string.additional_value_pressure_bar_unit),
            )
        }
    }

    companion object
}
