/*
 * Renders the reset-failed dialog with the same restart-group pattern as the other reset alerts.
 * The device name is compared by value with composer.changed and feeds a message lambda, so only a
 * close button and that message are passed to E0_2.a with the screen background color. Skipping
 * happens only when both the name and the dismiss callback are marked unchanged.
 */
package app.alerts

import C0.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.settings2.ComposeTextUtils
import com.jalrezo.masterapp.R
import h2.E0_2

fun ResetFailedAlert(
    deviceName: String,
    onDismissRequest: () -> Unit,
    composer: Composer,
    changed: Int
) {
    var composer = composer
    composer = composer.startRestartGroup(-1845501457)

    var flags = changed
    if ((changed and 6) == 0) {
        flags = changed or if (composer.changed(deviceName)) 4 else 2
    }
    if ((changed and 48) == 0) {
        flags = flags or if (composer.changedInstance(onDismissRequest)) 32 else 16
    }

    if ((flags and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val closeButton = o_2.d(
            808123959, CloseButton(onDismissRequest), composer
        )
        val messageContent = o_2.d(
            2054515964, ResetFailedMessageContent(deviceName), composer
        )
        val themeColor = ComposeTextUtils.getThemeColor(
            composer,
            R.color.backgroundScreen
        )

        // The dismiss callback's bits 16/32 are shifted right by 3 to 2/4, the slot of E0_2.a's
        // first argument. For example, flags 32 becomes 4 before the fixed bits are ORed in.
        E0_2.a(
            onDismissRequest,
            closeButton,
            null,
            null,
            ResetFailedComposables.title,
            messageContent,
            null,
            themeColor,
            0L, 0L, 0L,
            0.0f, null,
            composer,
            ((flags shr 3) and 14) or 1769520,
            0, 16028
        )
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ ->
            ResetFailedAlert(deviceName, onDismissRequest, nextComposer, updateChangedFlags(changed or 1))
        }
    }
}
