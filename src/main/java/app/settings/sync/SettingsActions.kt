/*
 * Extension handlers for the debug settings rows. Each one launches its write in viewModelScope,
 * so the click returns at once and the write stops if the view model is cleared.
 */
package app.settings.sync

import android.content.pm.ApplicationInfo
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.launch

/*
 * The debug settings' row handlers (written from SettingsItemContent, which names them): each stores
 * the changed setting through the view model's switches and the settings repository.
 */

/**
 * The premium override counts only in a debuggable build (debug builds only): in any other build
 * the row changes nothing, so the licence/purchase check stays as billing answers it.
 */
fun SettingsViewModel.onPremiumClicked(enabled: Boolean) {
    // Reads the debuggable bit of the running app's ApplicationInfo; when that bit is 0, the
    // handler returns before any write.
    if (MasterApp.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0) return
    viewModelScope.launch { dataStoreRepository.setDebugPremium(enabled) }
}

fun SettingsViewModel.onDetailedMeasurementClicked(enabled: Boolean) {
    viewModelScope.launch { dataStoreRepository.setDetailedMeasurement(enabled) }
}

fun SettingsViewModel.onCanConnectSmartBaceClicked(enabled: Boolean) {
    viewModelScope.launch { dataStoreRepository.setCanConnectSmartBace(enabled) }
}

/**
 * The environment switches go through the view model's own setters, not straight to the
 * repository.
 */
fun SettingsViewModel.onFirebaseEnvironmentClicked(environment: FirebaseEnvironment) {
    viewModelScope.launch { setFirebaseEnvironment(environment) }
}

fun SettingsViewModel.onCloudEnvironmentClicked(environment: CloudEnvironment) {
    viewModelScope.launch { setCloudEnvironment(environment) }
}
