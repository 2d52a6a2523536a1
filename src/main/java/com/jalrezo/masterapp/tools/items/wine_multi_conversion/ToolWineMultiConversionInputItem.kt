/*
 * Converts a reading from one wine making scale into each of the other scales. Each enum entry
 * maps to a ReadingsUnit; the public converted(value) calls converted(targetUnit, value) once for
 * every other entry. That method asks UnitRegistry for calculation units for the current app,
 * turns the input into a raw value and back into the target unit. A missing result, or one outside
 * the target unit's densitymeter range, is shown as a dash instead of a number.
 */
package com.jalrezo.masterapp.tools.items.wine_multi_conversion

import formatting.NumberFormatter
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem
import appinfo.current
import app.measurement.units.UnitRegistry
import conversion.ConversionParameters
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import methodlib.MethodLibType

@Keep
enum class ToolWineMultiConversionInputItem : ToolInputItem {
    babo,
    baume,
    brix,
    kmw,
    oechsle,
    sg;

    val accordingUnitEnum: ReadingsUnit
        get() = when (this) {
            brix -> ReadingsUnit.Brix
            babo -> ReadingsUnit.Babo
            baume -> ReadingsUnit.Baume
            kmw -> ReadingsUnit.KlosterneuburgerMostWaage
            oechsle -> ReadingsUnit.OechsleCh
            sg -> ReadingsUnit.SG2020
        }

    override fun converted(value: Double): List<ToolInputableConversionItem> =
        entries.filterNot { it == this }.map { unit ->
            val convertedValue = converted(unit.accordingUnitEnum, value)
            // Null comes from converted(targetUnit, value) when a unit lookup or either conversion
            // step yields nothing.
            if (convertedValue == null) {
                ToolInputableConversionItem(unit, "—")
            } else {
                // Only values inside the target's densitymeter range are formatted; a value that
                // converts but falls outside the range still shows as a dash.
                val formattedValue = if (unit.accordingUnitEnum.getValidRange(
                        MethodLibType.densitymeter,
                    ).contains(convertedValue)
                ) {
                    NumberFormatter.format(
                        convertedValue,
                        unit.accordingUnitEnum,
                        false,
                        6,
                    )
                } else {
                    "—"
                }
                ToolInputableConversionItem(
                    inputItem = unit,
                    value = formattedValue,
                )
            }
        }

    override val titleResId: Int
        get() = when (this) {
            brix -> R.string.measurement_units_brix_full_name
            babo -> R.string.measurement_units_babo_full_name
            baume -> R.string.measurement_units_baume_full_name
            kmw -> R.string.measurement_units_kmw_short_name
            oechsle -> R.string.measurement_units_oechsle_full_name
            sg -> R.string.measurement_units_sg_full_name
        }

    /**
     * Returns null if the source unit is missing, toRawValue gives null, the target unit is
     * missing or fromRawValue gives null; the first null ends the chain.
     */
    fun converted(
        targetUnit: ReadingsUnit,
        value: Double,
    ): Double? {
        // The same parameters go to both conversion steps, so both use the same precision and
        // coefficient.
        val conversionParams = ConversionParameters(
            precision = 6,
            alphaCoefficient = 0.000275,
        )
        // Both lookups depend on JalreZoApp.current(), so the same pair of units can resolve to
        // different calculation units, or none, in another app.
        val calculatingUnit = UnitRegistry.getUnitForCalculation(
            this.accordingUnitEnum,
            JalreZoApp.current(),
        )
        val targetCalculatingUnit = UnitRegistry.getUnitForCalculation(
            targetUnit,
            JalreZoApp.current(),
        )

        // Only the source step gets the 20.0 argument; fromRawValue receives just the raw value
        // and the parameters.
        return calculatingUnit
            ?.toRawValue(
                value,
                20.0,
                conversionParams,
            )
            ?.let { rawValue -> targetCalculatingUnit?.fromRawValue(rawValue, conversionParams) }
            ?.value
    }

    override val importableUnit: ReadingsUnit?
        get() = null
}
