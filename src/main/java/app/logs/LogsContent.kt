/*
 * Provides the log viewer's top bar and entry list, both reading the same LogsState. The bar's
 * delete and export buttons run their jobs on the IO dispatcher inside the view model's scope, so
 * the work stays off the main thread and outlives the composable. The list shows whatever logs the
 * state holds.
 */
package app.logs

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The log viewer's bar (written for LogsScreen, whose lowered bar lambda merged other screens'): close,
 * and while there are entries, delete them all (LogsSyncJob) and export them as CSV (LogCsvExporter).
 */
@Composable
fun LogsTopBar(onClose: () -> Unit, viewModel: LogViewModel, context: Context, state: State<LogsState>) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onClose) { Text(stringResource(R.string.support_close)) }
        Text(stringResource(R.string.debug_menu_logs), Modifier.weight(1f))
        // A null log list and an empty one both hide delete and export, so neither job runs with
        // nothing to act on.
        if (!state.value.logs.isNullOrEmpty()) {
            // Launched from the view model's scope on IO, so a delete keeps running if the viewer
            // closes meanwhile.
            TextButton(onClick = { viewModel.viewModelScope.launch(Dispatchers.IO) { LogsSyncJob(viewModel).run() } }) {
                Text(stringResource(R.string.logs_delete))
            }
            TextButton(onClick = { viewModel.viewModelScope.launch(Dispatchers.IO) { LogCsvExporter(context, viewModel).export() } }) {
                Text(stringResource(R.string.export_logs))
            }
        }
    }
}

/** The stored log lines, newest first, each with its time. */
@Composable
fun LogsList(state: State<LogsState>, padding: PaddingValues) {
    LazyColumn(Modifier.padding(padding)) {
        // A null log list shows as empty, and an entry without a formatted date shows an empty
        // line above its text.
        items(state.value.logs.orEmpty()) { log ->
            Text(log.formattedDate.orEmpty(), Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            Text(log.text, Modifier.padding(horizontal = 16.dp))
            HorizontalDivider()
        }
    }
}
