/*
 * Maps each effect from the flow to one navigation callback: Back closes, Settings goes to the
 * device-limit callback, and Close goes to logout. Collection suspends until the flow ends or the
 * caller is cancelled.
 */
package app.account2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class EffectCollector(
    private val flow: Flow<Any>,
    private val onClose: () -> Unit,
    private val onTooManyDevices: () -> Unit,
    private val onLogout: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect {
            // A value that is not an AccountEvent throws ClassCastException and ends the
            // collection.
            when (it as AccountEvent) {
                AccountEvent.Back -> onClose()
                AccountEvent.Settings -> onTooManyDevices()
                AccountEvent.Close -> onLogout()
            }
        }
    }
}
