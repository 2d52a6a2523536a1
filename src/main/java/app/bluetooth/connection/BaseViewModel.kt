package app.bluetooth.connection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A screen state held by a [BaseViewModel]. */
interface State

/** A one-time effect a [BaseViewModel] sends to its screen. */
interface Effect

/** A message a [BaseViewModel] reduces into its state. */
interface Message

/** The messages shared between view models; this one shares none. */
class NoOpSharedMessagesBus

/**
 * A view model with one [state] flow, changed by the messages sent with [sendEvent] (through
 * [reduce]), and one [effect] flow, each effect delivered once.
 */
abstract class BaseViewModel<M>(
    initialState: State,
    val messages: NoOpSharedMessagesBus,
) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<State> = mutableState

    private val effects = Channel<M>(Channel.BUFFERED)
    val effect: Flow<M> = effects.receiveAsFlow()

    fun sendEffect(effect: M) {
        viewModelScope.launch { effects.send(effect) }
    }

    fun sendEvent(message: M) {
        mutableState.update { reduce(it, message) }
    }

    /** The state after [message]; the state itself when the message changes nothing. */
    protected abstract fun reduce(state: State, message: M): State
}
