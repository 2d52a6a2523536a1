/*
 * Handles values observed by the edit-recording screen according to type. Type 0 handles a Boolean
 * paywall flag, type 1 handles a non-null saved recording, which is cleared and announced with the
 * data_added popup, and every other type calls refreshUi.
 */
package app.recording

import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.safeNavigate
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment

// Observers of the edit screen; `type` selects which value is being handled.
class EditRecordingObserver(private val fragment: EditRecordingFragment, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.type) {
            0 -> {
                // The cast throws on a null or non-Boolean value; only true resets showPaywall and
                // opens the paywall.
                if (value as Boolean) {
                    fragment.viewModel.showPaywall.value = false
                    fragment.safeNavigate(NavGraphActions.actionGlobalPaywall(PaywallReason.none), null)
                }
            }

            1 -> {
                if (value != null) {
                    fragment.viewModel.savedRecording.value = null
                    val message = fragment.getString(R.string.data_added)
                    fragment.addGlobalPopup(message)
                    y.c_2.m(fragment).g()
                }
            }

            2 -> fragment.refreshUi()
            else -> fragment.refreshUi()
        }
    }
}
