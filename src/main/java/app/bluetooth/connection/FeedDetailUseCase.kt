package app.bluetooth.connection

import app.resource.AccountDeleteState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The feed's use case the connect home gets with its view model (its unseen-entry badge) and the
 * main view model (kind 3: the forced feed stream); built by the view-model binding from the app's
 * tagged holder and dispatcher. The feed repository is not in the build, so the stream ends
 * without a result and no forced feed opens.
 */
class FeedDetailUseCase(
    val source: Any?,
    val dispatcher: CoroutineDispatcher,
    val kind: Int,
) {
    operator fun invoke(input: Unit): Flow<AccountDeleteState> = emptyFlow()
}
