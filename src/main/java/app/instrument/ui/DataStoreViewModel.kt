/*
 * Exposes a SettingsRepository to Java callers as a plain field on a BaseViewModel.
 */
package app.instrument.ui

import app.settings3.SettingsRepository
import app.state2.BaseViewModel

class DataStoreViewModel(
    @JvmField val dataStoreRepository: SettingsRepository
) : BaseViewModel()
