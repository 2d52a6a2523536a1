/*
 * A Compose bottom-sheet base whose back() simply delegates to navigateBack() to close the sheet.
 */
package app.ui2

import app.state2.BaseViewModel

/**
 * A bottom sheet whose toolbar (ActionBarComposeBinding's included toolbar) the screen sets up itself
 * in onViewReady, over its Compose content; back() closes it.
 */
abstract class ViewModelFragment<VM : BaseViewModel> : BaseComposeBottomSheet<VM>() {
    fun back() = navigateBack()
}
