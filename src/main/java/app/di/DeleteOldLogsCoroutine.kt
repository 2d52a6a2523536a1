/*
 * Deletes old logs and, on a SampleBatchResult, logs its data as the deleted count.
 */
package app.di

import android.util.Log
import app.resource.AccountDeleteState

suspend fun StartupViewModel.deleteOldLogs() {
    logRepository.deleteOldLogs(Unit).let {
        if (it is AccountDeleteState.SampleBatchResult) {
            Log.v("DBLOG", "deleted ${it.data} old logs")
        }
    }
}
