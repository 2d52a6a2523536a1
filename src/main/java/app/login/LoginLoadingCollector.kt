/*
 * Runs validationUseCase with ClearUserParams(false) and passes each emitted state to
 * LoginEffectHandler.
 */
package app.login

import app.auth.ClearUserParams

class LoginLoadingCollector(private val viewModel: LoginViewModel) {
    suspend fun collectLoading() =
        viewModel.validationUseCase(ClearUserParams(false)).collect(LoginEffectHandler(viewModel))
}
