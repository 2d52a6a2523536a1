/*
 * Holds the text of a unit-parameter dialog and saves the parsed value. The text is kept in a
 * LiveData backed by the SavedStateHandle, so it survives process recreation. setValue writes only
 * on a change, which keeps the two-way link with the text field from looping. saveValue checks the
 * unit's parameter and the premium status, writes the float to the settings store, notifies the
 * sync service, and reports the outcome once through a LiveData.
 */
package measureunitmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import app.data.sync.SyncService
import app.di.AppComponent
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.extensions.ConfigurableParameter
import com.jalrezo.masterapp.extensions.getConfigurableParameter
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.flow.first

/**
 * The measure-unit configuration dialog's model: the shown value as text, and the save of a unit's
 * custom parameter (its preference key) to the settings store, followed by a sync. The store and
 * sync come from the app's component (this view model has no binding of its own).
 */
class MeasureUnitConfigurationViewModel(application: Application, state: SavedStateHandle) : AndroidViewModel(application) {
    /**
     * The casts require the Application to be MasterApp and its generated component to be an
     * AppComponent; both providers are read once, at construction.
     */
    private val component = (application as MasterApp).generatedComponent() as AppComponent
    val repository: SettingsRepository = component.dataStoreRepositoryProvider.get()
    private val syncService: SyncService = component.syncDaoProvider.get()

    /** The configurable parameter of the unit being edited; null for a unit without one. */
    var parameter: ConfigurableParameter? = null

    /** The text of the value field (two-way with the field); kept in the saved state. */
    val value: MutableLiveData<String> = state.getLiveData("value", "")

    /**
     * Gives an empty string while the LiveData holds null.
     */
    val input: String get() = value.value.orEmpty()

    fun setValue(text: String) {
        // Skipping equal text stops the loop between the field's text watcher and the observer
        // that writes back into the field.
        if (value.value != text) value.value = text
    }

    /**
     * Stores [newValue] as the unit's custom parameter and syncs; answers true once stored, false
     * (nothing stored) when the parameter requires premium and the user has none.
     */
    fun saveValue(unit: ReadingsUnit, newValue: Float): LiveData<Boolean> = liveData {
        // A unit without a configurable parameter emits false, the same answer as missing premium,
        // so the caller cannot tell the two apart.
        val config = unit.getConfigurableParameter() ?: return@liveData emit(false)
        // Only the first value of timestampFlow is read; a parameter that requires premium is
        // refused while that value is false.
        if (config.requiresPremium && !repository.timestampFlow.first()) return@liveData emit(false)
        repository.setFloatValue(config.preferencesKey, newValue)
        // Sync is notified only after the value has been written.
        syncService.notifyDataChanged()
        emit(true)
    }
}
