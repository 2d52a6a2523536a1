package app.continuation

import android.util.Log
import app.errors.toErrorMessage
import app.resource.AccountDeleteState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Wraps a cold flow so every subclass result runs on the given dispatcher and ends in an error
 * state rather than a thrown exception.
 */
abstract class FlowUseCase<in I, out O> constructor(
    private val dispatcher: CoroutineDispatcher
) {
    // Any failure of the upstream flow is turned into an error state instead of being rethrown
    operator fun invoke(input: I): Flow<AccountDeleteState> = execute(input)
        .catch { t ->
            Log.e("FlowUseCase", "An error occurred while executing the use case", t)
            emit(
                AccountDeleteState.Error(t.toErrorMessage())
            )
        }
        .flowOn(dispatcher)

    /**
     * Only the upstream built here is covered by the catch and moved onto the dispatcher.
     */
    abstract fun execute(input: I): Flow<AccountDeleteState>
}
