/*
 * Suspends collecting the flow, calling onEffect for every emitted value.
 */
package app.avatar

import kotlinx.coroutines.flow.Flow

internal suspend fun EffectCollector(
    effects: Flow<*>,
    onEffect: () -> Unit,
) {
    effects.collect { onEffect() }
}
