package app.account2

import android.content.Context
import app.auth.ContextParams2

class SyncFlowStarter(
    private val viewModel: AccountViewModel,
    private val context: Context
) {
    /**
     * Runs the account repository with the given context and sends its states to
     * SyncResultCollector.
     */
    suspend fun run() {
        viewModel.dataRepository.invoke(ContextParams2(context))
            .collect(SyncResultCollector(viewModel))
    }
}
