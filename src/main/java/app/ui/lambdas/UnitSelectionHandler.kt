/*
 * A one-argument callback that routes a UI value to ReadingsUnitViewModel, with kind picking the
 * route. Kinds 0 and 1 expect a ReadingsUnit to select or to edit its parameter. Kind 2 sends the
 * text as an input-change event, and any other kind sends it as a ShowLearnMore link.
 */
package app.ui.lambdas

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingsUnitViewModel
import app.measurement.customparameter.CustomParameterReducer as ReadingsUnitContract

// Shared handler for several call sites; [kind] selects the behaviour.
class UnitSelectionHandler(
    private val settingsModel: ReadingsUnitViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // Each cast throws ClassCastException if the value's type does not match what the kind
            // expects.
            0 -> selectUnit(settingsModel, value as ReadingsUnit)
            1 -> editUnitParameter(settingsModel, value as ReadingsUnit)
            2 -> settingsModel.sendEvent(
                ReadingsUnitContract.Event.CustomParameterInputChange(value as String),
            )
            else -> settingsModel.sendEffect(
                ReadingsUnitContract.Effect.ShowLearnMore(value as String),
            )
        }
    }
}
