/*
 * View model that only carries the settings repository for its fragment.
 */
package app.ui.devices

import app.settings3.SettingsRepository
import app.state2.BaseViewModel

class DeviceGroupViewModel(
    val dataStoreRepository: SettingsRepository
): BaseViewModel()
