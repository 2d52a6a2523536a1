/*
 * Checks the login state with display off and passes each emitted state to an AuthStateCollector.
 */
package app.account2

import app.auth.LoginStateUseCase

class InitialStateCollector(
    private val viewModel: AccountViewModel
) {
    suspend fun run() {
        viewModel.checkLogin.invoke(LoginStateUseCase.Check(display = false))
            .collect(AuthStateCollector(viewModel))
    }
}
