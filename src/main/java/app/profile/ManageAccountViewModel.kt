package app.profile

import app.account.DisplayOption
import app.auth.AccountUseCase
import app.auth.DeviceRepository
import app.auth.GoogleCredentialUseCase
import app.auth.ResetSyncStatesUseCase
import app.data.dao.LogRepository
import app.media.SharedDelegate
import app.settings3.SettingsRepository
import app.state2.Reducer
import kotlinx.coroutines.flow.first

/**
 * Three AccountUseCase parameters share one type, so their argument order decides which is which.
 */
class ManageAccountViewModel(
    val setLoadingUseCase: DeviceRepository,
    val settingsRepository: SettingsRepository,
    val updateEmailUseCase: AccountUseCase,
    val updateNameUseCase: AccountUseCase,
    val updateAvatarUseCase: AccountUseCase,
    val deleteAccountUseCase: ResetSyncStatesUseCase,
    val reauthUseCase: GoogleCredentialUseCase,
    val dataStoreRepository: SettingsRepository,
    val logRepository: LogRepository
) : Reducer<UpdateEvent, ProfileState>(
    initialState = ProfileState(null, null, null, null, null, false, false, false, false, false, false, false, false, false),
    reducer = SharedDelegate<UpdateEvent, ProfileState>(10)
) {
    /**
     * Fills the state from the current Firebase user and the stored login type after the base
     * load.
     */
    override suspend fun initialDataLoad() {
        super.initialDataLoad()
        // With no signed-in user nothing is sent, and the login type is still loaded.
        dataStoreRepository.firebaseEnvironment.first().firebaseAuth.currentUser?.let { user ->
            sendEvent(
                UpdateFromFirebaseUser(
                    user,
                    dataStoreRepository.cloudEnvironment.first()
                )
            )
        }
        // A null login type ends the load without sending an event, so the state keeps its initial
        // value.
        val loginType: DisplayOption = dataStoreRepository.loginType.first() ?: return
        sendEvent(UpdateLoginType(loginType))
    }


}
