/*
 * Messages are Events that BaseViewModel narrows to its own type M before handing them to reduce,
 * so a subclass writes one typed reducer instead of overriding reduceEvent.
 */
package app.bluetooth.connection

import app.state2.Event
import app.state2.StateViewModel
import kotlinx.coroutines.flow.Flow

/** A screen state held by a [BaseViewModel]. */
interface State

/** A one-time effect a [BaseViewModel] sends to its screen. */
interface Effect

/** A message a [BaseViewModel] reduces into its state. */
interface Message : Event

/** The messages shared between view models; this one shares none. */
class NoOpSharedMessagesBus

/**
 * A [StateViewModel] whose messages are of one type [M]: [sendEvent] reduces a message into the
 * state through [reduce]; [effect] delivers the effects sent with [sendEffect] as [M].
 */
abstract class BaseViewModel<M : Message>(
    initialState: State,
    val messages: NoOpSharedMessagesBus,
) : StateViewModel<State>(initialState) {
    /**
     * The cast is unchecked under erasure, so elements keep their runtime type and are only
     * checked where a collector uses them as M.
     */
    @Suppress("UNCHECKED_CAST")
    override val effect: Flow<M> get() = super.effect as Flow<M>

    /**
     * Final, so subclasses only implement reduce; every incoming event is treated as M without a
     * runtime check.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun reduceEvent(state: State, event: Event): State = reduce(state, event as M)

    /** The state after [message]; the state itself when the message changes nothing. */
    protected abstract fun reduce(state: State, message: M): State
}
