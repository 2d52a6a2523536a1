/*
 * Turns profile effects from a flow into snackbars or callbacks. emit casts every value to
 * ProfileEffect, so emitting anything else throws ClassCastException. The three change effects
 * only show a localized snackbar. Completed, SignedOut and SetAvatar only call their callback, and
 * AccountDeleted does both.
 */
package app.profile

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.FlowCollector

/** The profile's one-off effects: a change confirmed, the account deleted, the sheet done, signed out, the avatar page asked for. */
enum class ProfileEffect { PasswordChanged, NameChanged, EmailChanged, AccountDeleted, Completed, SignedOut, SetAvatar }

/**
 * onSetAvatar defaults to a no-op, so SetAvatar does nothing unless a callback is passed.
 */
class ProfileEffectHandler(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val onCompleted: () -> Unit,
    private val onSignedOut: () -> Unit,
    private val onSetAvatar: () -> Unit = {},
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        handleEvent(value as ProfileEffect)
    }

    suspend fun handleEvent(effect: ProfileEffect) {
        when (effect) {
            ProfileEffect.PasswordChanged -> snackbarHostState.showSnackbar(
                context.getString(R.string.password_changed_snackbar)
            )

            ProfileEffect.NameChanged -> snackbarHostState.showSnackbar(
                context.getString(R.string.name_changed_snackbar)
            )

            ProfileEffect.EmailChanged -> snackbarHostState.showSnackbar(
                context.getString(R.string.email_changed_snackbar)
            )

            ProfileEffect.AccountDeleted -> {
                // showSnackbar suspends until the snackbar is dismissed, so onCompleted runs only
                // after the deletion message is gone.
                snackbarHostState.showSnackbar(
                    context.getString(R.string.delete_account_successful_snackbar)
                )
                onCompleted()
            }

            ProfileEffect.Completed -> onCompleted()

            ProfileEffect.SignedOut -> onSignedOut()

            ProfileEffect.SetAvatar -> onSetAvatar()
        }
    }
}
