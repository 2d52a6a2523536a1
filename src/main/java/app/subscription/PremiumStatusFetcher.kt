/*
 * Asks the billing API for the premium status and reports the result to the view model. The call
 * is wrapped in loading events, and the response is sent either as its text or as formatted error
 * details.
 */
package app.subscription

import app.errorhandling.toCommonError
import app.strings.getErrorPresentableDetails

class PremiumStatusFetcher(
    private val viewModel: SubscriptionViewModel
) {

    suspend fun fetch() {
        try {
            viewModel.sendEvent(UpdateIsLoading(isLoading = true))
            // getOrThrow turns a failed Result into an exception, so API failures reach the catch
            // block.
            val response = viewModel.billingManager.fetchPremiumStatus().getOrThrow()
            viewModel.sendEvent(UpdateIsLoading(isLoading = false))
            viewModel.sendEvent(
                UpdateGetResponse(response = response.toString())
            )
        } catch (t: Exception) {
            // Loading is cleared on the failure path too, so the indicator never stays on after an
            // error.
            viewModel.sendEvent(UpdateIsLoading(isLoading = false))
            val error = t.toCommonError()
            viewModel.sendEvent(
                UpdateGetResponse(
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
