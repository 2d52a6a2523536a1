/*
 * Exposes logout as a FlowUseCase built with the given dispatcher. execute passes the use case to
 * a new LogoutFlow, which reads dataStoreRepository.
 */
package app.auth

import app.continuation.FlowUseCase
import app.settings3.SettingsRepository
import app.resource.AccountDeleteState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class LogoutUseCase(
    dispatcher: CoroutineDispatcher,
    dataStoreRepository: SettingsRepository
) : FlowUseCase<ClearUserParams, AccountDeleteState>(dispatcher) {

    override fun execute(parameters: ClearUserParams): Flow<AccountDeleteState> {
        return LogoutFlow(this, parameters).asFlow()
    }

    /**
     * This property is public so that LogoutFlow can reach the settings.
     */
    val dataStoreRepository: SettingsRepository = dataStoreRepository
}
