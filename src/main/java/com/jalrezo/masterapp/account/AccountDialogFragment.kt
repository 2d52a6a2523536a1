/*
 * Shows the settings dialog as a Compose bottom sheet. It feeds the dialog the two flags from its
 * navigation arguments and passes dismiss as the close callback. It needs no view model of its
 * own, so it hands the base class an empty one.
 */
package com.jalrezo.masterapp.account

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.account.AccountDialogFragmentArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import settings.ShowSettingsDialog
import app.ui2.BaseComposeBottomSheet

class AccountDialogFragment : BaseComposeBottomSheet<NoViewModel>() {

    override val barVisible: Boolean
        get() = false

    private val noViewModel: NoViewModel by viewModels()

    override fun getViewModel() = noViewModel

    private val accountDialogFragmentArgs: AccountDialogFragmentArgs by navArgs()

    @Composable
    override fun ComposeView() {
        ShowSettingsDialog(
            isPublic = accountDialogFragmentArgs.isLoggedIn,
            hasTooManyDevices = accountDialogFragmentArgs.hasTooManyDevices,
            onClose = this::dismiss
        )
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        // Base setup runs first, so the two settings below are applied after it and win over it.
        super.configureBehavior(behavior)

        behavior.apply {
            // With dragging and hiding both off, swiping cannot close the sheet; the dialog's
            // onClose callback dismisses it instead.
            isDraggable = false
            isHideable = false
        }
    }
}
