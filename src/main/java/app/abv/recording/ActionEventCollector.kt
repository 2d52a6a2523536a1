package app.abv.recording

import app.dialog.DialogEvent
import app.list.ListEvent
import app.overview.OverviewEvent
import kotlinx.coroutines.flow.FlowCollector

class ActionEventCollector<T>(
    private val kind: Int,
    private val action: () -> Unit
) : FlowCollector<T> {
    // kind selects which single-instance event this collector reacts to
    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override suspend fun emit(value: T) {
        // Each kind expects exactly one singleton value; a cast failure throws ClassCastException,
        // and a mismatched value throws NoWhenBranchMatchedException.
        when (kind) {
            0 -> if (value as SettingsFlowAdapter == SettingsFlowAdapter) action() else throw NoWhenBranchMatchedException()
            1 -> if (value as OverviewEvent == OverviewEvent) action() else throw NoWhenBranchMatchedException()
            2 -> if (value as DialogEvent == DialogEvent) action() else throw NoWhenBranchMatchedException()
            else -> if (value as ListEvent == ListEvent) action() else throw NoWhenBranchMatchedException()
        }
    }
}
