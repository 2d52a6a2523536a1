package app.profile

import app.auth.NameParams

/**
 * The email is sent in the name field of NameParams; loading is cleared on each emission, success
 * or not.
 */
suspend fun ManageAccountViewModel.updateEmailCoroutine(email: String) {
    updateEmailUseCase(NameParams(name = email))
        .collect {
            sendEvent(UpdateLoading(false))
        }
}
