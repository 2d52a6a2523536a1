/*
 * Holds the registered-devices state and folds each event into a new copy of it. Most events
 * change only their own field. A single-device update also sets the state-wide loading flag.
 * reduce copies the previous State and pairs it with a null effect for every event, so no Effect
 * value comes out of it.
 */
package com.jalrezo.masterapp.account.devices

import app.state2.LedIntensityStateData

class DevicesReducer {

    data class State(
        val registeredDevices: List<RegisteredDevice>?,
        val isLoading: Boolean = false,
        val isOffline: Boolean = false,
        val isRegistering: Boolean = false
    ) : LedIntensityStateData

    sealed class Event : app.state2.Event {

        data class UpdateRegisteredDevices(
            val registeredDevices: List<RegisteredDevice>?
        ) : Event()

        data class UpdateRegisteredDevice(
            val registeredDevice: RegisteredDevice,
            val isLoading: Boolean
        ) : Event()

        data class UpdateLoading(val isLoading: Boolean) : Event()

        data class UpdateRegistering(val isRegistering: Boolean) : Event()

        data class UpdateOffline(val isOffline: Boolean) : Event()
    }

    sealed class Effect {
        data object CouldNotLoad : Effect()
        data class CouldNotDelete(val deviceName: String) : Effect()
        data object CouldNotRegisterDevice : Effect()
        data object RegisteredDevice : Effect()
        data object Logout : Effect()
    }

    fun reduce(
        previousState: State,
        event: Event
    ): Pair<State, Effect?> {
        val state: State = when (event) {
            is Event.UpdateLoading -> {
                previousState.copy(isLoading = event.isLoading)
            }

            is Event.UpdateOffline -> {
                previousState.copy(isOffline = event.isOffline)
            }

            is Event.UpdateRegistering -> {
                previousState.copy(isRegistering = event.isRegistering)
            }

            is Event.UpdateRegisteredDevice -> {
                // Entries whose device equals the event's device (by ==) are replaced with the
                // event's copy carrying its loading flag. For example, list [A, B] and event (A',
                // true) gives [A' loading, B]. Every equal entry is replaced, and a device not
                // already in the list is not added.
                val newDevices = previousState.registeredDevices?.map { registeredDevice ->
                    if (registeredDevice.device == event.registeredDevice.device) {
                        event.registeredDevice.copy(isLoading = event.isLoading)
                    } else {
                        registeredDevice
                    }
                }

                // The state-wide isLoading takes the same flag as the updated device.
                previousState.copy(registeredDevices = newDevices, isLoading = event.isLoading)
            }

            is Event.UpdateRegisteredDevices -> {
                // Replaces the whole list as given, and a null list clears it.
                previousState.copy(registeredDevices = event.registeredDevices)
            }
        }

        return Pair(state, null)
    }
}
