/*
 * Shows the contact support screen with a subject taken from the navigation arguments. Sending the
 * email or cancelling navigates up one step, and copying the address calls copyToClipboard with
 * the copied string.
 */
package com.jalrezo.masterapp.support

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.contactsupport.ContactSupportArgs
import contactsupport.ContactSupportScreen
import app.contactsupport.HiltFragmentBase

class ContactSupportFragment : HiltFragmentBase<NoViewModel>() {

    private val noViewModel: NoViewModel by viewModels()

    /**
     * Arguments come from the navigation graph, and subject is the only one read.
     */
    private val contactViewModel by navArgs<ContactSupportArgs>()

    @Composable
    override fun ComposeView() {
        ContactSupportScreen(
            null,
            null,
            subject = contactViewModel.subject,
            onEmailSent = { findNavController().navigateUp() },
            onCopyEmailAddressClicked = { copyToClipboard(getString(R.string.copied)) },
            onCancelClick = { findNavController().navigateUp() },
        )
    }

    override fun getViewModel(): NoViewModel = noViewModel

    override fun isDraggable() = false

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        // The peek height is set to the full device screen height from the system display metrics,
        // so even the collapsed sheet fills the screen. Dragging is then disabled so the sheet
        // stays at that height.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.isDraggable = false
    }
}
