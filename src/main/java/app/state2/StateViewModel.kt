/*
 * Serves as the base for screens driven by a reducer. The state lives in one StateFlow that
 * changes only through sendEvent, and effects go through a buffered channel that is read as a
 * flow.
 */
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
 * through the reducer (the one given, or a subclass's [reduceEvent]); [sendEffect] sends a one-off
 * effect (navigation, a dialog) to [effect], each delivered once.
 */
abstract class StateViewModel<S>(initialState: S, private val reducer: ((S, Event) -> S)? = null) : ViewModel() {
    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<S> = _state.asStateFlow()

    private val effects = Channel<Any>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each effect to only one collector.
     */
    open val effect: Flow<Any> = effects.receiveAsFlow()

    /**
     * update may run the reducer again if another update changed the state in the meantime, so
     * reducers should have no side effects.
     */
    fun sendEvent(event: Event) = _state.update { reduceEvent(it, event) }

    fun sendEffect(effect: Any) {
        effects.trySend(effect)
    }

    /** The state after [event]; subclasses built without a reducer give their own. */
    protected open fun reduceEvent(state: S, event: Event): S = reducer!!(state, event)
}
