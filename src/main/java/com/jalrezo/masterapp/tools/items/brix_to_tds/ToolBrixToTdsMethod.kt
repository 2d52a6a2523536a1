/*
 * Defines the plain and custom Brix-to-TDS methods, each with its title, the inputs it needs and
 * its custom value type. Its calculate turns those inputs into a formatted TDS result.
 */
package com.jalrezo.masterapp.tools.items.brix_to_tds

import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import app.tools.result.ToolResult
import app.tools.ui.ToolMethod
import app.tools.ui.ToolMethodCalculateResult
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import formatting.formatValue
import kotlin.math.pow

@Keep
enum class ToolBrixToTdsMethod: ToolMethod {
    tds,
    tdsCustom;

    override val titleResId: Int get() = when(this){
        tds -> R.string.tds
        tdsCustom -> R.string.tds_custom
    }

    override val descriptionTitleResId: Int? get() = null

    override val descriptionTextResId: Int? get() = null

    override val learnMoreLink: String? get() = null

    override val iconResId: Int? get() = null

    /**
     * The fragment reads the factor only for tdsCustom, so these lists must match that check.
     */
    override val inputItems: List<ToolBrixToTdsInputItem> get() = when(this){
        tds -> listOf(ToolBrixToTdsInputItem.brix)
        tdsCustom -> listOf(ToolBrixToTdsInputItem.brix, ToolBrixToTdsInputItem.tdsFactor)
    }

    override val additionalValueType: RecordingCustomValueDefaultType? get() = when(this) {
        tds -> RecordingCustomValueDefaultType.tds
        tdsCustom -> RecordingCustomValueDefaultType.tdsCustom
    }

    fun calculate(
        context: Context,
        brix: Double,
        tdsFactor: Double
    ): ToolMethodCalculateResult {
        // Assigned in every when branch, so each method must pick a unit before it is used.
        val resultUnit: ReadingsUnit
        val resultValue = when(this){
            // For brix 10: 7.9181089 + 0.00339292·100 = 7.9181089 + 0.339292 ≈ 8.2574.
            tds -> {
                resultUnit = ReadingsUnit.TotalDissolvedSolids
                // Quadratic conversion from Brix to TDS
                0.79181089 * brix + 0.00339292 * brix.pow(2.0)
            }
            // Linear scaling: brix 10 with factor 0.9 gives 9.0.
            tdsCustom -> {
                resultUnit = ReadingsUnit.TotalDissolvedSolidsCustom
                brix * tdsFactor
            }
        }

        // Both methods show the same TDS unit label, and resultUnit only affects how the number is
        // formatted.
        return ToolMethodCalculateResult(
            toolResult = ToolResult(
                valueToShow = resultValue.formatValue(resultUnit),
                valueUnitToShow = context.getString(R.string.measurement_units_tds_short_name),
                null,
                null,
                false,
            ),
            null
        )

    }
}
