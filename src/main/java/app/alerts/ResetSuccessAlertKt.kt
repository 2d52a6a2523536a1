/*
 * Renders the reset-succeeded dialog with a single dismiss callback, tracked alone in the changed
 * bitmask. It builds a close button lambda and passes it with a fixed title and message and the
 * screen background color to E0_2.a. It then registers a restart scope that calls itself again.
 */
package app.alerts

import C0.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.settings2.ComposeTextUtils
import com.jalrezo.masterapp.R
import h2.E0_2

fun ResetSuccessAlert(
    onDismissRequest: () -> Unit,
    composer: Composer,
    changed: Int
) {
    var dismiss = onDismissRequest
    var composer = composer
    composer = composer.startRestartGroup(361910698)

    var flags = changed
    if ((changed and 6) == 0) {
        flags = changed or if (composer.changedInstance(dismiss)) 4 else 2
    }

    // With one parameter the skip test masks 3: the result is 2 only when the callback is marked
    // unchanged and bit 1 is clear, and only then is the body skipped.
    if ((flags and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val closeButton = o_2.d(
            2011736162, DialogCloseButton(dismiss), composer
        )
        val themeColor = ComposeTextUtils.getThemeColor(
            composer,
            R.color.backgroundScreen
        )

        E0_2.a(
            dismiss,
            closeButton,
            null,
            null,
            ResetSuccessComposables.title,
            ResetSuccessComposables.message,
            null,
            themeColor,
            0L, 0L, 0L,
            0.0f, null,
            composer,
            (flags and 14) or 1769520,
            0, 16028
        )
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ ->
            ResetSuccessAlert(dismiss, nextComposer, updateChangedFlags(changed or 1))
        }
    }
}
