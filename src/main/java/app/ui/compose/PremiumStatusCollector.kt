/*
 * Handles each premium value: it logs the value and stores it with setPremiumMember. When the
 * value is false, it collects refreshPremiumFlow and suspends until that flow completes.
 */
package app.ui.compose

import android.util.Log
import kotlinx.coroutines.flow.collect

internal class PremiumStatusCollector(
    private val viewModel: SubscriptionRepository,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        Log.d("SubVM", "collect latest hasPremium: $value")
        viewModel.dataStore.setPremiumMember(value)
        if (!value) {
            viewModel.refreshPremiumFlow.collect()
        }
    }
}
