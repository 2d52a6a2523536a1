/*
 * View model holding the settings repository and sync service that saveCalculationMethod reads.
 */
package app.onboarding

import app.data.sync.SyncService
import app.settings3.SettingsRepository
import app.state2.BaseViewModel

class MeasurementSettingsHolder(
    val dataStoreRepository: SettingsRepository,
    val syncService: SyncService,
) : BaseViewModel()
