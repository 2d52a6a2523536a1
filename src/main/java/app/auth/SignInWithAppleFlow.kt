/*
 * Builds the Apple sign-in flow that SignInWithAppleUseCase returns, using that use case's
 * settings, logger and handleLogin. On collection it emits Loading, prepares an OAuth provider for
 * apple.com, then either resumes Firebase's pending sign-in or launches the provider from the
 * Activity found in the given context. The signed-in user goes to handleLogin; a missing user, a
 * cancellation or another web error becomes a Failed state.
 */
package app.auth

import android.app.Activity
import android.content.ContextWrapper
import com.jalrezo.masterapp.enums.LogLevel
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthWebException
import com.google.firebase.auth.OAuthProvider
import app.account.DisplayOption
import app.resource.AccountDeleteState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import java.util.Locale

class SignInWithAppleFlow internal constructor(
  private val handler: SignInWithAppleUseCase,
  private val params: ContextParams2,
) {

  operator fun invoke() = flow<AccountDeleteState> {
    emit(AccountDeleteState.Loading)
    val providerBuilder = OAuthProvider.newBuilder("apple.com")
    // Requests the user's e-mail and name from Apple.
    providerBuilder.setScopes(listOf("email", "name"))
    // Sends only the default locale's language code, e.g. "de" for Locale.GERMANY.
    providerBuilder.addCustomParameter("locale", Locale.getDefault().language)
    val provider = providerBuilder.build()
    val auth = handler.dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth

    // Resume a sign-in that is still pending, otherwise start a new one from the hosting activity
    val task: Task<AuthResult> = auth.pendingAuthResult ?: run {
      var context = params.context
      // Unwraps ContextWrapper layers until an Activity is reached; meeting a non-wrapper first
      // throws IllegalStateException.
      while (true) {
        if (context !is ContextWrapper) {
          throw IllegalStateException("Permissions should be called in the context of an Activity")
        }
        if (context is Activity) {
          break
        }
        context = context.baseContext
      }
      // The loop only exits on an Activity, so this cast always succeeds.
      auth.startActivityForSignInWithProvider(context as Activity, provider)
    }

    // Only FirebaseAuthWebException is caught; any other failure from await propagates out of the
    // flow.
    try {
      val result = task.await()
      val user = result.user
      if (user != null) {
        emit(handler.handleLogin(user, DisplayOption.apple))
      } else {
        emit(AccountDeleteState.Failed(SignInNoUserState))
      }
    } catch (e: FirebaseAuthWebException) {
      // This code marks the user closing the web sign-in, so it is reported as
      // SignInCancelledState rather than SignInErrorState.
      if (e.errorCode == "ERROR_WEB_CONTEXT_CANCELED") {
        handler.logRepository.log(
          message = "User cancelled Apple sign in",
          level = LogLevel.debug,
          module = "SignInWithAppleUseCase",
        )
        emit(AccountDeleteState.Failed(SignInCancelledState))
      } else {
        handler.logRepository.log(
          message = "An error occurred logging in with apple: ${e.message}",
          level = LogLevel.debug,
          module = "SignInWithAppleUseCase",
        )
        emit(AccountDeleteState.Failed(SignInErrorState(e)))
      }
    }
  }
}
