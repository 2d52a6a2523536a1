package app.state2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * A view model holding one screen [state]: each [sendEvent] passes the current state and the event
 * through the reducer; [sendEffect] sends a one-off effect (navigation, a dialog) to [effect].
 */
abstract class StateViewModel<S>(initialState: S, private val reducer: (S, Event) -> S) : ViewModel() {
    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<S> = _state.asStateFlow()

    private val effects = Channel<Any>(Channel.BUFFERED)
    val effect: Flow<Any> = effects.receiveAsFlow()

    fun sendEvent(event: Event) = _state.update { reducer(it, event) }

    fun sendEffect(effect: Any) {
        effects.trySend(effect)
    }
}
