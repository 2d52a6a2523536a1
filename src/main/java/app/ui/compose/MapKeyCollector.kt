/*
 * For each emitted map, forwards downstream the value stored under a key taken from the
 * repository's preference keys: trialFlow for kind 0, productsFlow for any other kind, and null
 * when that key is absent.
 */
package app.ui.compose

import kotlinx.coroutines.flow.FlowCollector

internal class MapKeyCollector(
    private val downstream: FlowCollector<Any?>,
    private val repository: SubscriptionRepository,
    /** Selects which key is looked up in each emitted map. */
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> downstream.emit((value as Map<Any?, Any?>)[repository.preferenceKeys.trialFlow])
            else -> downstream.emit((value as Map<Any?, Any?>)[repository.preferenceKeys.productsFlow])
        }
    }
}
