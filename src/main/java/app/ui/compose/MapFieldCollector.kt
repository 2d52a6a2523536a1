/*
 * For each emitted map, forwards downstream the value stored under a key taken from the store's
 * billing client wrapper: productsFlow for kind 0, purchasesFlow for any other kind, and null when
 * that key is absent.
 */
package app.ui.compose

import kotlinx.coroutines.flow.FlowCollector

internal class MapFieldCollector(
    private val downstream: FlowCollector<Any?>,
    private val store: PaywallViewModel,
    /** Selects which key is looked up in each emitted map. */
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> downstream.emit((value as Map<Any?, Any?>)[store.billingClientWrapper.productsFlow])
            else -> downstream.emit((value as Map<Any?, Any?>)[store.billingClientWrapper.purchasesFlow])
        }
    }
}
