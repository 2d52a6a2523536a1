/*
 * Builds the text and colours of a chart series tooltip. d renders the point's Y through the u0
 * object reached from the series' j0, or a placeholder when Y is NaN, appends the unit label and,
 * when asked and X is a Date, a date-time line. It colours the tooltip from the series and
 * colorResId, and calls TabFontHelper.registerSubscriber only when the text differs from the
 * previous call; c forwards to d so both paths render alike.
 */
package app.graph

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.drawable2.RangeUtil
import app.settings3.DateFormats
import com.jalrezo.masterapp.enums.UnitEnum
import com.ixvevio.charting.visuals.renderableSeries.n_2
import java.util.Date

class SeriesTooltipModifier(
    context: Context?,
    private val unitLabel: String,
    options: Ra.l_2?,
    private val showTime: Boolean,
    private val highlightLast: Boolean,
    private val colorResId: Int
) : Sa.e_2(context, options) {

    /**
     * Text of the previous call, compared in d to spot a change.
     */
    private var lastText: String  = ""

    override fun c(seriesInfo: Ra.l_2) = d(seriesInfo)

    override fun d(seriesInfo: Ra.l_2) {
        val spannable = SpannableStringBuilder()

        // equals is used because a NaN compared with == is never equal, while boxed Double.equals
        // treats NaN as equal to NaN; a null Y gives empty text.
        val yValueText: CharSequence = if (seriesInfo.Y.equals(Double.NaN))
            UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        else {
            val formatter = ((seriesInfo.a as n_2).j0 as La.g_2).u0
            val yValue = seriesInfo.Y
            if (yValue != null) formatter.a(RangeUtil.toDouble(yValue)) else ""
        }

        if (highlightLast) {
            if (yValueText == UnitEnum.NO_VALID_VALUE_PLACEHOLDER) {
                spannable.append(yValueText)
            } else {
                val colorInt = ContextCompat.getColor(context, colorResId)
                // Keeps the colour's RGB and sets alpha to 0xBF (191 of 255, about 75 %).
                val alphaColor = (colorInt and 0x00FFFFFF) or 0xBF000000.toInt()

                val spannableText = SpannableString(yValueText)
                // All but the last character get the full colour, e.g. "12.5" shows "12." solid
                // and "5" translucent; a single character gets only the translucent span.
                if (yValueText.length > 1) {
                    spannableText.setSpan(
                        ForegroundColorSpan(colorInt),
                        0, yValueText.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                spannableText.setSpan(
                    ForegroundColorSpan(alphaColor),
                    yValueText.length - 1, yValueText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.append(spannableText)
            }
        } else {
            spannable.append(yValueText)
        }

        // The unit label follows even the placeholder.
        spannable.append(" $unitLabel")

        if (showTime && seriesInfo.X is Date) {
            val date = seriesInfo.X
            val formattedTime = DateFormats.dateTimeFormat.format(date)
            spannable.append("\n").append(formattedTime)
        }

        text = spannable

        // A font that fails to load is ignored and the current typeface stays.
        try {
            typeface = ResourcesCompat.getFont(context, ChangeNameAlertChanged.font)
        } catch (_: Throwable) {}

        // Background and stroke take the series' own colour, the text takes colorResId.
        val series = seriesInfo.a as n_2
        val color = (series.d.a as fb.u_2).color
        setTooltipBackgroundColor(color)
        setTooltipStroke((series.d.a as fb.u_2).color)
        setTooltipTextColor(ContextCompat.getColor(context, colorResId))

        if (spannable.toString() != lastText) TabFontHelper.registerSubscriber()

        lastText = spannable.toString()
    }
}
