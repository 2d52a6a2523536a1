/*
 * Handles a popup action on ToolsResultFragment; dismissing does nothing.
 */
package app.tools.result

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
import popup.PopupActionListener

class OutOfRangeCallback(private val fragment: ToolsResultFragment) : PopupActionListener {
    override fun onDismiss() = Unit
    override fun onAction() {
        fragment.run {
            viewModel.progressState.shown = true
            // The progress state is always marked shown, but the retry popup appears only while
            // the measurement value is the em dash.
            if (resultData.measurement.value == "\u2014") {
                val string = getString(R.string.home_values_out_of_range)
                addPopup(string, true, getString(R.string.retry)) { restart() }
            }
        }
    }
}
