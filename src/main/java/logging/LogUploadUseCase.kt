/*
 * Wraps the log repository's deletion of old entries as a use case that runs on the given
 * dispatcher.
 */
package logging

import app.continuation.UseCase
import app.data.dao.LogRepository
import app.data.repository.LogRepositoryImpl
import app.resource.AccountDeleteState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The start's log housekeeping (the main view model's first use case): deletes the log entries
 * older than the retention time and answers how many went.
 */
class LogUploadUseCase(private val logRepository: LogRepository, dispatcher: CoroutineDispatcher) : UseCase<Unit, Int>(dispatcher) {
    /**
     * deleteOldLogs is called on LogRepositoryImpl, so the injected repository has to be that
     * class; the returned count is wrapped in SampleBatchResult.
     */
    override suspend fun doExecute(input: Unit): AccountDeleteState =
        AccountDeleteState.SampleBatchResult((logRepository as LogRepositoryImpl).deleteOldLogs())

    /**
     * The entry point callers use: it goes through the base class's executeSafely instead of
     * calling doExecute directly.
     */
    suspend fun deleteOldLogs(input: Unit): AccountDeleteState = executeSafely(input)
}
