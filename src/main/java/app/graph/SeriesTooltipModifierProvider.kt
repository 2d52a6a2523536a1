/*
 * Hands out SeriesTooltipModifier, configured with this provider's colour, unit, time and
 * highlight settings and with seriesInfo as its options, whenever modifier type m_2 is requested.
 */
package app.graph

import android.content.Context
import com.ixvevio.charting.modifiers.m_2

class SeriesTooltipModifierProvider(
    private val colorResId: Int,
    private val unit: String,
    private val showTime: Boolean,
    private val highlightLast: Boolean
) : Ra.c_2() {

    override fun e(
        context: Context?,
        seriesInfo: Ra.l_2?,
        modifierType: Class<*>
    ): Sa.b_2 {
        if (modifierType == m_2::class.java) {
            return SeriesTooltipModifier(
                context = context,
                unitLabel = unit,
                options = seriesInfo,
                showTime = showTime,
                highlightLast = highlightLast,
                colorResId = colorResId
            )
        }
        // Any other modifier type is left to the base class.
        return super.e(context, seriesInfo, modifierType)
    }
}
