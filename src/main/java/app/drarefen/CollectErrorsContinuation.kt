package app.drarefen

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.Flow

/**
 * Collects failed effects and shows them in the given snackbar host.
 */
suspend fun collectErrors(
    flow: Flow<Failed>,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    // Suspends for as long as the flow is active; callers should launch it in a scope tied to the
    // screen.
    flow.collect(ErrorMessageCollector(context, snackbarHostState))
}
