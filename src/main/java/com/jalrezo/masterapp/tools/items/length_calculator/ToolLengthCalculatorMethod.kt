/*
 * The single method of the length conversion tool, with no icon, description, learn-more link or
 * recording value type.
 */
package com.jalrezo.masterapp.tools.items.length_calculator

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import app.tools.ui.ToolMethod

@Keep
data object ToolLengthCalculatorMethod : ToolMethod {
    override val iconResId: Int? get() = null

    override val descriptionTextResId: Int? get() = null

    override val descriptionTitleResId: Int? get() = null

    override val titleResId: Int
        get() = R.string.length

    override val learnMoreLink: String? get() = null

    /**
     * Uses every unit in enum order, so a new enum constant shows up as an input automatically.
     */
    override val inputItems: List<ToolLengthCalculatorInputItem>
        get() = ToolLengthCalculatorInputItem.entries

    override val additionalValueType: RecordingCustomValueDefaultType? get() = null
}
