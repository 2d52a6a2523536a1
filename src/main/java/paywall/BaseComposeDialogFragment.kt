/*
 * Adapts the Compose bottom sheet base into a full-screen dialog with no bar. Its cancelling and
 * dragging come from two overridable flags, and it reports the purchase outcome as a navigation
 * result before leaving.
 */
package paywall

import android.view.View
import app.state2.BaseViewModel
import app.ui2.BaseComposeBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalrezo.masterapp.extensions.setNavigationResult

/**
 * A full-screen Compose dialog (the purchase dialog): [isDismissible] decides whether outside touch
 * and back close it, [isDraggable] whether the sheet can be dragged; [cancelled] and [purchased]
 * close it and send "hasPremium" back to the screen that opened it.
 */
abstract class BaseComposeDialogFragment<VM : BaseViewModel> : BaseComposeBottomSheet<VM>() {
    override val barVisible: Boolean = false

    open fun isDismissible(): Boolean = true

    open fun isDraggable(): Boolean = true

    open fun setupInsets(view: View) {}

    /**
     * The base reads cancellability through this method, so a subclass only needs to override
     * isDismissible.
     */
    override fun isCancelableByDefault(): Boolean = isDismissible()

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        // Set after the base's own configuration, so this flag is the value that stays.
        behavior.isDraggable = isDraggable()
    }

    override fun onViewReady() {
        // Insets are applied only while a view exists.
        view?.let(::setupInsets)
    }

    fun cancelled() = close(false)

    fun purchased() = close(true)

    private fun close(hasPremium: Boolean) {
        // The result is set before navigating back, so the opening screen finds it when it becomes
        // active again.
        setNavigationResult("hasPremium", hasPremium)
        navigateBack()
    }
}
