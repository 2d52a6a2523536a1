/*
 * Passes name and email to updateAvatarUseCase and suspends while an EmailChangeEmitter collects
 * its results.
 */
package app.profile

import app.auth.LoginParams

suspend fun ProfileUpdateCollector(
    name: String,
    email: String,
    viewModel: ManageAccountViewModel
) {
    viewModel.updateAvatarUseCase(
        LoginParams(name, email)
    ).collect(EmailChangeEmitter(viewModel))
}
