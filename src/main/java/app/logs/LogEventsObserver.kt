/*
 * Streams the logEvent table into the view model, sending each list the database flow emits as an
 * UpdateLogs event.
 */
package app.logs

import app.data.db.DbFlows
import app.data.repository.LogRepositoryImpl
import com.jalrezo.masterapp.data.db.dao.LogDaoQuery

class LogEventsObserver(
    private val viewModel: LogViewModel,
) {

    suspend fun observe() {
        // Throws ClassCastException if the repository is not LogRepositoryImpl.
        val logDao = (viewModel.logRepository as LogRepositoryImpl).logDao
        val logs = DbFlows.createFlow(logDao.database, false, arrayOf("logEvent"), LogDaoQuery(1))
        @Suppress("UNCHECKED_CAST")
        logs.collect { viewModel.sendEvent(UpdateLogs(it as List<LogData>)) }
    }
}
