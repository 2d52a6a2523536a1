package app.batchapplication.ui

import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The application types of the app's flavour. The list is filled once at construction, so it never
 * changes afterwards.
 */
class ApplicationTypesViewModel : BaseViewModel() {
    val state: StateFlow<State> = MutableStateFlow(
        State(availableApplicationTypes = JalreZoApp.currentApp.appConfig.availableApplicationTypes.toList())
    )
}
