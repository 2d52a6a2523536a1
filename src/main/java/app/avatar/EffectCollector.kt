package app.avatar

import app.abv.recording.ActionEventCollector
import kotlinx.coroutines.flow.Flow

/**
 * Runs until the collecting coroutine is cancelled; each emission calls onEffect.
 */
internal suspend fun EffectCollector(
    effects: Flow<*>,
    onEffect: () -> Unit,
) {
    effects.collect(ActionEventCollector(1, onEffect))
}
