/*
 * Draws a single-line SemiBold label at a caller-chosen font size as row content, and skips
 * drawing when the change flags and composer allow it.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import fonts.AppFonts

class LabelButtonContent(val label: String, val fontSize: TextUnit) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // For example, changed 16 while skipping reuses the last output, but 17 or 0 always
        // redraws the label.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                text = label,
                modifier = Modifier,
                fontWeight = FontWeight.SemiBold,
                fontSize = fontSize,
                fontFamily = AppFonts.fontFamily,
                maxLines = 1
            )
        }
    }
}
