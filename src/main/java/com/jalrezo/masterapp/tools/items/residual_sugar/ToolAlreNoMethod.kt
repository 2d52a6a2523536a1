/*
 * Offers the simple and advanced ways of estimating residual sugar; each constant decides which
 * input fields the screen asks for and which title, description and link go with it, and the
 * fragment's calculate branches on the same constant.
 */
package com.jalrezo.masterapp.tools.items.residual_sugar

import app.tools.ui.ToolMethod
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import app.marketing.UrlConstants

@Keep
enum class ToolAlreNoMethod : ToolMethod {
    simple,
    advanced,
    ;

    override val titleResId: Int get() =
        when (this) {
            simple -> R.string.residual_sugar_simple_title
            advanced -> R.string.residual_sugar_advanced_title
        }

    override val iconResId: Int? get() = null

    override val descriptionTitleResId: Int? get() = null

    /**
     * Only the simple method has a description and a learn-more link; advanced returns null for
     * both.
     */
    override val descriptionTextResId: Int? get() =
        when (this) {
            simple -> R.string.residual_sugar_simple_description
            advanced -> null
        }

    override val learnMoreLink: String? get() =
        when (this) {
            simple -> UrlConstants.linkBlog
            advanced -> null
        }

    /**
     * Simple takes the correction factor directly, and the fragment uses 5.0 when it is empty;
     * advanced asks for the original must weight and total acid instead, from which the fragment
     * derives the correction.
     */
    override val inputItems: List<ToolAlreNoInputItem> get() =
        when (this) {
            simple -> listOf(
                ToolAlreNoInputItem.currentMustWeightDensity,
                ToolAlreNoInputItem.currentMustWeightTemperature,
                ToolAlreNoInputItem.currentMustWeightCorrectionFactor,
            )
            advanced ->
                listOf(
                    ToolAlreNoInputItem.originalMustWeightDensity,
                    ToolAlreNoInputItem.originalMustWeightTemperature,
                    ToolAlreNoInputItem.currentMustWeightDensity,
                    ToolAlreNoInputItem.currentMustWeightTemperature,
                    ToolAlreNoInputItem.currentMustWeightTotalAcid,
                )
        }

    override val additionalValueType: RecordingCustomValueDefaultType get() = RecordingCustomValueDefaultType.alreNo
}
