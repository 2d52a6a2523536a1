/*
 * Stores the chosen theme, applies its mode through ThemeApplier, then triggers a sync.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import app.settings3.SaveThemePreference
import com.jalrezo.masterapp.enums.AppTheme

suspend fun SettingsViewModel.saveTheme(theme: AppTheme) {
    dataStoreRepository.setTheme(theme)
    ThemeApplier.apply(theme.mode)
    syncService.sync()
}
