package app.ui.compose

import com.jalrezo.masterapp.iap.PaywallReason
import kotlinx.coroutines.flow.Flow

/**
 * Logs the on-appear tracking key of [reason], if it has one, and then
 * collects [feedId] with a [FeedEffectCollector] that handles close effects.
 */
internal suspend fun OnAppearEffectsCollector(
    reason: PaywallReason,
    feedId: Flow<Any?>,
    options: SubscriptionStore,
    trackingKey: String?,
    onFinished: () -> Unit,
) {
    // Logged once before collection starts, not per emitted value.
    reason.trackingKeyOnAppear
        ?.let {
            options.analytics.logEvent(null, it)
        }


    // Suspends until the flow completes; each value logs trackingKey, clears loading and calls
    // onFinished.
    feedId.collect(
        FeedEffectCollector(
            trackingKey,
            options,
            onFinished,
            0,
        ),
    )
}
