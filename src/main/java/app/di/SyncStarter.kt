/*
 * Runs the app's sync service once, with no checks.
 */
package app.di

import com.jalrezo.masterapp.MasterApp

class SyncStarter(
    private val app: MasterApp
)
{
    suspend fun start(){
        app.syncService.sync()
    }
}
