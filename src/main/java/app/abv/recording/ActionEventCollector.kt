package app.abv.recording

import kotlinx.coroutines.flow.FlowCollector

class ActionEventCollector<T>(
    private val kind: Int,
    private val action: () -> Unit
) : FlowCollector<T> {
    // kind selects which single-instance event this collector reacts to (kind 0, the ABV recording
    // detail's close, is the one here; the other kinds' events belong to screens not in this build)
    override suspend fun emit(value: T) {
        // The kind expects exactly one singleton value; a cast failure throws ClassCastException,
        // and a mismatched value throws NoWhenBranchMatchedException.
        if (value as SettingsFlowAdapter == SettingsFlowAdapter) action() else throw NoWhenBranchMatchedException()
    }
}
