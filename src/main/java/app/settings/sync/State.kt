/*
 * The full set of values shown by the debug settings screen: three on/off flags plus the chosen
 * Firebase and cloud environments.
 */
package app.settings.sync

import app.state2.LedIntensityStateData
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment

data class State(
    val isPremium: Boolean,
    val isDetailedMeasurement: Boolean,
    val canConnectSmartBace: Boolean,
    val firebaseEnvironment: FirebaseEnvironment,
    val cloudEnvironment: CloudEnvironment
): LedIntensityStateData
