/*
 * Builds a composable key-value row whose key is the instrument status title and whose value is
 * the pending connection state's title, both resolved when the row composes.
 */
package app.common2

import android.content.Context
import androidx.compose.runtime.Composable
import app.project.viewmodel.KeyValueRow
import app.resources.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentConnectionState

fun pendingStatusLabel(context: Context): @Composable () -> Unit = {
    KeyValueRow(
        key = stringResource(R.string.instrument_status_title),
        value = context.getString(InstrumentConnectionState.pending.title),
    )
}
