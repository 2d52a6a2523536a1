/*
 * A view model that hands out the settings repository's user data and device state flows, read
 * once at construction; sharedData is the same object as userData.
 */
package app.settings2

import app.settings3.SettingsRepository
import app.settings3.UserDataFlow
import app.state2.BaseViewModel
import com.jalrezo.masterapp.bluetooth.models.DeviceStateFlow

class RepositoryHolder(
    dataStoreRepository: SettingsRepository,
) : BaseViewModel() {

    val userData: UserDataFlow =
        dataStoreRepository.userData

    val deviceState: DeviceStateFlow =
        dataStoreRepository.deviceState

    val sharedData =
        userData
}
