package app.avatar

import app.auth.UploadAvatarUseCase
import app.state2.BaseViewModel
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import app.settings3.SettingsRepository
import app.common2.CloudEnvironmentProvider
import kotlinx.coroutines.flow.first

class CloudEnvironmentViewModel(
    private val dataStoreRepository: SettingsRepository,
    private val analytics: UploadAvatarUseCase,
) : BaseViewModel<AvatarScreenState, UpdateEvent>(
    AvatarScreenState(null, null, false, false),
    AvatarScreenReducer
) {

    /**
     * Returns before any event when no user is signed in, so the state keeps its initial null user
     * and avatar.
     */
    override suspend fun initialDataLoad() {
        super.initialDataLoad()
        val firebaseEnvironment: FirebaseEnvironment = dataStoreRepository.valueFlow.first()
        val firebaseUser = firebaseEnvironment.firebaseAuth.currentUser ?: return
        val cloudEnvironment: CloudEnvironment = dataStoreRepository.sampleFlow.first()
        sendEvent(UpdateEvent.UpdateFirebaseUser(firebaseUser))
        // A null avatar URI sends no avatar event, leaving the previous avatar value in place.
        val avatarUri = CloudEnvironmentProvider.large.avatarUri(cloudEnvironment)
        if (avatarUri != null) {
            sendEvent(UpdateEvent.UpdateAvatar(avatarUri))
        }
    }

}
