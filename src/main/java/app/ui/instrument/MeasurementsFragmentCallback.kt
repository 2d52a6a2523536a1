/*
 * One callback class routes UI events into the measurement fragment's view model, the kind fixed
 * at construction deciding which state flow its argument updates.
 */
package app.ui.instrument

import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment
import kotlinx.coroutines.flow.update
import types.MeasurementType

class MeasurementsFragmentCallback(
    private val fragment: InstrumentMeasurementsFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    // kind 0 receives the boolean toggle, any other kind the selected measurement type
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if the argument does not match the kind, for example a
                // MeasurementType passed to kind 0.
                val enabled = arg as Boolean
                val viewModel = fragment.viewModel
                viewModel.enabledState.update { enabled }
            }
            else -> {
                val type = arg as MeasurementType
                fragment.viewModel.selectedType.update { type }
            }
        }
    }
}
