/*
 * Describes the weight tool: it gives the weight title and offers every weight unit entry as an
 * input, while description, link, icon and extra value type stay unset.
 */
package com.jalrezo.masterapp.tools.items.weight_calculator

import androidx.annotation.Keep
import app.tools.ui.ToolMethod
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

@Keep
data object ToolWeightCalculatorMethod : ToolMethod {
    override val titleResId: Int
        get() = R.string.weight

    override val descriptionTitleResId: Int?
        get() = null

    override val descriptionTextResId: Int?
        get() = null

    override val learnMoreLink: String?
        get() = null

    override val iconResId: Int?
        get() = null

    /**
     * The entries come in declaration order, so the inputs appear as kilogram, gram, milligram,
     * pound, ounce.
     */
    override val inputItems: List<ToolWeightCalculatorInputItem>
        get() = ToolWeightCalculatorInputItem.entries

    override val additionalValueType: RecordingCustomValueDefaultType?
        get() = null
}
