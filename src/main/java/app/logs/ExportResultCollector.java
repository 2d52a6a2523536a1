/*
 * Flow collector that reacts to each export outcome. An ExportLogs value opens a share chooser for
 * the exported file, and an ExportFailed value shows a short snackbar with the error message. Any
 * other value throws NoWhenBranchMatchedException.
 */
package app.logs;

import android.content.Context;
import android.content.Intent;

import com.jalrezo.masterapp.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;

public final class ExportResultCollector implements FlowCollector {
    public final Context context;
    public final SnackbarHostState snackbarHost;

    public ExportResultCollector(Context context, SnackbarHostState snackbarHost) {
        this.context = context;
        this.snackbarHost = snackbarHost;
    }

    @Override
    public final Object emit(Object v, Continuation $completion) {
        ExportState it = (ExportState) v;
        if (it instanceof ExportLogs) {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.STREAM", ((ExportLogs) it).getFileUri());

            shareIntent.setType("*/*");
            // The chooser title comes from the export_logs string.
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.export_logs)));

        } else {
            if (!(it instanceof ExportFailed)) {
                throw new NoWhenBranchMatchedException();
            }
            // showSnackbar may suspend. When it returns COROUTINE_SUSPENDED, that marker is handed
            // straight back to the caller; otherwise emit returns Unit. A null message appears as
            // the text "null".
            Object obj = snackbarHost.showSnackbar("Exporting failed with an error " + ((ExportFailed) it).error.getMessage(), null, false, SnackbarDuration.Short, $completion);
            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
        }
        return Unit.INSTANCE;
    }
}
