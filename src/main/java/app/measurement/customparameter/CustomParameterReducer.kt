/*
 * Turns custom-parameter events into a new State and an optional one-shot Effect, leaving the
 * previous state untouched. reduce copies previousState, changes only the fields its event
 * carries, and pairs the copy with an Effect or null. Only EditCustomParameter yields an Effect,
 * and reduce never returns the other three cases.
 */
package app.measurement.customparameter

import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.ConfigurableParameter
import com.jalrezo.masterapp.extensions.getConfigurableParameter
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.state2.LedIntensityStateData

class CustomParameterReducer {
    /**
     * Defaults are evaluated each time a State is constructed, so every State built without
     * selectedUnit reads the current app's configured default unit at that moment.
     */
    data class State(
        val userIsPremium: Boolean = false,
        val selectedUnit: ReadingsUnit =
            JalreZoApp.currentApp.appConfig.defaultReadingsUnit,
        val customValueInput: String = "",
        val selectedUnitConfig: ConfigurableParameter? = null
    ): LedIntensityStateData

    sealed class Event : app.state2.Event {
        data class UserIsPremium(val hasPremium: Boolean) : Event()
        data class SelectReadingsUnit(val unit: ReadingsUnit) : Event()
        /**
         * reduce stores resetValue as text via Double.toString, so 1.0 becomes "1.0";
         * preferenceKey is not read there.
         */
        data class ResetCustomParameterInput(
            val preferenceKey: String,
            val resetValue: Double
        ) : Event()
        /**
         * Sets the config looked up from unit, but selectedUnit stays as it was.
         */
        data class EditCustomParameter(
            val unit: ReadingsUnit,
            val customValueInput: String
        ) : Event()
        /**
         * Keeps the config set by the last EditCustomParameter, so typing never changes which
         * parameter is being edited.
         */
        data class CustomParameterInputChange(val input: String) : Event()
    }

    sealed class Effect {
        data class ShowLearnMore(val link: String) : Effect()
        data object PremiumUnitClicked : Effect()
        data object ShowMoreUnits : Effect()
        data object EditCustomParameterClicked : Effect()
    }

    fun reduce(
        previousState: State,
        event: Event
    ): Pair<State, Effect?> = when (event) {
        is Event.UserIsPremium -> previousState.copy(
            userIsPremium = event.hasPremium
        ) to null
        is Event.SelectReadingsUnit -> previousState.copy(
            selectedUnit = event.unit
        ) to null
        is Event.ResetCustomParameterInput -> previousState.copy(
            customValueInput = event.resetValue.toString()
        ) to null
        is Event.EditCustomParameter -> previousState.copy(
            selectedUnitConfig = event.unit.getConfigurableParameter(),
            customValueInput = event.customValueInput
        ) to Effect.EditCustomParameterClicked
        is Event.CustomParameterInputChange -> previousState.copy(
            customValueInput = event.input,
            selectedUnitConfig = previousState.selectedUnitConfig
        ) to null
    }
}
