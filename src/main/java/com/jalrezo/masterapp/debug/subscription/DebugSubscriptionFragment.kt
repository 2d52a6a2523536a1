/*
 * Debug screen for checking subscription purchases against the backend. It reads local purchases
 * from the activity-scoped PurchasesViewModel and request results from its own
 * DebugSubscriptionViewModel, then lists sections in a fixed order: purchases, premium-status
 * fetch and its response, subscription request, POST button and response, and upgrade. Writer
 * sections store timestamped text in the fragment's MutableState fields during composition, and
 * the display sections placed after them read those fields. So every recomposition restamps the
 * responses with the current time.
 */
package com.jalrezo.masterapp.debug.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import billing.PurchasesViewModel
import clock.TimeProvider
import com.jalrezo.masterapp.data.model.remote.Subscription
import components.ActionButton
import components.StyledText
import components.VerticalSpacer
import container.ScreenContainer
import customstyle.CustomTextStyle
import dateformat.DateFormats
import java.util.Date
import subscriptiondebug.DebugComposeFragment
import subscriptiondebug.DebugSubscriptionViewModel
import typography.TextSize as FontSize
import textstyle.TypographyStyle
import textstyle.TypographyToken
import viewmodel.BaseViewModel

class DebugSubscriptionFragment : DebugComposeFragment<DebugSubscriptionViewModel>() {

    /**
     * Activity-scoped, so the purchases it holds are shared with the rest of the host activity.
     */
    val localViewModel: Lazy<PurchasesViewModel> = activityViewModels()

    val subscriptionViewModel: Lazy<DebugSubscriptionViewModel> = viewModels()

    // Timestamped response of the subscription POST
    val purchasesState: MutableState<String?> = mutableStateOf(null)

    /**
     * Written by FetchPremiumStatusContent and read by PremiumStatusResponseContent, which comes
     * later in the column.
     */
    val premiumStatusState: MutableState<String?> = mutableStateOf(null)

    /**
     * Holds the subscription built from the first purchase, or null when no purchase exists; the
     * request section prints it, so "null" appears in that case.
     */
    val postRequestState: MutableState<Subscription?> = mutableStateOf(null)

    override val viewModel: BaseViewModel
        get() = subscriptionViewModel.value

    @Composable
    override fun ComposeView() {
        ScreenContainer {
            Column {
                PurchasesContent()
                FetchPremiumStatusContent()
                PremiumStatusResponseContent()
                SubscriptionRequestContent()
                PostSubscriptionContent()
                SubscriptionResponseContent()
                UpgradeContent()
            }
        }
    }

    @Composable
    fun PurchasesContent() {
        val purchases by localViewModel.value.purchases.observeAsState()

        Column {
            StyledText(
                text = "Current Purchases",
                style = TypographyStyle(TypographyToken.headlineSmall)
            )
            VerticalSpacer()

            // A null list and an empty list both show the placeholder text.
            if (!purchases.isNullOrEmpty()) {
                purchases?.forEach {
                    StyledText(
                        text = it.toString(),
                        style = CustomTextStyle(size = FontSize.tiny)
                    )
                    VerticalSpacer()
                }
            } else {
                StyledText(
                    text = "No Purchases.",
                    style = CustomTextStyle(size = FontSize.tiny)
                )
                VerticalSpacer()
            }
        }
    }

    @Composable
    fun FetchPremiumStatusContent() {
        val message by subscriptionViewModel.value.premiumStatusResponse.collectAsState()

        // Assigned during composition, so every recomposition adds a fresh timestamp even when the
        // message is unchanged.
        premiumStatusState.value = currentTimestamp() + message

        ActionButton("GET user/premiumstatus") {
            subscriptionViewModel.value.fetchPremiumStatus()
        }
    }

    @Composable
    fun PremiumStatusResponseContent() {
        Column {
            StyledText(
                text = "GET Response (user/premiumstatus)",
                style = TypographyStyle(TypographyToken.headlineSmall)
            )
            VerticalSpacer()
            StyledText(
                text = premiumStatusState.value.toString(),
                style = CustomTextStyle(size = FontSize.tiny)
            )
            VerticalSpacer()
        }
    }

    @Composable
    fun SubscriptionRequestContent() {
        Column {
            StyledText(
                text = "POST Request Data (subscriptions/app)\"",
                style = TypographyStyle(TypographyToken.headlineSmall)
            )
            VerticalSpacer()
            StyledText(
                text = postRequestState.value.toString(),
                style = CustomTextStyle(size = FontSize.tiny)
            )
            VerticalSpacer()
        }
    }

    @Composable
    fun SubscriptionResponseContent() {
        Column {
            StyledText(
                text = "POST Response (subscriptions/app)\"",
                style = TypographyStyle(TypographyToken.headlineSmall)
            )
            VerticalSpacer()
            StyledText(
                text = purchasesState.value.toString(),
                style = CustomTextStyle(size = FontSize.tiny)
            )
            VerticalSpacer()
        }
    }

    @Composable
    fun PostSubscriptionContent() {
        // Reads the LiveData value without observing it, so only the first purchase as of this
        // composition is used.
        val subscription = localViewModel.value.purchases
            .value?.firstOrNull()?.let { Subscription.fromGooglePurchase(it) }

        if (subscription != null) {
            // Collected only while a subscription exists; with no purchase the flow is not
            // collected and no POST button is shown.
            val message by subscriptionViewModel.value.subscriptionResponse.collectAsState()

            postRequestState.value = subscription
            purchasesState.value = currentTimestamp() + message

            ActionButton("POST subscriptions/app") {
                subscriptionViewModel.value.postSubscription(subscription)
            }
        } else {
            // Clears any earlier request and replaces the response with a timestamped notice, so
            // stale data is not shown after the purchases disappear.
            postRequestState.value = null
            purchasesState.value = currentTimestamp() + "Couldn't get local subscription data."
        }
    }

    @Composable
    fun UpgradeContent() {
        ActionButton("Upgrade") {
            // Needs the hosting activity, so the click must happen while the fragment is attached.
            localViewModel.value.startUpgrade(requireActivity())
        }
    }

    companion object {
        const val NO_FLAGS = 0

        /**
         * Builds "Timestamp: " plus the formatted current time and a trailing newline. For
         * example, a result of "Timestamp: <time>\n" followed by the message "ok" shows the time
         * on one line and "ok" on the next.
         */
        fun currentTimestamp(): String {
            return "Timestamp: ${DateFormats.timestampFormat.format(Date(TimeProvider.currentTimeMillis()))}\n"
        }
    }
}
