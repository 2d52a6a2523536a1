/*
 * Describes the gravity converter method. It has a title and no description, icon, link or extra
 * value type. Its inputs are all ToolPlatoToSGInputItem entries.
 */
package com.jalrezo.masterapp.tools.items.plato_to_sg

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import app.tools.ui.ToolMethod

@Keep
data object ToolPlatoToSGMethod : ToolMethod {
    override val titleResId: Int = R.string.tool_gravity_converter
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val iconResId: Int? = null
    override val learnMoreLink: String? = null
    override val additionalValueType: RecordingCustomValueDefaultType? = null
    /**
     * The inputs follow declaration order, so plato comes before sg, and any new enum entry
     * becomes a field here.
     */
    override val inputItems: List<ToolPlatoToSGInputItem>
        get() = ToolPlatoToSGInputItem.entries
}
