/*
 * Turns each failed effect into a snackbar with one fixed error text; the carried throwable is
 * never shown.
 */
package app.drarefen

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a generic error message in the snackbar for every failed effect.
 */
class ErrorMessageCollector(
    val context: Context,
    val snackbarHostState: SnackbarHostState
) : FlowCollector<Failed> {
    override suspend fun emit(value: Failed) {
        when (value) {
            is Failed -> {
                val message = context.getString(R.string.error_message)
                // showSnackbar suspends until the snackbar is dismissed, so later failures wait
                // and appear one at a time.
                snackbarHostState.showSnackbar(
                    message = message
                )
            }
        }
    }
}
