/*
 * Defines the volume tool method as a singleton whose title is the volume string and whose input
 * items are all eleven volume units. The description, icon, learn-more link and extra value type
 * are left null.
 */
package com.jalrezo.masterapp.tools.items.volume_calculator

import app.tools.ui.ToolMethod
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

@Keep
data object ToolVolumeCalculatorMethod : ToolMethod {

    override val additionalValueType: RecordingCustomValueDefaultType? = null
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val learnMoreLink: String? = null

    override val iconResId: Int? = null

    override val titleResId: Int get() = R.string.volume

    /**
     * Built from entries, so its order and membership always follow the enum.
     */
    override val inputItems: List<ToolVolumeCalculatorInputItem> =
        ToolVolumeCalculatorInputItem.entries
}
