package app.auth

import app.common2.CloudEnvironmentProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import state.AccountDeleteState

/**
 * Flow that emits step-by-step account deletion state.
 *
 * Deletion sequence:
 * 1. Re-authenticate the user's credential.
 * 2. Call Firebase to delete the user account.
 * 3. Reset local sync states and clear the stored account identifiers.
 * 4. Evict chart-image cache entries for the current cloud environment.
 */
class DeleteAccountCollector(
    private val repository: ResetSyncStatesUseCase,
    private val signInParams: SignInParams,
) : Flow<AccountDeleteState> {

    override suspend fun collect(collector: FlowCollector<AccountDeleteState>) {
        collector.emit(AccountDeleteState.Loading)

        // Only the first emitted value is used; later changes are ignored.
        val firebaseEnv = repository.dataStoreRepository.valueFlow.first()
        val user = firebaseEnv.firebaseAuth.currentUser
        // No signed-in user ends the flow with a NoUser failure after Loading.
        if (user == null) {
            collector.emit(AccountDeleteState.Failed(AccountDeleteError.NoUser))
            return
        }

        // Step 1: Re-authenticate
        user.reauthenticate(signInParams.authCredential).await()
        // Runs after re-authentication and before the delete; getOrThrow rethrows its failure, so
        // the account is never deleted when this fails.
        repository.ioDispatcher.sync().getOrThrow()

        // Step 2: Delete the account
        user.delete().await()

        // Step 3: Reset local state
        repository.resetSyncStates()
        // Clearing follows the remote delete, so local identifiers survive whenever an earlier
        // step throws.
        repository.dataStoreRepository.setSyncId(null)
        repository.dataStoreRepository.setUserId(null)
        repository.dataStoreRepository.setUserInitials(null)

        // Step 4: Evict chart-image cache entries
        val chartBridge = CloudEnvironmentProvider.chartBridge
        // Read after the identifiers are cleared, so eviction targets whatever environment is
        // current at that point.
        val cloudEnv = repository.dataStoreRepository.sampleFlow.first()
        chartBridge.evictCloudImageCache(cloudEnv)

        collector.emit(AccountDeleteState.SampleBatchResult(AccountDeleteSuccess))
    }
}
