/*
 * Turns the first purchase from the subscription repository into a Subscription and posts it
 * through the billing API. Loading and response events are sent to the view model along the way.
 * Any failure, including having no purchase to send, ends up as formatted error details in the
 * POST response.
 */
package app.subscription

import app.data.serializers.fromPurchase
import app.errorhandling.toCommonError
import app.strings.getErrorPresentableDetails
import com.jalrezo.masterapp.data.model.remote.Subscription
import kotlinx.coroutines.flow.first

class SubscriptionPurchaseLoader(
    private val viewModel: SubscriptionViewModel
) {

    suspend fun load() {
        try {

            viewModel.sendEvent(UpdateIsLoading(isLoading = true))
            // The outer first() suspends until productsFlow emits once. The inner first() takes
            // that list's first element and throws NoSuchElementException on an empty list, which
            // the catch reports.
            val purchase = viewModel.subscriptionRepository
                .productsFlow
                .first()
                .first()
            val subscription = Subscription.fromPurchase(purchase)
            // The request data is sent before the POST, so the screen can show what was submitted
            // even if the post fails.
            viewModel.sendEvent(UpdatePostRequestData(subscription = subscription))
            val response = viewModel.billingManager.postSubscription(subscription)
            viewModel.sendEvent(UpdateIsLoading(isLoading = false))
            viewModel.sendEvent(
                UpdatePostResponse(response = response.toString())
            )
        } catch (t: Exception) {
            // As with the GET path, loading is cleared before the error is reported.
            viewModel.sendEvent(UpdateIsLoading(isLoading = false))
            val error = t.toCommonError()
            viewModel.sendEvent(
                UpdatePostResponse(
                    response = getErrorPresentableDetails(
                        StringBuilder("1-"),
                        error = error.code.value,
                        message = error.originalException.message
                    )
                )
            )
        }
    }
}
