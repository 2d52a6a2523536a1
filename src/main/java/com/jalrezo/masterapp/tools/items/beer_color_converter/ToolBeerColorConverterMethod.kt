/*
 * Describes the beer colour converter as a single tool method whose inputs are all entries of
 * ToolBeerColorConverterInputItem in declaration order (SRM, EBC, Lovibond). Its description,
 * icon, link and additional value type are all null.
 */
package com.jalrezo.masterapp.tools.items.beer_color_converter

import app.tools.ui.ToolMethod
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

@Keep
data object ToolBeerColorConverterMethod : ToolMethod {
  override val descriptionTextResId: Int?
    get() = null
  override val descriptionTitleResId: Int?
    get() = null
  override val additionalValueType: RecordingCustomValueDefaultType?
    get() = null
  override val inputItems: List<ToolBeerColorConverterInputItem>
    get() = ToolBeerColorConverterInputItem.entries
  override val titleResId: Int
    get() = R.string.tool_beer_color_converter
  override val iconResId: Int?
    get() = null
  override val learnMoreLink: String?
    get() = null
}
