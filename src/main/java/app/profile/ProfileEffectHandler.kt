package app.profile

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.FlowCollector

class ProfileEffectHandler(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val onCompleted: () -> Unit,
    private val onSignedOut: () -> Unit
) : FlowCollector<SettingsEffect> {

    /**
     * Collecting a flow of effects routes each one through handleEvent, so effects run one at a
     * time in emission order.
     */
    override suspend fun emit(value: SettingsEffect) {
        handleEvent(value)
    }

    suspend fun handleEvent(effect: SettingsEffect) {
        when (effect) {
            is SettingsFlowAdapter -> snackbarHostState.showSnackbar(
                context.getString(R.string.password_changed_snackbar)
            )

            is DeleteContinuation -> snackbarHostState.showSnackbar(
                context.getString(R.string.name_changed_snackbar)
            )

            is DisconnectContinuation -> snackbarHostState.showSnackbar(
                context.getString(R.string.email_changed_snackbar)
            )

            is DecryptContinuation -> {
                // showSnackbar suspends until the snackbar is dismissed, so onCompleted runs only
                // after the user has seen the confirmation.
                snackbarHostState.showSnackbar(
                    context.getString(R.string.delete_account_successful_snackbar)
                )
                // Navigation happens after the message, since leaving first would drop the
                // snackbar with its host.
                onCompleted()
            }

            is EncryptContinuation -> onCompleted()

            is ComposableSingletons -> onSignedOut()
        }
    }
}
