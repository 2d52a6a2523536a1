/*
 * Describes the single cutting-oil method, which has no description, link or icon, uses both
 * inputs and records the cuttingOil custom value type. Its calculate multiplies Brix by the factor
 * and formats the product for display.
 */
package com.jalrezo.masterapp.tools.items.telnetec

import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import app.tools.ui.ToolMethod
import app.tools.ui.ToolMethodCalculateResult
import app.tools.result.ToolResult
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import formatting.formatValue

@Keep
data object ToolBrixToCuttingOilMethod: ToolMethod {
    override val learnMoreLink: String? get() = null

    override val descriptionTitleResId: Int? get() = null

    override val descriptionTextResId: Int? get() = null

    override val iconResId: Int? get() = null

    /**
     * Taken from the enum's entries, so the inputs come in declaration order, Brix then factor,
     * and any new entry is listed too.
     */
    override val inputItems: List<ToolBrixToCuttingOilInputItem> get() = ToolBrixToCuttingOilInputItem.entries

    override val titleResId: Int get() = R.string.cutting_oil

    override val additionalValueType: RecordingCustomValueDefaultType? get() = RecordingCustomValueDefaultType.cuttingOil

    /**
     * For brix 8 and factor 1.2 the value is 9.6, formatted for the CuttingOil unit and shown with
     * the cutting-oil short unit label.
     */
    fun calculate(
        context: Context,
        brix: Double,
        factor: Double
    ): ToolMethodCalculateResult = ToolMethodCalculateResult(
        toolResult = ToolResult(
            valueToShow = (brix * factor).formatValue(ReadingsUnit.CuttingOil),
            valueUnitToShow = context.getString(R.string.measurement_units_cutting_oil_short_name),
            null,
            null,
            false
        ),
        null
    )
}
