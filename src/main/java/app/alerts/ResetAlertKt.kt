/*
 * Renders a reset confirmation dialog through the Compose runtime's restart-group protocol.
 * Changes to the two callbacks are folded into a bitmask so the body can be skipped. Otherwise
 * reset and cancel buttons are wrapped as composable lambdas through o_2.d and passed with the
 * screen background color to E0_2.a. A restart scope registered at the end lets the runtime rerun
 * the function with the same callbacks.
 */
package app.alerts

import C0.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.settings2.ComposeTextUtils
import com.jalrezo.masterapp.R
import h2.E0_2

fun ResetAlert(
    onDismissRequest: () -> Unit,
    onResetClicked: () -> Unit,
    composer: Composer,
    changed: Int
) {
    var dismiss = onDismissRequest
    var reset = onResetClicked
    var composer = composer
    composer = composer.startRestartGroup(1091592354)

    var flags = changed
    // Bits 2 and 4 describe the dismiss callback: 4 marks a changed instance and 2 an unchanged
    // one. They are filled in only when the caller left both clear, and bits 16 and 32 do the same
    // for the reset callback.
    if ((changed and 6) == 0) {
        flags = changed or if (composer.changedInstance(dismiss)) 4 else 2
    }
    if ((changed and 48) == 0) {
        flags = flags or if (composer.changedInstance(reset)) 32 else 16
    }

    // Masking with 19 (1 + 2 + 16) gives 18 only when both callbacks are marked unchanged and bit
    // 1 is clear. For example, flags 18 skips, while flags 20 (dismiss changed) gives 16 and
    // recomposes.
    if ((flags and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val resetLambda = o_2.d(
            -506539174, ResetAlertButton(reset), composer
        )
        val cancelLambda = o_2.d(
            -1117808232, CancelButton(dismiss), composer
        )
        val themeColor = ComposeTextUtils.getThemeColor(
            composer,
            R.color.backgroundScreen
        )

        E0_2.a(
            dismiss,
            resetLambda,
            null,
            cancelLambda,
            ResetAlertComposables.title,
            ResetAlertComposables.message,
            null,
            themeColor,
            0L, 0L, 0L,
            0.0f, null,
            composer,
            (flags and 14) or 1772592,
            0, 16020
        )
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ ->
            ResetAlert(dismiss, reset, nextComposer, updateChangedFlags(changed or 1))
        }
    }
}
