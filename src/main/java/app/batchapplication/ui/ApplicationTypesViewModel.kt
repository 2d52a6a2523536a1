package app.batchapplication.ui

import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * The list is filled once at construction, so it never changes afterwards.
 */
class ApplicationTypesViewModel : BaseViewModel<State, Nothing>(
    State(
        availableApplicationTypes = JalreZoApp.applicationTypes().items.toList()
    ),
    ApplicationTypesReducer
)
