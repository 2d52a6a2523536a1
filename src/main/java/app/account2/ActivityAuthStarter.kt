package app.account2

import android.app.Activity
import app.auth.GoogleSignInUseCase

class ActivityAuthStarter(
    private val viewModel: AccountViewModel,
    private val activity: Activity
) {
    /**
     * Starts Google sign-in against the given activity and passes each state to the view model.
     */
    suspend fun run() {
        viewModel.googleSignIn.invoke(GoogleSignInUseCase.Params(activity))
            .collect { viewModel.onSignInState(it) }
    }
}
