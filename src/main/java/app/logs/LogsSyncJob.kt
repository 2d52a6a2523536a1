/*
 * Runs LogDaoQuery(2) as a database transaction on the log DAO's database, which it reaches
 * through the view model's repository.
 */
package app.logs

import app.data.db.transaction.DbTransactions
import app.data.repository.LogRepositoryImpl
import com.jalrezo.masterapp.data.db.dao.LogDaoQuery

class LogsSyncJob(
    private val viewModel: LogViewModel,
) {

    suspend fun run() {
        // Throws ClassCastException for any repository type other than LogRepositoryImpl.
        val logDao = (viewModel.logRepository as LogRepositoryImpl).logDao
        DbTransactions.perform(LogDaoQuery(2), logDao.database, false, true)
    }
}
