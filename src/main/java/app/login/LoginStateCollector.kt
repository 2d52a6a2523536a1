package app.login

import app.ui.compose.FeedEffectCollector
import kotlinx.coroutines.flow.Flow

/**
 * Collects the login effects and dispatches them to the given callbacks.
 */
class LoginStateCollector(
    private val flow: Flow<AppAuthFlowEffect>,
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit,
    private val onDismiss: () -> Unit,
    private val onNavigate: () -> Unit,
) {
    /**
     * Each effect goes to the one matching callback through FeedEffectCollector. The call suspends
     * as long as the flow keeps emitting.
     */
    suspend fun collectState() =
        flow.collect(
            FeedEffectCollector(onSuccess, onError, onDismiss, onNavigate)
        )
}
