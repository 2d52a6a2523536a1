/*
 * Holds the state of the readings-unit settings screen. User actions become events that
 * CustomParameterReducer folds into State, while stored values are read from and written to
 * SettingsRepository. Changes to stored settings also call syncService.notifyDataChanged. Effects
 * reach the view either from the reducer or directly, as with PremiumUnitClicked.
 */
package com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.sync.SyncService
import app.measurement.customparameter.CustomParameterReducer
import app.measurement.customparameter.CustomParameterReducer.Effect
import app.measurement.customparameter.CustomParameterReducer.Event
import app.measurement.customparameter.CustomParameterReducer.State
import app.settings3.SettingsRepository
import app.state2.StateViewModel
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ReadingsUnitViewModel(
    private val dataStoreRepository: SettingsRepository,
    private val syncService: SyncService
) : StateViewModel<State>(initialState = State()) {
    private val reducer = CustomParameterReducer()

    /** The reducer's state; its effect, if any, is sent once. */
    override fun reduceEvent(state: State, event: app.state2.Event): State =
        reducer.reduce(state, event as Event).also { it.second?.let(::sendEffect) }.first

    init {
        // Starts the initial load at construction, so the screen sees the default State until the
        // stored values arrive.
        viewModelScope.launch { initialDataLoad() }
    }

    suspend fun initialDataLoad() {
        dataStoreRepository.readingsUnitFlow.first().let {
            sendEvent(Event.SelectReadingsUnit(it))
        }

        sendEvent(Event.UserIsPremium(dataStoreRepository.timestampFlow.first()))
    }

    fun editCustomParameter(
        unit: ReadingsUnit
    ) {
        viewModelScope.launch {
            // Takes only the current stored value for the unit and turns it into the input text,
            // so a stored 1.5f would become "1.5".
            dataStoreRepository.readingsFlow(unit).first().toString().let {
                sendEvent(
                    Event.EditCustomParameter(
                        unit = unit,
                        customValueInput = it
                    )
                )
            }
        }
    }

    fun resetCustomParameterInput(preferenceKey: String) {
        // Without a selected unit config, the reset falls back to zero, so the input gets 0.0 and
        // 0f is stored.
        val default = state.value.selectedUnitConfig?.defaultValue ?: 0f
        sendEvent(
            Event.ResetCustomParameterInput(
                preferenceKey = preferenceKey,
                resetValue = default.toDouble()
            )
        )

        viewModelScope.launch {
            dataStoreRepository.setFloatValue(preferenceKey, default)
        }
        syncService.notifyDataChanged()
    }

    fun saveNewCustomParameter(preferenceKey: String) {
        viewModelScope.launch {
            try {
                // If the conversion or the write throws, the error is only logged and the sync
                // service is not notified.
                dataStoreRepository.setFloatValue(preferenceKey, state.value.customValueInput.toFloat())
                syncService.notifyDataChanged()
            } catch (exception: Exception) {
                Log.e(
                    "SaveNewCustomParameter",
                    "Failed to save customParameter: ${state.value.customValueInput} " +
                            "\n $exception"
                )
            }
        }
    }

    fun selectReadingsUnit(unit: ReadingsUnit) {
        viewModelScope.launch {
            // Premium units can only be selected by premium users
            if (
                unit.isPremium &&
                dataStoreRepository.timestampFlow.first() == false
            ) {
                // Only the effect reaches the view here: nothing is stored, and the selected unit
                // in State stays as it was.
                sendEffect(Effect.PremiumUnitClicked)
                return@launch
            }

            // Stores the unit first, then notifies sync, and only then updates State, so the
            // screen shows the unit after it has been written.
            dataStoreRepository.setReadingsUnit(unit)
            syncService.notifyDataChanged()
            sendEvent(Event.SelectReadingsUnit(unit = unit))
        }
    }
}
