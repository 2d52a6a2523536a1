/*
 * Requests loading through setLoadingUseCase and clears the loading flag on each emission.
 */
package app.profile

import app.auth.ClearUserParams

suspend fun ManageAccountViewModel.loadingCoroutine() {
    setLoadingUseCase(ClearUserParams(isLoading = true))
        .collect {
            sendEvent(UpdateLoading(false))
        }
}
