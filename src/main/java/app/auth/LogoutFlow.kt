/*
 * Signs the user out of the auth instance taken from the current settings, then clears stored
 * settings values. Loading is emitted first and SampleBatchResult last.
 */
package app.auth

import app.resource.AccountDeleteState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class LogoutFlow(
    private val useCase: LogoutUseCase,
    private val params: ClearUserParams
) {
    fun asFlow(): Flow<AccountDeleteState> = flow {
        emit(AccountDeleteState.Loading)
        val firebaseAuth = useCase.dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth
        firebaseAuth.signOut()

        // Nothing here catches exceptions, so a failed write ends the flow with that exception.
        useCase.dataStoreRepository.setStringValue(null)
        useCase.dataStoreRepository.setState(null)
        // The name is cleared only when clearCurrentUserID is true.
        if (params.clearCurrentUserID) {
            useCase.dataStoreRepository.setName(null)
        }
        emit(AccountDeleteState.SampleBatchResult(Unit))
    }
}
