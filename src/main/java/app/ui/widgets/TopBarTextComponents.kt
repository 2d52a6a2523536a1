package app.ui.widgets

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import com.jalrezo.masterapp.R
import app.constants.KeyConstants
import app.settings2.ComposeTextUtils
import app.ui.fonts.AppFonts
import r0.b4_2

fun topBarTitle(
    text: String,
    modifier: H0.q_2,
    composer: l_2?,
    changed: Int
) {
    var modifier = modifier
    val bottom2 = composer as o_2
    bottom2.V(1466816424)
    val dirty = (if (changed and 6 == 0) {
        (if (bottom2.g(text)) 4 else 2) or changed
    } else {
        changed
    }) or 48
    // Skip when the text is unchanged
    if (dirty and 19 == 18 && bottom2.x()) {
        bottom2.N()
    } else {
        modifier = H0.q_2.b
        val color = ComposeTextUtils.getThemeColor(
            bottom2,
            R.color.topNavigationBarTitle
        )
        // Here color, size, weight and font go to b4_2.b directly instead of through a style
        // object, and maxLines is 1, so a long title never wraps.
        b4_2.b(
            text,
            modifier,
            color,
            KeyConstants.maskLow,
            v1.B_2.X,
            AppFonts.primary,
            0L,
            null,
            null,
            0L,
            0,
            false,
            1,
            0,
            null,
            null,
            bottom2,
            dirty and 14 or 0x1b0c00 or (dirty and 112),
            3072,
            122768
        )
    }
    bottom2.r()?.updateScope(
        TextFieldLambda(
            text,
            modifier,
            changed,
            6
        )
    )
}
