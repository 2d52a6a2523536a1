/*
 * Adds a close call that delegates to the dialog base's navigateBack; everything else comes from
 * that base.
 */
package fragments

import app.state2.BaseViewModel
import paywall.BaseComposeDialogFragment

/**
 * A full-height Compose bottom sheet without the action bar (the style guide's, StylesRootFragment):
 * the app's Compose dialog sheet (BaseComposeDialogFragment); [setResultAndFinishFragment] closes it.
 * Written from its subclass.
 */
abstract class ComposeBottomSheetFragment<VM : BaseViewModel> : BaseComposeDialogFragment<VM>() {
    fun setResultAndFinishFragment() = navigateBack()
}
