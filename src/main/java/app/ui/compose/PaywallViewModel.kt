/*
 * Holds the paywall picker state and changes it only by sending Update events, whose transform the
 * reducer applies to the current state. The initial state selects the yearly item with its
 * discount shown and leaves all four flags false. Coroutines started in init turn repository flows
 * into flag and price changes, while selectProduct and dismissFailure are the user-driven changes.
 */
package app.ui.compose

import androidx.lifecycle.viewModelScope
import app.data.dao.LogRepository
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import app.state2.StateViewModel
import com.android.billingclient.api.ProductDetails
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PaywallViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    logRepository: LogRepository,
    private val analytics: AnalyticsLogger,
    dataStoreRepository: SettingsRepository,
    val billingClientWrapper: BillingManager,
) : StateViewModel<PremiumPickerState>(
    initialState = PremiumPickerState(
        PremiumProductPickerItemState(
            R.string.yearly_price_format,
            null,
            selected = true,
            showDiscount = true
        ),
        PremiumProductPickerItemState(
            R.string.monthly_price_format,
            null,
            selected = false,
            showDiscount = false
        ),
        false,
        false,
        false,
        false
    ),
    reducer = { state, event -> (event as Update).block(state) },
) {
    // The reducer casts every event to Update, so no other event type may be sent to this view
    // model.
    private class Update(val block: (PremiumPickerState) -> PremiumPickerState) : app.state2.Event

    private fun trySend(block: (PremiumPickerState) -> PremiumPickerState) = sendEvent(Update(block))

    /** Premium as billing reports it; the unconnected billing reports none. */
    val hasPremium = subscriptionRepository.uiState.map { it.userOwnsPremium }

    /** A tapped product becomes the selected one. */
    fun selectProduct(item: PremiumProductPickerItemState) = trySend {
        // Selection is by equality with the current items, so an item captured before the yearly
        // price was filled in no longer equals either item and leaves both unselected.
        it.copy(yearlyProduct = it.yearlyProduct.copy(selected = it.yearlyProduct == item),
            monthlyProduct = it.monthlyProduct.copy(selected = it.monthlyProduct == item))
    }

    fun dismissFailure() = trySend { it.copy(subscriptionFailed = false) }

    init {
        viewModelScope.launch {
            // Only non-null codes count: each one clears both processing flags and raises the
            // failure flag, which stays set until dismissFailure.
            subscriptionRepository.purchasesError
                .collect { responseCode ->
                    if (responseCode != null) trySend { it.copy(
                        isPaymentProcessing = false,
                        isProcessing = false,
                        subscriptionFailed = true ) }
                }
        }
        viewModelScope.launch {
            subscriptionRepository.connectionState
                .collect {
                    // Every emission clears the connection-failure flag, whatever the connection
                    // state holds.
                    trySend { state -> state.copy(billingClientConnectionFailed = false) }
                }
        }
        viewModelScope.launch {
            // The uiState value itself is not used; each emission only resets the badge and the
            // loading and processing flags.
            subscriptionRepository.uiState
                .collect { uiState ->
                    trySend { state ->
                        state.copy(
                            mbfBadgeVisible = false,
                            isDataLoading = false,
                            isProcessing = false,
                            isPaymentProcessing = false
                        )
                    }
                }
        }
        viewModelScope.launch {
            subscriptionRepository.trialFlow
                .collect { details ->
                    val formattedPrice = firstPaidPrice(details.firstOrNull()) ?: return@collect
                    trySend { state ->
                        state.copy(
                            yearlyProduct = state.yearlyProduct.copy(price = formattedPrice),
                        )
                    }
                }
        }
        viewModelScope.launch {
            // A one-time reset of the loading and processing flags when the view model starts.
            trySend { state ->
                state.copy(
                    isDataLoading = false,
                    isProcessing = false,
                    isPaymentProcessing = false
                )
            }
        }
    }

    // Formatted price of the first pricing phase of the first offer that is not free
    private fun firstPaidPrice(p: ProductDetails?): String? =
        p?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros > 0 }?.formattedPrice
}
