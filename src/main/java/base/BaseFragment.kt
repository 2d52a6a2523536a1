/*
 * Routes the base sheet's insets hook to onViewCreated(view), so a subclass handles insets by
 * overriding that one method. hasToolbar defaults to false.
 */
package base

import android.view.View
import app.state2.BaseViewModel
import fragments.BaseComposeFragment

/**
 * A Compose bottom sheet of the first run (the app chooser and its app card), written from its
 * subclasses: the app's Compose sheet ([BaseComposeFragment]) whose [onViewCreated] takes the
 * created view (for its insets). [hasToolbar] says whether the sheet shows a toolbar; these
 * sheets show none.
 */
abstract class BaseFragment<VM : BaseViewModel> : BaseComposeFragment<VM>() {
    open fun onViewCreated(view: View) {}

    open fun hasToolbar(): Boolean = false

    /**
     * Nothing happens here unless a subclass overrides onViewCreated.
     */
    override fun applyWindowInsets(view: View) = onViewCreated(view)
}
