/*
 * Passes the settings repository's readings unit flow to the calculator unchanged.
 */
package coffee

import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.flow.Flow

/**
 * The coffee calculator's view model (written from its callers): the readings unit setting, which
 * picks the TDS value type a result is saved as.
 */
class CoffeeViewModel(settings: SettingsRepository) : BaseViewModel() {
    /**
     * Read straight from settings, so a changed unit reaches collectors without this view model
     * doing anything.
     */
    val readingsUnitFlow: Flow<ReadingsUnit> = settings.readingsUnitFlow
}
