package app.profile

import android.app.Activity
import com.jalrezo.masterapp.enums.LogLevel
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.OAuthProvider
import app.account.DisplayOption
import app.auth.ContextParams
import app.auth.SignInParams
import app.result.DataResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import java.util.Locale

/**
 * Deletes the signed-in account after re-authenticating it with the method it was created with. On
 * a missing user or credential it emits an error event instead.
 */
suspend fun ManageAccountViewModel.deleteAccountCoroutine(activity: Activity, idToken: String?) {
    val currentUser = dataStoreRepository.firebaseEnvironment.first().firebaseAuth.currentUser
    if (currentUser == null) {
        sendEvent(UpdateEmail(isError = true))
        return
    }

    // Loading is switched on only once a user exists, so every later exit path must switch it off
    // again.
    sendEvent(UpdateLoading(true))

    val loginType = dataStoreRepository.loginType.first()

    // Re-authentication is required before the account can be deleted
    val credential: AuthCredential? = when (loginType) {
        DisplayOption.EMAIL -> {
            val email = currentUser.email
            // For email accounts idToken is passed as the password; without it no credential can
            // be built.
            if (email != null && idToken != null) {
                EmailAuthProvider.getCredential(email, idToken)
            } else {
                null
            }
        }

        DisplayOption.GOOGLE -> {
            val validationResult = reauthUseCase(ContextParams(activity))
            if (validationResult is DataResult.Success) {
                validationResult.data.credential
            } else {
                null
            }
        }

        DisplayOption.APPLE -> {
            val provider = OAuthProvider.newBuilder("apple.com")
                .setScopes(listOf("email", "name"))
                .addCustomParameter("locale", Locale.getDefault().language)
                .build()
            // Opens the provider's sign-in screen over the activity and suspends until it
            // finishes; a failure here throws rather than yielding null.
            currentUser.startActivityForReauthenticateWithProvider(activity, provider).await().credential
        }

        // No stored login type means no credential, which falls through to the logged error below.
        null -> null
    }

    if (credential != null) {
        val authParams = SignInParams(credential)

        // Every emitted result clears loading; only non-success results also flag an error.
        deleteAccountUseCase(authParams).collect { result ->
            if (result !is DataResult.Success) {
                sendEvent(UpdateEmail(isError = true))
            }
            sendEvent(UpdateLoading(false))
        }
    } else {
        logRepository.log(
            "Delete account failed: No auth credential",
            LogLevel.error,
            "ManageAccountViewModel",
            null
        )

        sendEvent(UpdateEmail(isError = true))
        sendEvent(UpdateLoading(false))
    }
}
