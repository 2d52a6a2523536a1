/*
 * Turns each value from a settings flow into a state-update event for SettingsViewModel. The
 * integer kind, fixed at construction, chooses which event to build. The view model makes one
 * forwarder per flow, so each kind must match its flow's element type, or the cast throws.
 */
package app.settings

import app.common2.CloudEnvironmentProvider
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class EventForwarder(
    val viewModel: SettingsViewModel,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                viewModel.sendEvent(UpdateAppTheme(value as AppTheme))
            }

            1 -> {
                viewModel.sendEvent(UpdateHasPremium(value as Boolean))
            }

            2 -> {
                viewModel.sendEvent(UpdateHighResolutionEnabled(value as Boolean))
            }

            3 -> {
                viewModel.sendEvent(UpdateShowCalculationsBadge(value as Boolean))
            }

            4 -> {
                viewModel.sendEvent(UpdateCloudEnvironment(value as CloudEnvironment))
            }

            5 -> handleUser(value as AuthStateHolder?)
            else -> {
                // Kind 6, and any kind not matched above, lands here and is cast to
                // MeasurementMode.
                viewModel.sendEvent(UpdateMeasurementMode(value as MeasurementMode))
            }
        }
    }

    // Publishes the user, then a URI derived from the stored cloud environment.
    suspend fun handleUser(user: AuthStateHolder?) {
        viewModel.sendEvent(UpdateCurrentUser(user))
        val flow = viewModel.dataStoreRepository.cloudEnvironmentFlow
        // first() takes only the current stored environment, so the avatar URI is refreshed only
        // when the user flow emits again, not when the environment changes.
        val environment = flow.first()
        val uri = CloudEnvironmentProvider.small.get(environment)
        viewModel.sendEvent(UpdateAvatarUri(uri))
    }
}
