/*
 * Describes the wine making tool: it gives the wine making title and offers every gravity scale
 * entry as an input, while description, link, icon and extra value type stay unset.
 */
package com.jalrezo.masterapp.tools.items.wine_multi_conversion

import androidx.annotation.Keep
import app.tools.ui.ToolMethod
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

@Keep
data object ToolWineMultiConversionMethod : ToolMethod {
    override val titleResId: Int
        get() = R.string.wine_making

    override val descriptionTitleResId: Int?
        get() = null

    override val descriptionTextResId: Int?
        get() = null

    override val learnMoreLink: String?
        get() = null

    override val iconResId: Int?
        get() = null

    /**
     * The entries come in declaration order, so the inputs appear as babo, baume, brix, kmw,
     * oechsle, sg.
     */
    override val inputItems: List<ToolWineMultiConversionInputItem>
        get() = ToolWineMultiConversionInputItem.entries

    override val additionalValueType: RecordingCustomValueDefaultType?
        get() = null
}
