package app.measurement.ui

import app.state2.BaseViewModel
import app.data.sync.SyncService
import app.settings3.SettingsRepository

/**
 * Gives the save function its data store and the sync service; it holds no state of its own.
 */
class SettingsViewModel(
    val dataStoreRepository: SettingsRepository,
    val syncService: SyncService,
) : BaseViewModel()
