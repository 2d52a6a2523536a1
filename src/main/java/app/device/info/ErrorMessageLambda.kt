/*
 * Suspends until the flow completes, showing one generic error snackbar per Failed, one at a time.
 */
package app.device.info

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.Flow

suspend fun collectErrorMessages(
    context: Context,
    flow: Flow<Failed>,
    snackbarState: SnackbarHostState,
) = flow.collect(ErrorMessageCollector(context, snackbarState))
