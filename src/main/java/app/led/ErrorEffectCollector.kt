/*
 * Flow collector that shows the error_message string as a snackbar for each
 * LedIntensityUpdateFailed it receives.
 */
package app.led

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.FlowCollector

class ErrorEffectCollector(
    private val context: Context, private val snackbarState: SnackbarHostState
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value fails the cast with ClassCastException; showSnackbar suspends until the
        // snackbar is dismissed, so later emissions wait.
        @Suppress("REDUNDANT_ELSE_IN_WHEN") when (value as LedIntensityUpdateFailed) {
            is LedIntensityUpdateFailed -> {
                val string1 = context.getString(R.string.error_message)
                snackbarState.showSnackbar(string1)
            }
        }
    }
}
