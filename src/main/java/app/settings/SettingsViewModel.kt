/*
 * Holds the settings screen state and keeps it in step with stored preferences, the subscription
 * state and the signed-in user. The constructor seeds a default State and passes a reducer that
 * copies one field per update event, and any other event leaves the state unchanged. The init
 * block starts one coroutine per source flow in viewModelScope. Each coroutine collects through an
 * EventForwarder whose kind number selects the event type, and all of them stop when the scope is
 * cancelled.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.bluetooth.ui.MoreItem
import app.settings3.SettingsRepository
import app.state2.StateViewModel
import app.data.sync.SyncService
import app.ui.compose.SubscriptionRepository
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.network.CloudEnvironment
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The dependencies are public because EventForwarder and the saveFlag and saveTheme extensions
 * reach them through the view model.
 */
class SettingsViewModel(
    val dataStoreRepository: SettingsRepository,
    val syncService: SyncService,
    val subscriptionRepository: SubscriptionRepository,
) : StateViewModel<State>(
        initialState =
            State(
                currentUser = null,
                avatarUri = null,
                cloudEnvironment = CloudEnvironment.production,
                measurementMode = null,
                showCalculationsBadge = false,
                isHighResolutionEnabled = false,
                hasPremium = false,
                appTheme = null,
                moreItems =
                    listOf(
                        MoreItem(
                            urlString = null,
                            titleResId = R.string.contact_support,
                            iconResId = R.drawable.ic_baseline_mail_outline,
                            isNavigation = true,
                        ),
                        MoreItem(
                            urlString = null,
                            titleResId = R.string.settings_faqs,
                            iconResId = R.drawable.ic_baseline_help_outline,
                            isNavigation = false,
                        ),
                        MoreItem(
                            urlString = null,
                            titleResId = R.string.terms_and_privacy,
                            iconResId = R.drawable.ic_baseline_format_align_center,
                            isNavigation = true,
                        ),
                        MoreItem(
                            urlString = null,
                            titleResId = R.string.settings_share_app,
                            iconResId = R.drawable.ic_baseline_share,
                            isNavigation = false,
                        ),
                        MoreItem(
                            urlString = null,
                            titleResId = R.string.settings_share_about,
                            iconResId = R.drawable.ic_outline_info,
                            isNavigation = true,
                        ),
                    ),
            ),
        // Applies each update event to the current state.
        { state, event ->
            when (event) {
                is UpdateCurrentUser -> state.copy(currentUser = event.user)
                is UpdateAvatarUri -> state.copy(avatarUri = event.uri)
                is UpdateCloudEnvironment -> state.copy(cloudEnvironment = event.cloudEnvironment)
                is UpdateMeasurementMode -> state.copy(measurementMode = event.mode)
                is UpdateShowCalculationsBadge -> state.copy(showCalculationsBadge = event.show)
                is UpdateHighResolutionEnabled -> state.copy(isHighResolutionEnabled = event.isEnabled)
                is UpdateHasPremium -> state.copy(hasPremium = event.hasPremium)
                is UpdateAppTheme -> state.copy(appTheme = event.theme)
                else -> state
            }
        },
    ) {
    var retryCount = 0

    // Each collector gets its own coroutine because collect suspends for as long as its flow stays
    // open, so a shared coroutine would never reach the next collect.
    init {
        viewModelScope.launch {
            // Kind 0 fills appTheme, which stays null from the initial state until the theme flow
            // first emits.
            dataStoreRepository.themeFlow.collect(EventForwarder(this@SettingsViewModel, 0))
        }
        viewModelScope.launch {
            // Only the userOwnsPremium field is forwarded, as kind 1, into hasPremium.
            subscriptionRepository.uiState.map { it.userOwnsPremium }.collect(EventForwarder(this@SettingsViewModel, 1))
        }
        viewModelScope.launch {
            dataStoreRepository.higherResolutionFlow.collect(EventForwarder(this@SettingsViewModel, 2))
        }
        viewModelScope.launch {
            dataStoreRepository.showCalculationsBadgeFlow.collect(EventForwarder(this@SettingsViewModel, 3))
        }
        viewModelScope.launch {
            // Kind 4 keeps cloudEnvironment current in state, while the user case in
            // EventForwarder reads the same flow separately to look up the avatar URI.
            dataStoreRepository.cloudEnvironmentFlow.collect(
                EventForwarder(this@SettingsViewModel, 4)
            )
        }
        viewModelScope.launch {
            // Maps each emitted environment to its auth object's current user, possibly null, and
            // forwards it as kind 5, which also triggers the avatar URI lookup.
            dataStoreRepository.firebaseEnvironmentFlow.map { it.firebaseAuth.currentUser }
                .collect(EventForwarder(this@SettingsViewModel, 5))
        }
        viewModelScope.launch {
            // Kind 6 has no branch of its own in EventForwarder and falls to the fallback, which
            // builds UpdateMeasurementMode.
            dataStoreRepository.measurementModeFlow.collect(EventForwarder(this@SettingsViewModel, 6))
        }
    }
}
