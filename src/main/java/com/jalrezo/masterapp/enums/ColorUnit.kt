/*
 * Defines the three color scales SRM, EBC and Lovibond as a MeasureUnit, giving each a label
 * resource and a formatted title. Conversions delegate to ColorUnitConverter with SRM as the
 * common scale, so converting EBC to Lovibond means fromSrm(toSrm(value, ebc), lovibond).
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import app.model.units.MeasureUnit

@Keep
enum class ColorUnit : MeasureUnit {
    srm,
    ebc,
    lovibond;

    override val stringResId: Int?
        get() = when (this) {
            srm -> R.string.tool_beer_color_converter_srm_title
            ebc -> R.string.tool_beer_color_converter_ebc_title
            lovibond -> R.string.selector_beer_color_lovibond_unit
        }

    /**
     * No member has an API name; every call returns null.
     */
    override fun apiName(): String? = null

    companion object {
        /** [value] in [unit] as SRM. */
        fun toSrm(value: Float, unit: ColorUnit): Float = app.common2.ColorUnitConverter.toSrm(value, unit)

        /** [value] in SRM as [unit], the inverse of [toSrm]. */
        fun fromSrm(value: Float, unit: ColorUnit): Float = app.common2.ColorUnitConverter.fromSrm(value, unit)
    }

    /**
     * Inserts the same label that stringResId points to into color_title_template, so changing one
     * label resource changes both.
     */
    fun titleString(context: Context): String = when (this) {
        srm -> String.format(
            context.getString(R.string.color_title_template),
            context.getString(R.string.tool_beer_color_converter_srm_title)
        )

        ebc -> String.format(
            context.getString(R.string.color_title_template),
            context.getString(R.string.tool_beer_color_converter_ebc_title)
        )

        lovibond -> String.format(
            context.getString(R.string.color_title_template),
            context.getString(R.string.selector_beer_color_lovibond_unit)
        )
    }
}
