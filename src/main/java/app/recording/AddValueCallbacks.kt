/*
 * Handles values observed by the add-value screen according to type. Type 0 treats the value as a
 * paywall flag, type 1 treats it as a saved recording, and every other type refreshes the views.
 */
package app.recording

import app.popups.showGlobalPopup
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.safeNavigate
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.projects.add_value.AddValueFragment

// Observers of the add-value screen; `type` selects which value is being handled.
class AddValueObserver(private val fragment: AddValueFragment, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.type) {
            0 -> {
                // The cast throws on a null or non-Boolean value; on true, the flag is reset to
                // false before the paywall is opened.
                if (value as Boolean) {
                    fragment.viewModel.showPaywall.value = false
                    fragment.safeNavigate(NavGraphActions.actionGlobalPaywall(PaywallReason.none), null)
                }
            }

            1 -> {
                if (value != null) {
                    // A null value is ignored; otherwise the saved recording is cleared before the
                    // data_added popup is shown.
                    fragment.viewModel.savedRecording.value = null
                    val message = fragment.getString(R.string.data_added)
                    fragment.showGlobalPopup(message)
                    y.c_2.m(fragment).g()
                }
            }

            2 -> fragment.refreshViews()
            else -> fragment.refreshViews()
        }
    }
}
