/*
 * Sends the name and both passwords as one ChangePasswordParams to updateNameUseCase and suspends
 * while a PasswordChangeEmitter collects the results.
 */
package app.profile

import app.auth.ChangePasswordParams

suspend fun ProfileSaveCollector(
    name: String,
    curPassword: String,
    newPassword: String,
    viewModel: ManageAccountViewModel
) {
    viewModel.updateNameUseCase(
        ChangePasswordParams(
            name = name,
            currentPassword = curPassword,
            newPassword = newPassword
        )
    ).collect(PasswordChangeEmitter(viewModel))
}
