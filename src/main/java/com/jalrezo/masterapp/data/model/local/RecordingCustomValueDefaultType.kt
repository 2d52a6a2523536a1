/*
 * Lists the built-in kinds of custom recording values and gives each one display metadata: a
 * resolution, a localized title and a unit label. Titles and units come from string resources
 * through the given Context, while pressure text follows the PressureUnit that is passed in.
 * Whether a type is deletable is checked against the current app settings.
 */
package com.jalrezo.masterapp.data.model.local

import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import settings.currentAppSettings

@Keep
enum class RecordingCustomValueDefaultType {
    totalAcid,
    alreNo,
    phValue,
    pressureBar,
    brixAcidCorrection,
    alcohol,
    brixCorrectedPlato,
    brixCorrectedSG,
    coffeeExtraction,
    cuttingOil,
    tds,
    tdsCustom,
    freezingPointNaClCelsius,
    freezingPointNaClFahrenheit;

    // Appends the percentage unit, resolved with the application context
    private fun percentageUnit(text: String) =
        "$text (${MasterApp.appContext.getString(R.string.percentage)})"

    /**
     * A type is deletable only when the current app settings do not list it in
     * navigationCustomValues. Settings are read again on each access, so the result can change
     * between reads.
     */
    val deletable: Boolean
        get() {
            val appSettings = JalreZoApp.currentAppSettings()

            return !(appSettings.navigationCustomValues.contains(this))
        }

    /**
     * Acid, pH, pressure and freezing point use fixed counts. Every other type takes the
     * resolution of its ReadingsUnit, and coffeeExtraction shares the TotalDissolvedSolids
     * resolution with tds.
     */
    val resolution: Int
        get() = when (this) {
            totalAcid -> 2
            alreNo -> ReadingsUnit.SugarConcentration.resolution
            phValue -> 2
            pressureBar -> 1
            brixAcidCorrection -> ReadingsUnit.Brix.resolution
            alcohol -> ReadingsUnit.AlcoholByVolume.resolution
            brixCorrectedPlato -> ReadingsUnit.Plato.resolution
            brixCorrectedSG -> ReadingsUnit.SG2020.resolution
            coffeeExtraction -> ReadingsUnit.TotalDissolvedSolids.resolution
            cuttingOil -> ReadingsUnit.CuttingOil.resolution
            tds -> ReadingsUnit.TotalDissolvedSolids.resolution
            tdsCustom -> ReadingsUnit.TotalDissolvedSolidsCustom.resolution
            freezingPointNaClCelsius -> 1
            freezingPointNaClFahrenheit -> 1
        }

    /**
     * The result type is String?, and it is null only for pressureBar when no pressure unit is
     * given.
     */
    fun title(context: Context, currentPressureUnit: PressureUnit?) =
        when (this) {
            totalAcid -> context.getString(R.string.additional_value_total_acid_title)
            alreNo -> context.getString(R.string.additional_value_residual_sugar_title)
            phValue -> context.getString(R.string.additional_value_ph_title)
            pressureBar -> currentPressureUnit?.titleString(context)
            // Composite titles put the short unit in parentheses: a title T with short name S
            // gives "T (S)".
            brixAcidCorrection -> "${context.getString(R.string.tool_brix_acid_correction_title)} (${context.getString(R.string.measurement_units_brix_short_name)})"
            alcohol -> "${context.getString(R.string.alcohol)} (${context.getString(R.string.percentage_v_v)})"
            brixCorrectedPlato -> "${context.getString(R.string.brix_corrected)} (${context.getString(R.string.measurement_units_plato_short_name)})"
            brixCorrectedSG -> "${context.getString(R.string.brix_corrected)} (${context.getString(R.string.measurement_units_sg_short_name)})"
            // percentageUnit gets the percent label from MasterApp.appContext rather than from the
            // context passed in, so only the first part follows that context.
            coffeeExtraction -> percentageUnit(context.getString(R.string.coffee_extraction))
            cuttingOil -> percentageUnit(context.getString(R.string.cutting_oil))
            // tds uses one ready-made string, unlike tdsCustom, which builds its title with
            // percentageUnit.
            tds -> context.getString(R.string.tds_percentage)
            tdsCustom -> percentageUnit(context.getString(R.string.tds_custom))
            freezingPointNaClCelsius -> context.getString(R.string.freezing_point_nacl_title_celsius)
            freezingPointNaClFahrenheit -> context.getString(R.string.freezing_point_nacl_title_fahrenheit)
        }

    /**
     * As with title, the result is null only for pressureBar when the pressure unit is null;
     * otherwise the unit text comes from that unit's stringResId.
     */
    fun unit(context: Context, currentPressureUnit: PressureUnit?) =
        when (this) {
            totalAcid -> context.getString(R.string.grams_per_liter_short)
            alreNo -> context.getString(R.string.grams_per_liter_short)
            phValue -> context.getString(R.string.additional_value_ph_unit)
            pressureBar -> currentPressureUnit?.stringResId?.let { context.getString(it) }
            brixAcidCorrection -> context.getString(R.string.measurement_units_brix_short_name)
            alcohol -> context.getString(R.string.percentage_v_v)
            brixCorrectedPlato -> context.getString(R.string.measurement_units_plato_short_name)
            brixCorrectedSG -> context.getString(R.string.measurement_units_sg_short_name)
            coffeeExtraction -> context.getString(R.string.percentage)
            cuttingOil -> context.getString(R.string.percentage)
            tds -> context.getString(R.string.percentage)
            tdsCustom -> context.getString(R.string.percentage)
            freezingPointNaClCelsius -> context.getString(R.string.freezing_point_nacl_unit_celsius)
            freezingPointNaClFahrenheit -> context.getString(R.string.freezing_point_nacl_unit_fahrenheit)
        }

    companion object {
        /**
         * This spelling differs from the constant phValue only in the capital H.
         */
        const val phValueIOSName = "pHValue"
    }

}
