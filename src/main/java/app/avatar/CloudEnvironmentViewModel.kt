/*
 * Holds the avatar screen's state, which starts empty and changes only through events handled by
 * AvatarScreenReducer. Creating the view model starts a one-off load of the signed-in user and
 * their avatar URI from the stored environments. Picked pictures are handed to processAvatarUri in
 * the view model's scope.
 */
package app.avatar

import app.auth.UploadAvatarUseCase
import androidx.lifecycle.viewModelScope
import app.state2.StateViewModel
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import app.settings3.SettingsRepository
import app.common2.CloudEnvironmentProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CloudEnvironmentViewModel(
    val dataStoreRepository: SettingsRepository,
    val updateAvatarUseCase: UploadAvatarUseCase,
) : StateViewModel<AvatarScreenState>(
    AvatarScreenState(null, null, false, false),
    AvatarScreenReducer
) {
    init {
        viewModelScope.launch { initialDataLoad() }
    }

    /** Uploads the picked picture (ClickHandler's save). */
    fun launchProcessAvatarUri(uri: android.net.Uri) = viewModelScope.launch { processAvatarUri(this@CloudEnvironmentViewModel, uri) }

    suspend fun initialDataLoad() {
        // first() reads one value from each flow, suspending until the flow emits, and then stops
        // collecting.
        val firebaseEnvironment: FirebaseEnvironment = dataStoreRepository.firebaseEnvironmentFlow.first()
        // With no signed-in user the load ends here, and the state keeps its initial value.
        val firebaseUser = firebaseEnvironment.firebaseAuth.currentUser ?: return
        val cloudEnvironment: CloudEnvironment = dataStoreRepository.cloudEnvironmentFlow.first()
        sendEvent(UpdateFirebaseUser(firebaseUser))
        val avatarUri = CloudEnvironmentProvider.large.avatarUri(cloudEnvironment)
        // The avatar event is sent only when the provider returns a URI, so a missing avatar
        // leaves that part of the state unchanged.
        if (avatarUri != null) {
            sendEvent(UpdateAvatar(avatarUri))
        }
    }

}
