/*
 * Defines the two fields of the gravity converter. A value typed into one field yields a single
 * conversion item for the other field. Each branch converts the value through the library and
 * checks the result against the target unit's densitymeter range. It then formats the result with
 * the target unit.
 */
package com.jalrezo.masterapp.tools.items.plato_to_sg

import androidx.annotation.Keep
import androidx.annotation.StringRes
import methodlib.MethodLibType
import com.jalrezo.library.methods.`MethodsWrapper$Helpers$Generic$Plato` as Plato
import com.jalrezo.library.methods.`MethodsWrapper$Helpers$Generic$SpecificGravity` as SpecificGravity
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import formatting.NumberFormatter
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem

/**
 * Keeps code shrinking from removing or renaming these entries.
 */
@Keep
enum class ToolPlatoToSGInputItem(@StringRes override val titleResId: Int) : ToolInputItem {

    plato(R.string.measurement_units_plato_full_name),

    sg(R.string.measurement_units_sg_full_name);

    override val importableUnit: ReadingsUnit?
        get() = null

    /**
     * Plato maps to ReadingsUnit.Plato and sg maps to SG2020. That unit decides both the valid
     * range and the number format.
     */
    private fun getAccordingUnitEnum(): ReadingsUnit = when (this) {
        plato -> ReadingsUnit.Plato
        sg -> ReadingsUnit.SG2020
    }

    // A converted value outside the target unit's valid range is shown as a dash.
    override fun converted(value: Double): List<ToolInputableConversionItem> = when (this) {
        plato -> {
            // The typed value is in Plato, so the result is a specific gravity.
            val platoToSpecificGravity = Plato.platoToSpecificGravity(value)
            listOf(ToolInputableConversionItem(
                inputItem = sg,
                value = if (sg.getAccordingUnitEnum().getValidRange(
                        MethodLibType.densitymeter
                    ).contains(platoToSpecificGravity)) {
                    // Formatting with SG2020 sets the decimals shown for the specific gravity.
                    NumberFormatter.format(platoToSpecificGravity, sg.getAccordingUnitEnum())
                } else "—"
            ))
        }

        sg -> {
            // The typed value is a specific gravity, so the result is in Plato.
            val specificGravityToPlato = SpecificGravity.specificGravityToPlato(value)
            listOf(ToolInputableConversionItem(
                inputItem = plato,
                value = if (plato.getAccordingUnitEnum().getValidRange(
                        MethodLibType.densitymeter
                    ).contains(specificGravityToPlato)) {
                    NumberFormatter.format(specificGravityToPlato, plato.getAccordingUnitEnum())
                } else "—"
            ))
        }
    }
}
