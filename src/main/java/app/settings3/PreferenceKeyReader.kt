/*
 * Reads one value from each preferences snapshot, choosing which stored key to read by mode.
 */
package app.settings3

import android.util.Base64
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.jalrezo.masterapp.MasterApp
import kotlinx.coroutines.flow.FlowCollector

class PreferenceKeyReader(
    private val source: FlowCollector<Any?>,
    private val key: String,
    private val mode: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Any mode other than 0 emits the raw string stored under deviceNameBySerial followed by
        // the key.
        when (mode) {
            // Mode 0 reads a Base64 string under a key prefixed with the package name and emits
            // its decoded bytes, or null when it is absent.
            0 -> {
                val raw = value.get(stringPreferencesKey("${MasterApp.appContext.packageName}.encryptionKey.$key"))
                source.emit(raw?.let { Base64.decode(it, Base64.DEFAULT) })
            }
            else -> source.emit(value.get(stringPreferencesKey("deviceNameBySerial$key")))
        }
    }
}
