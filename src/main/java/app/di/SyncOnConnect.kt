package app.di

import com.jalrezo.masterapp.MasterApp
import app.data.sync.ConnectionState
import kotlinx.coroutines.flow.first

/**
 * Runs a sync when the state is [ConnectionState.CONNECTED] and the data store holds a value.
 */
class SyncOnConnect(
    private val connectionState: ConnectionState,
    private val app: MasterApp
)
{
    suspend fun onConnected(){
        when(connectionState){
            ConnectionState.CONNECTED -> {
                // Syncs only when a current user is stored; the first emission is taken once, not
                // observed.
                app.dataStoreRepository.authorizedUserUuidFlow.first()
                    ?.let { app.syncService.sync() }
            }

            else -> {}
        }
    }
}
