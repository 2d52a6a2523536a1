/*
 * Immutable snapshot of the settings screen. The view model's reducer replaces it through copy,
 * changing one field per update event. The nullable fields stay null until their source flow first
 * emits.
 */
package app.settings

import android.net.Uri
import app.bluetooth.ui.MoreItem
import app.state2.LedIntensityStateData
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.enums.MeasurementMode

data class State(
    val currentUser: AuthStateHolder?,
    val avatarUri: Uri?,
    val cloudEnvironment: CloudEnvironment,
    val measurementMode: MeasurementMode?,
    val showCalculationsBadge: Boolean,
    val isHighResolutionEnabled: Boolean,
    val hasPremium: Boolean,
    val appTheme: AppTheme?,
    val moreItems: List<MoreItem>,
) : LedIntensityStateData
