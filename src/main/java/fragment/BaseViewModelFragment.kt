/*
 * Gives ad sheets a close that pops the back stack and a bottom-bar flag, on top of the Compose
 * sheet base; nothing here reads the flag.
 */
package fragment

import androidx.navigation.fragment.findNavController
import app.state2.BaseViewModel
import fragments.BaseBottomSheetFragment

/**
 * A full-screen ad sheet (the DMA 35 ad) on the Compose sheet base; [showsBottomBar] says whether
 * the app's bottom bar stays visible under it, and [onAdDismissed] closes it.
 */
abstract class BaseViewModelFragment<VM : BaseViewModel> : BaseBottomSheetFragment<VM>() {
    open val showsBottomBar: Boolean = true

    fun onAdDismissed() {
        findNavController().popBackStack()
    }
}
