package app.auth

import app.chart.bridge.ChartBridge
import app.state.AccountDeleteState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class LogoutFlow(
    private val useCase: LogoutUseCase,
    private val params: ClearUserParams
) {
    fun asFlow(): Flow<AccountDeleteState> = flow {
        emit(AccountDeleteState.Loading)
        // The auth instance is read from the current settings value, taking only the first
        // emission.
        val firebaseAuth = useCase.dataStoreRepository.valueFlow.first().firebaseAuth
        firebaseAuth.signOut()

        // Sign-out happens before local values are cleared.
        useCase.dataStoreRepository.setStringValue(null)
        useCase.dataStoreRepository.setState(null)
        // The stored name is cleared only when the caller asks for it.
        if (params.clearCurrentUserID) {
            useCase.dataStoreRepository.setName(null)
        }
        // Only the first sample value is used to evict cached cloud images.
        useCase.dataStoreRepository.sampleFlow.first().let {
            ChartBridge.evictCloudImageCache(it)
        }
        emit(AccountDeleteState.SampleBatchResult(ConnectedDeviceScreen.instance))
    }
}
