/*
 * Turns each stored preferences snapshot into one correction method and emits it downstream. As a
 * side effect, it moves legacy config names into the current settings through the repository.
 */
package app.settings3

import androidx.datastore.preferences.core.Preferences
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import kotlinx.coroutines.flow.FlowCollector

class CorrectionSettingCollector(
    private val downstream: FlowCollector<ZalvezaCorrection>,
    private val repository: SettingsRepository
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        val default: ZalvezaCorrection = JalreZoApp.currentApp.appConfig.defaultAlcoholCorrectionMethod
        var raw = preferences[PreferenceKeys.zalvezaCorrectionFormula]

        // When the setting is absent, the code falls back to the app's default method, so valueOf
        // then succeeds.
        if (raw == null) {
            raw = default.name
        }
        var value = try {
            ZalvezaCorrection.valueOf(raw)
        } catch (e: Exception) {
            repository.config.logException(e)
            null
        }
        // The stored value may still be a legacy config name; migrate it to the current settings.
        if (value == null) {
            // Empty strings are excluded, so a blank legacy name never matches. One raw value can
            // rewrite both the fermentation setting and the correction setting.
            val fermentation = FermentationEnum.entries.find { it.getLegacyConfigName() == raw && raw.isNotEmpty() }
            if (fermentation != null) {
                repository.setFermentation(fermentation)
            }
            val correction = ZalvezaCorrection.ofLegacyConfigName(raw)
            if (correction != null) {
                repository.setCorrection(correction)
            }
            // Example: a raw value that matches no enum name and no legacy name emits the default
            // and writes nothing.
            value = correction ?: default
        }
        downstream.emit(value)
    }
}
