/*
 * Turns an LED intensity update into a new state that holds only the event's intensity. It ignores
 * the previous state and emits no follow-up event.
 */
package app.common2

import app.led.LedIntensityState
import app.led.UpdateLedIntensityAction
import app.state2.Event
import app.state2.Reducer

class EventStateReducer : Reducer<LedIntensityState, UpdateLedIntensityAction> {
    override fun reduce(previousState: LedIntensityState, event: UpdateLedIntensityAction): Pair<LedIntensityState, Event?> =
        when (event) {
            is UpdateLedIntensityAction -> LedIntensityState(event.intensity) to null
        }
}
