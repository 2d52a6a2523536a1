package app.avatar

import android.net.Uri
import app.auth.AvatarParams
import app.common2.CloudEnvironmentProvider
import app.resource.AccountDeleteState
import app.auth.AvatarUploaded
import com.jalrezo.masterapp.data.network.CloudEnvironment
import kotlinx.coroutines.flow.first

internal suspend fun processAvatarUri(viewModel: CloudEnvironmentViewModel, uri: Uri) {
    // Takes only the current environment value; later environment changes do not affect this call.
    val environment: CloudEnvironment = viewModel.dataStoreRepository.cloudEnvironmentFlow.first()
    val largeAvatarUri = CloudEnvironmentProvider.large.avatarUri(environment)
    // The environment's large default avatar is not passed to the update use case
    if (uri == largeAvatarUri) {
        // Selecting the environment's large default avatar sends an effect instead of uploading
        // it.
        viewModel.sendEffect(DecryptContinuation)
    } else {
        // Each state emitted by the use case is collected until the flow completes.
        viewModel.updateAvatarUseCase.invoke(AvatarParams(uri)).collect { state ->
            // Loading follows every state; a failure shows the alert, success finishes the screen.
            viewModel.sendEvent(UpdateLoading(state.isLoading()))
            if (state is AccountDeleteState.Error || state is AccountDeleteState.Failed) {
                viewModel.sendEvent(UpdateShowErrorAlert(true))
            } else if (state is AccountDeleteState.SampleBatchResult) {
                viewModel.sendEffect(AvatarUploaded)
            }
        }
    }
}
