package app.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import app.resource.AccountDeleteState

/**
 * Flow that emits step-by-step account deletion state.
 *
 * Deletion sequence:
 * 1. Re-authenticate the user's credential.
 * 2. Call Firebase to delete the user account.
 * 3. Reset local sync states and clear the stored account identifiers.
 */
class DeleteAccountCollector(
    private val repository: ResetSyncStatesUseCase,
    private val signInParams: SignInParams,
) : Flow<AccountDeleteState> {

    override suspend fun collect(collector: FlowCollector<AccountDeleteState>) {
        collector.emit(AccountDeleteState.Loading)

        // Only the first emitted value is used; later changes are ignored.
        val firebaseEnv = repository.dataStoreRepository.firebaseEnvironmentFlow.first()
        val user = firebaseEnv.firebaseAuth.currentUser
        // No signed-in user ends the flow with a NoUser failure after Loading.
        if (user == null) {
            collector.emit(AccountDeleteState.Failed(NoUserState.INSTANCE))
            return
        }

        // Step 1: Re-authenticate
        user.reauthenticate(signInParams.authCredential).await()
        // Runs after re-authentication and before the delete; getOrThrow rethrows its failure, so
        // the account is never deleted when this fails.
        repository.ioDispatcher.deleteAccount().getOrThrow()

        // Step 2: Delete the account
        user.delete().await()

        // Step 3: Reset local state
        repository.resetSyncStates()
        // Clearing follows the remote delete, so local identifiers survive whenever an earlier
        // step throws.
        repository.dataStoreRepository.setStringValue(null)
        repository.dataStoreRepository.setState(null)
        repository.dataStoreRepository.setName(null)

        // Step 4 (evicting the environment's cloud images through a chart-image bridge) is left
        // out: the tree has no such bridge.

        collector.emit(AccountDeleteState.SampleBatchResult(Unit))
    }
}
