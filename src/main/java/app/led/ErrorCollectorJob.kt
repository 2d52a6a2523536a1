/*
 * Suspends until the flow completes, handing every value to ErrorEffectCollector.
 */
package app.led

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.Flow

suspend fun errorCollectorJob(
    flow: Flow<Any?>,
    context: Context,
    snackbarState: SnackbarHostState
) = flow.collect(ErrorEffectCollector(context, snackbarState))
