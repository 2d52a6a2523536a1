/*
 * Compose content lambda that draws one settings row titled with the colour-impression string and
 * a fixed "-" value.
 */
package app.project.viewmodel

import android.content.Context
import androidx.compose.runtime.Composer
import com.jalrezo.masterapp.R

class ColorImpressionItemContent(
    val context: Context,
) : (Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as Composer
        val changedFlags = (p2 as Int)
        // A value of 2 in the low two changed bits, while the composer is skipping, lets the whole
        // group be skipped.
        if ((changedFlags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val string = context.getString(R.string.style_color_impression_title)
            InstrumentSettingsRows.settingRow(string, "-", composer, 48)
        }
        return Unit
    }
}
