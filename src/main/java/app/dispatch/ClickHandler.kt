/*
 * Stores one readings unit name per instrument type as a string preference in the settings
 * DataStore.
 */
package app.dispatch

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * Written from its callers (ProjectViewModel, the instrument settings): keeps the readings unit last
 * set up for each instrument type in the settings store.
 */
class ClickHandler(private val settings: SettingsRepository) {
    /**
     * The key is "instrument_setup_" followed by the type's apiName. A later save for the same key
     * overwrites the earlier one.
     */
    suspend fun saveInstrumentSetup(type: InstrumentType, unitName: String) {
        settings.dataStore.edit { it[stringPreferencesKey("instrument_setup_" + type.apiName)] = unitName }
    }
}
