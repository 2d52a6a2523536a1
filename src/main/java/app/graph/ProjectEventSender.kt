/*
 * Forwards filter callbacks to the view model. The event is cast to the repository type its key
 * expects, and the matching diagnosis event is sent. Then refreshFilter is launched in the view
 * model's scope without blocking the caller.
 */
package app.graph

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// key 0 handles start alert changes, any other key contact support changes
class ProjectEventSender(
    private val viewModel: MeasurementViewModel,
    private val key: Int
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (key) {
            0->{
                // A null or differently typed event makes this cast throw before anything is sent
                // or refreshed.
                viewModel.sendEvent(DiagnosisStartAlertChanged(event as DeviceRepository))
                viewModel.viewModelScope.launch {
                    viewModel.refreshFilter()
                }
            }
            else->{
                viewModel.sendEvent(DiagnosisContactSupportChanged(event as PreferencesRepository))
                viewModel.viewModelScope.launch {
                    viewModel.refreshFilter()
                }
            }
        }
    }
}
