/*
 * Base for coffee brewing methods that turns a computed extraction, TDS and brew ratio into a
 * graded tool result. Each subclass supplies its input items, description texts and three ranges.
 * toolResult grades the extraction against extractionRange and the TDS against tdsValueRange
 * through the two private helpers, then checks the ratio against ratioRange. It folds the outcome
 * into a score and two result texts.
 */
package com.jalrezo.masterapp.tools.items.coffee.methods

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.NumberFormatter
import kotlinx.serialization.Serializable
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolMethod
import app.tools.ui.ToolMethodCalculateResult
import app.tools.result.MeasureResultFeedback
import app.tools.result.ToolResult

@Keep
@Serializable
abstract class CoffeeBrewingMethod<InputItem : ToolInputItem>(
    override val inputItems: List<InputItem>,
    @StringRes override val descriptionTitleResId: Int,
    @StringRes override val descriptionTextResId: Int
) : ToolMethod {
    @get:StringRes
    override val titleResId: Int
        get() = 0

    @get:DrawableRes
    override val iconResId: Int?
        get() = null

    override val learnMoreLink: String
        get() = ZENDESK_URL

    override var additionalValueType: RecordingCustomValueDefaultType? =
        null

    /**
     * Inclusive TDS bounds: below start reads weak, above endInclusive strong, and anything
     * within, both ends included, balanced.
     */
    abstract val tdsValueRange: ClosedRange<Double>
    /**
     * Inclusive extraction bounds, graded the same way as low, well or high.
     */
    abstract val extractionRange: ClosedRange<Double>
    abstract val ratioRange: ClosedRange<Double>
    /**
     * result is the extraction shown as a percentage at the TDS unit's resolution; ratio is shown
     * with two decimals.
     */
    fun toolResult(
        context: Context,
        result: Double,
        tds: Double,
        ratio: Double
    ): ToolMethodCalculateResult {
        val formattedResult =
            NumberFormatter.format(result, UnitEnum.tds.resolution)
        val extractionText = textFromExtract(context, result)
        // Score runs from 2 to 5: a well extraction starts at 3 and anything else at 2, and a
        // balanced TDS and an in-range ratio each add 1. For example, a low extraction with a
        // balanced TDS and an in-range ratio gives 2+1+1=4. These checks compare against the same
        // string resources the helpers return, so the two must stay in step.
        var score = if (extractionText == context.getString(R.string.coffee_extraction_well)) 3 else 2
        val coffeeLevelText = coffeeLevelTextFromTDS(context, tds)
        if (coffeeLevelText == context.getString(R.string.coffee_balance_balanced)) {
            score += 1
        }
        val tdsContent = context.getString(R.string.coffee_info_format_x_y, extractionText, coffeeLevelText)
        // contains includes both ends of ratioRange.
        if (ratioRange.contains(ratio)) {
            score += 1
        }
        val ratioContent =
            context.getString(R.string.coffee_ratio_format_x, NumberFormatter.format(ratio, 2))
        val successLabel = MeasureResultFeedback(
            emojiValue = score,
            resultText = tdsContent,
            resultSubText = ratioContent
        )
        return ToolMethodCalculateResult(
            toolResult = ToolResult(
                valueToShow = formattedResult,
                valueUnitToShow = context.getString(R.string.percentage),
                null,
                measureResultFeedback = successLabel
            ),
            null
        )
    }

    private fun textFromExtract(context: Context, extract: Double): String {
        return when {
            extract < extractionRange.start -> context.getString(R.string.coffee_extraction_low)
            extract > extractionRange.endInclusive -> context.getString(R.string.coffee_extraction_high)
            else -> context.getString(R.string.coffee_extraction_well)
        }
    }

    private fun coffeeLevelTextFromTDS(context: Context, tds: Double): String {
        return when {
            tds < tdsValueRange.start -> context.getString(R.string.coffee_balance_weak)
            tds > tdsValueRange.endInclusive -> context.getString(R.string.coffee_balance_strong)
            else -> context.getString(R.string.coffee_balance_balanced)
        }
    }

    companion object {
        private const val ZENDESK_URL = "https://helpcenter.example/hc/en-us"
    }
}
