/*
 * Describes the temperature tool method as a singleton that supplies only a title and the three
 * temperature units as its input items. The description, icon, learn-more link and extra value
 * type are all null.
 */
package com.jalrezo.masterapp.tools.items.temperature_calculator

import app.tools.ui.ToolMethod
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

@Keep
data object ToolTemperatureCalculatorMethod : ToolMethod {

    override val learnMoreLink: String? = null

    override val additionalValueType: RecordingCustomValueDefaultType? = null
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val iconResId: Int? = null

    override val titleResId: Int get() = R.string.temperature

    /**
     * Taken from entries, so the list keeps the enum's declaration order and includes new units
     * without further edits.
     */
    override val inputItems: List<ToolTemperatureCalculatorInputItem> =
        ToolTemperatureCalculatorInputItem.entries
}
