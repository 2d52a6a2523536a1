/*
 * Stores the higher-resolution flag, then asks the sync service to sync.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import app.settings3.SetEnabledEdit

suspend fun SettingsViewModel.saveFlag(value: Boolean) {
    dataStoreRepository.setHigherResolutionEnabled(value)
    syncService.sync()
}
