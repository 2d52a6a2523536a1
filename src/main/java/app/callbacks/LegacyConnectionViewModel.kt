/*
 * Exposes the repository and its heartbeat-enabled flow to the legacy connection screen, and logs
 * legacy_connection_appear once per construction.
 */
package app.callbacks

import androidx.lifecycle.ViewModel
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import kotlinx.coroutines.flow.Flow

/**
 * Provides the legacy connection preference to the Compose UI.
 */
class LegacyConnectionViewModel(
    dataStoreRepository: SettingsRepository,
    analytics: AnalyticsLogger,
) : ViewModel() {
    val dataStoreRepository: SettingsRepository = dataStoreRepository
    /**
     * The screen collects this flow with false as its initial value.
     */
    val deviceSettings: Flow<Boolean> = dataStoreRepository.easyDens1HeartbeatEnabledFlow

    init {
        analytics.logEvent(null, "legacy_connection_appear")
    }
}
