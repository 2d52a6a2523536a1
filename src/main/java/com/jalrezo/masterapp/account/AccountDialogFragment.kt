package com.jalrezo.masterapp.account

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.account.AccountDialogFragmentArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.helpers.CommonUtils
import app.ui.hilt.InsetApplier
import settings.ShowSettingsDialog
import app.ui2.BaseComposeBottomSheet

class AccountDialogFragment : BaseComposeBottomSheet<NoViewModel>() {

    override val isBarVisible: Boolean
        get() = false

    override val viewModel: NoViewModel by viewModels()

    private val accountDialogFragmentArgs: AccountDialogFragmentArgs by navArgs()

    override fun applyWindowInsets(view: View) = CommonUtils.applyWindowInsets(view, InsetApplier.Footer)

    @Composable
    override fun ComposeView() {
        ShowSettingsDialog(
            isPublic = accountDialogFragmentArgs.isLoggedIn,
            hasTooManyDevices = accountDialogFragmentArgs.hasTooManyDevices,
            onProfileClick = this::navigateToAccount
        )
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        // The base setup runs first so the two settings below override whatever it applies.
        super.configureBehavior(behavior)

        behavior.apply {
            // The sheet cannot be dragged or swiped away, so it closes only through code.
            isDraggable = false
            isHideable = false
        }
    }
}
