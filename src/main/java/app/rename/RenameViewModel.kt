package app.rename

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.account.NameDestination
import app.auth.AccountUseCase
import app.state2.StateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RenameViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: AccountUseCase
) : StateViewModel<RenameState, RenameEvent, RenameEffect>(
    RenameState(),
    RenameEventHandler()
) {

    /**
     * Decoding the route throws if the saved state lacks the destination's arguments, so this acts
     * as a check even though the value is discarded.
     */
    init {
        // The navigation arguments are read, but the result is not used
        savedStateHandle.toRoute<NameDestination>()
    }
}
