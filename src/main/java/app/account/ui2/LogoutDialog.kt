package app.account.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.chooseproject.LogoutDialogUpdate
import app.settings2.ColorResources
import com.jalrezo.masterapp.R
import dialogs.DialogComposables
import lambdas.ComposableLambdas

fun showLogoutDialog(
    onDismissRequest: () -> Unit,
    onKeepDataLogoutClicked: () -> Unit,
    onDiscardDataProceedClicked: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.V(-817456903)
    // Marks which callbacks changed since the last composition.
    var dirty = changed
    // Each callback takes two bits: 4, 32 or 256 when it changed, 2, 16 or 128 when unchanged,
    // unless the caller already supplied them.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.i(onDismissRequest)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onKeepDataLogoutClicked)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onDiscardDataProceedClicked)) 256 else 128)
    }
    // 0x93 masked to 146 means all three callbacks are unchanged, so the dialog may skip.
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        DialogComposables.alertDialog(
            onDismissRequest,
            ComposableLambdas.remember(832368561, KeepDataLogoutButton(onKeepDataLogoutClicked), composerImpl),
            null,
            ComposableLambdas.remember(
                -1362860305, DiscardDataProceedButton(onDiscardDataProceedClicked), composerImpl
            ),
            AccountComposables.accountTitleComposable,
            AccountComposables.differentUserAlertComposable,
            null,
            ColorResources.color(composerImpl, R.color.backgroundCustomCardView),
            0L,
            0L,
            0L,
            0.0f,
            null,
            composerImpl,
            (dirty and 0xe) or 0x1b0c30,
            0,
            16020
        )
    }
    // Registers a restart that recomposes with the same callbacks and the caller's original flags.
    composerImpl.r()?.updateScope(
        LogoutDialogUpdate(onDismissRequest, onKeepDataLogoutClicked, onDiscardDataProceedClicked, changed, 1)
    )
}
