package app.logs

import androidx.lifecycle.viewModelScope
import app.data.dao.LogRepository
import app.media.SharedDelegate
import app.state2.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Holds LogsState, which starts with null logs and false.
 */
class LogViewModel(
    val logRepository: LogRepository
) : BaseViewModel<LogsState>(LogsState(null, false), SharedDelegate(9)) {
    init {
        viewModelScope.launch {
            // Started in viewModelScope, so it ends when the view model is cleared.
            LogEventsObserver(this@LogViewModel)
        }
    }
}
