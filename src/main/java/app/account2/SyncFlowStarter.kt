package app.account2

import android.content.Context
import app.auth.ContextParams2

class SyncFlowStarter(
    private val viewModel: AccountViewModel,
    private val context: Context
) {
    /**
     * Runs the Apple sign-in with the given context and passes each state to the view model.
     */
    suspend fun run() {
        viewModel.dataRepository.invoke(ContextParams2(context))
            .collect { viewModel.onSignInState(it) }
    }
}
