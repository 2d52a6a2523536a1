/*
 * Sends PaywallAction.LoadingFinished to the view model for every value of the loading flow,
 * whatever that value is.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class StateUpdateLambda(
    val store: PaywallViewModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        store.billingClientWrapper.loadingFlow.collectLatest {
            store.send(PaywallAction.LoadingFinished)
        }
    }
}
