/*
 * Defines the Brix acid correction as a tool method and performs its calculation. calculate adds a
 * quadratic citric-acid correction to the measured Brix. It then builds a result showing the
 * corrected Brix, plus two cards with the citric acid and the signed correction, both to two
 * places.
 */
package com.jalrezo.masterapp.tools.items.brix_acid

import android.content.Context
import androidx.annotation.Keep
import measurement.CitricAcidItem
import measurement.CorrectionItem
import app.tools.result.ToolResult
import app.tools.ui.ToolMethod
import app.tools.ui.ToolMethodCalculateResult
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import formatting.toUnit
import formatting.toUnitString
import app.marketing.UrlConstants
import kotlin.math.pow

@Keep
data object ToolBrixAcidMethod : ToolMethod {
    /**
     * Results of this method are tagged with brixAcidCorrection as their additional value type.
     */
    override val additionalValueType: RecordingCustomValueDefaultType
        get() = RecordingCustomValueDefaultType.brixAcidCorrection

    override val inputItems: List<ToolBrixAcidInputItem>
        get() = ToolBrixAcidInputItem.entries

    override val titleResId: Int
        get() = R.string.energy_mebak

    override val descriptionTextResId: Int?
        get() = R.string.brix_acid_correction_calculation_description

    override val descriptionTitleResId: Int?
        get() = R.string.brix_acid_correction_calculation_title

    override val iconResId: Int?
        get() = null

    override val learnMoreLink: String?
        get() = UrlConstants.HELP_DESK_EN

    fun calculate(
        brix: Double,
        citricAcid: Double,
        context: Context,
    ): ToolMethodCalculateResult {
        // Brix correction for the citric acid content
        val correction =
            0.193 * citricAcid + 0.012 - 0.0004 * citricAcid.pow(
                2,
            )

        // For example, citric acid 1 gives a correction of 0.193 + 0.012 − 0.0004 = 0.2046, so
        // Brix 10 becomes 10.2046. With citric acid 0 the correction is still 0.012.
        val predictedBrix = brix + correction

        // The sign is written out explicitly, with "+" for zero or positive corrections.
        val subItems = listOf(
            CitricAcidItem(
                context = context,
                value = citricAcid.toUnit(
                    exactPlaces = 2,
                ),
            ),
            CorrectionItem(
                context = context,
                correction = "${if (correction < 0) "-" else "+"} ${
                    correction.toUnit(
                        exactPlaces = 2,
                    )
                }",
            ),
        )

        // The corrected Brix is formatted in ReadingsUnit.Brix with exactPlaces 6, while the cards
        // use 2, so the headline value carries more digits than its inputs.
        return ToolMethodCalculateResult(
            toolResult = ToolResult(
                valueToShow = predictedBrix
                    .toUnitString(
                        unit = ReadingsUnit.Brix,
                        large = false,
                        exactPlaces = 6,
                    ),
                valueUnitToShow = context.getString(
                    R.string.measurement_units_brix_short_name,
                ),
                descriptionForValue = context.getString(
                    R.string.acid_corrected,
                ),
            ),
            cardItems = subItems,
        )
    }
}
