package app.profile

import app.auth.NameParams
import app.resource.AccountDeleteState

/**
 * The email is sent in the name field of NameParams; loading follows each emission, success
 * confirms the change and any other finished state shows the error alert.
 */
suspend fun ManageAccountViewModel.updateEmailCoroutine(email: String) {
    updateEmailUseCase(NameParams(name = email))
        .collect {
            sendEvent(UpdateLoading(it.isLoading()))
            when (it) {
                AccountDeleteState.Loading -> Unit
                is AccountDeleteState.SampleBatchResult -> sendEffect(ProfileEffect.EmailChanged)
                else -> sendEvent(UpdateShowErrorAlert(true))
            }
        }
}
