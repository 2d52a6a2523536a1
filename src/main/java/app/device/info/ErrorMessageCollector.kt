/*
 * Turns each Failed effect into a snackbar with one fixed error string; the throwable's details
 * are not shown.
 */
package app.device.info

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(
    private val context: Context,
    private val snackbarState: SnackbarHostState,
) : FlowCollector<Failed> {
    override suspend fun emit(value: Failed) {
        when (value) {
            is Failed -> {
                // showSnackbar suspends until the snackbar is dismissed, so the next emission
                // waits.
                snackbarState.showSnackbar(context.getString(R.string.error_message))
            }
        }
    }
}
