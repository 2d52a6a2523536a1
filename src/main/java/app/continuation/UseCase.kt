/*
 * Runs a subclass's doExecute on the injected dispatcher through executeSafely, turning failures
 * into an error state.
 */
package app.continuation

import android.util.Log
import app.errors.toErrorMessage
import app.resource.AccountDeleteState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class UseCase<in I, out O> constructor(
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun executeSafely(input: I): AccountDeleteState {
        return try {
            withContext(dispatcher) {
                doExecute(input)
            }
        } catch (e: RuntimeException) {
            Log.e("UseCase", "An error occurred while executing the use case", e)

            AccountDeleteState.Error(e.toErrorMessage())
        }
    }

    abstract suspend fun doExecute(input: I): AccountDeleteState
}
