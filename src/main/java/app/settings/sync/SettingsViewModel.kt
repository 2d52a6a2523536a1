/*
 * Holds the debug settings state and keeps it in step with the settings repository. At creation it
 * starts five collectors, one per repository flow. Each collector turns every emitted value into
 * an update event for its own field. The reducer then folds that event into the state that the
 * screen observes.
 */
package app.settings.sync

import androidx.lifecycle.viewModelScope
import app.auth.LogoutUseCase
import app.data.dao.LogRepository
import app.data.repository.StyleDaoHolder
import app.settings3.SettingsRepository
import app.state2.StateViewModel
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.launch

/**
 * Until each flow emits, its field keeps the initial value of false or production.
 */
class SettingsViewModel(
    styleDaoHolder: StyleDaoHolder,
    logRepository: LogRepository,
    val dataStoreRepository: SettingsRepository,
    val deviceRepository: LogoutUseCase
): StateViewModel<State>(
    initialState = State(
        isPremium = false,
        isDetailedMeasurement = false,
        canConnectSmartBace = false,
        firebaseEnvironment = FirebaseEnvironment.production,
        cloudEnvironment = CloudEnvironment.production
    ),
    reducer = { state, event -> SettingsReducer().reduce(state, event as SettingsEvent).first }
) {
    // Each collector runs in its own coroutine in viewModelScope, so emissions from different
    // flows can arrive in any order. They never overwrite each other's fields.
    init {
        // Events passed to sendEvent must be SettingsEvent subclasses, because the reducer lambda
        // casts them. It also keeps only the new state from the returned pair.
        viewModelScope.launch { dataStoreRepository.detailedMeasurementFlow.collect { isDetailedMeasurement ->
            sendEvent(UpdateDetailedMeasurementEvent(isDetailedMeasurement))
        } }

        viewModelScope.launch { dataStoreRepository.canConnectSmartBaceFlow.collect { canConnectSmartBace ->
            sendEvent(UpdateCanConnectEvent(canConnectSmartBace))
        } }

        viewModelScope.launch { dataStoreRepository.debugPremiumFlow.collect { isPremium ->
            sendEvent(UpdatePremiumEvent(isPremium))
        } }

        viewModelScope.launch { dataStoreRepository.firebaseEnvironmentFlow.collect { firebaseEnvironment ->
            sendEvent(UpdateFirebaseEnvironment(firebaseEnvironment))
        } }

        viewModelScope.launch { dataStoreRepository.cloudEnvironmentFlow.collect { cloudEnvironment ->
            sendEvent(UpdateCloudEnvironment(cloudEnvironment))
        } }
    }
}
