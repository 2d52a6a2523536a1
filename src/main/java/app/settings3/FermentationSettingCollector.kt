/*
 * Turns each preferences snapshot into the selected fermentation, or null, and emits it. When a
 * stored value can't be parsed, the code tries fermentation legacy names first and correction
 * legacy names second.
 */
package app.settings3

import androidx.datastore.preferences.core.Preferences
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import kotlinx.coroutines.flow.FlowCollector

class FermentationSettingCollector(
    private val downstream: FlowCollector<FermentationEnum?>,
    private val repository: SettingsRepository
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // When the key is absent, the configured default is emitted, and that default can itself
        // be null.
        var value: FermentationEnum? = JalreZoApp.currentApp.appConfig.defaultFermentation
        val raw = preferences[PreferenceKeys.alcoholCalculationFormula]

        if (raw != null) {
            value = try {
                FermentationEnum.valueOf(raw)
            } catch (e: Exception) {
                repository.config.logException(e)
                null
            }
            // The stored value may still be a legacy config name; migrate it to the current setting.
            if (value == null) {
                value = FermentationEnum.entries.find { it.getLegacyConfigName() == raw && raw.isNotEmpty() }
                if (value != null) {
                    repository.setFermentation(value)
                }
            }
            // A raw value that only names a legacy correction is moved into the correction
            // setting. The fermentation emitted is then null, not the default.
            if (value == null) {
                val correction = ZalvezaCorrection.ofLegacyConfigName(raw)
                if (correction != null) {
                    repository.setCorrection(correction)
                }
                value = null
            }
        }
        downstream.emit(value)
    }
}
