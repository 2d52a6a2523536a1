/*
 * Holds the logs screen state, which starts with null logs and false. Every event is cast to
 * UpdateLogs and its logs copied in, so any other event type throws ClassCastException. Creating
 * the view model starts the log observer.
 */
package app.logs

import androidx.lifecycle.viewModelScope
import app.data.dao.LogRepository
import app.state2.StateViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class LogViewModel(
    val logRepository: LogRepository
) : StateViewModel<LogsState>(LogsState(null, false), { state, event -> state.copy(logs = (event as UpdateLogs).logs) }) {
    /** The export outcomes, for the screen. */
    override val effect: Flow<ExportState> = super.effect.filterIsInstance()

    init {
        // Runs in viewModelScope, so the observer's coroutine is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            LogEventsObserver(this@LogViewModel).observe()
        }
    }
}
