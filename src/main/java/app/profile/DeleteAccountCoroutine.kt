/*
 * Deletes the signed-in account as a ManageAccountViewModel extension: it reads the current user
 * and the stored login type, builds a re-authentication credential for e-mail, Google or Apple
 * sign-in, then collects DeleteAccountCollector with that credential. Loading is raised once a
 * user exists. It is cleared when no credential can be built or when a non-Loading result arrives.
 * Outcomes reach the screen only through sendEvent and sendEffect.
 */
package app.profile

import android.app.Activity
import com.jalrezo.masterapp.enums.LogLevel
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.OAuthProvider
import app.account.DisplayOption
import app.auth.DeleteAccountCollector
import app.auth.SignInParams
import app.errors.toErrorMessage
import app.resource.AccountDeleteState
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import java.util.Locale

suspend fun ManageAccountViewModel.deleteAccountCoroutine(activity: Activity, idToken: String?) {
    // Takes one snapshot of the auth environment. A missing user shows the error alert before
    // loading is raised, so there is no loading flag to clear.
    val currentUser = dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth.currentUser
    if (currentUser == null) {
        sendEvent(UpdateShowErrorAlert(true))
        return
    }

    sendEvent(UpdateLoading(true))

    // A null login type falls to the null branch below and ends in the no-credential error path.
    val loginType = dataStoreRepository.loginTypeFlow.first()

    // Re-authentication is required before the account can be deleted
    val credential: AuthCredential? = when (loginType) {
        DisplayOption.email -> {
            val email = currentUser.email
            // The idToken argument serves as the password here; without it, or without an e-mail
            // on the user, no credential is built.
            if (email != null && idToken != null) {
                EmailAuthProvider.getCredential(email, idToken)
            } else {
                null
            }
        }

        DisplayOption.google -> {
            // Only a SampleBatchResult carries a usable credential; any other state becomes null.
            val validationResult = reauthUseCase.executeSafely(activity)
            if (validationResult is AccountDeleteState.SampleBatchResult) {
                validationResult.data as AuthCredential
            } else {
                null
            }
        }

        DisplayOption.apple -> {
            // The locale parameter passes the device language code to the provider's sign-in page.
            val provider = OAuthProvider.newBuilder("apple.com")
                .setScopes(listOf("email", "name"))
                .addCustomParameter("locale", Locale.getDefault().language)
                .build()
            // Opens the provider's sign-in screen over the activity and suspends until it
            // finishes; a failure or cancellation of that screen yields null.
            try {
                currentUser.startActivityForReauthenticateWithProvider(activity, provider).await().credential
            } catch (e: Exception) {
                // Rethrows if this coroutine itself was cancelled, so only a failed or cancelled
                // sign-in screen turns into null.
                currentCoroutineContext().ensureActive()
                null
            }
        }

        null -> null
    }

    if (credential != null) {
        val authParams = SignInParams(credential)

        // Every emitted result clears loading; only non-success results also flag an error.
        // A failing step (wrong password, backend error) ends the flow in an error state.
        DeleteAccountCollector(deleteAccountUseCase, authParams).catch { emit(AccountDeleteState.Error(it.toErrorMessage())) }.collect { result ->
            if (result == AccountDeleteState.Loading) return@collect
            // Any finished state other than SampleBatchResult counts as failure, including the
            // Error that catch emits above.
            if (result !is AccountDeleteState.SampleBatchResult) {
                sendEvent(UpdateShowErrorAlert(true))
            } else {
                sendEffect(ProfileEffect.AccountDeleted)
            }
            sendEvent(UpdateLoading(false))
        }
    } else {
        // Reached for a null login type, a missing e-mail or password, or a failed Google or Apple
        // re-authentication.
        logRepository.log(
            "Delete account failed: No auth credential",
            LogLevel.error,
            "ManageAccountViewModel",
            null
        )

        sendEvent(UpdateShowErrorAlert(true))
        sendEvent(UpdateLoading(false))
    }
}
