package app.ui2

import android.view.View
import androidx.databinding.ViewDataBinding
import app.state2.BaseViewModel

/**
 * Base class for a Fragment which is loaded into a [NavigableDialogHostFragment].
 *
 * Clears the host's menu when the UI is set up and when the view is destroyed.
 */
abstract class HostedFragment<V : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<V, VM>() {

    /**
     * The hosted fragment sits inside a nav host fragment, so the dialog host is the grandparent;
     * null otherwise.
     */
    val hostFragment: NavigableDialogHostFragment<*>?
        get() = parentFragment?.parentFragment as? NavigableDialogHostFragment<*>

    override fun setupUI(view: View) {
        hostFragment?.clearMenu()
    }

    /**
     * Final so subclasses cannot skip clearing the host menu when the view goes away.
     */
    final override fun onDestroyView() {
        hostFragment?.clearMenu()
        super.onDestroyView()
    }
}
