/*
 * Reads the current Firebase user from the first environment the provider emits and reports it to
 * the screen as a login success or failure effect.
 */
package app.login

import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.flow.first

internal suspend fun LoginViewModel.CurrentUserLoader() {
    firebaseAnalyticsTracker.executeSafely(Unit)
    val environment: FirebaseEnvironment = firebaseEnvironmentProvider.environment.first()
    val currentUser = environment.firebaseAuth.currentUser
    if (currentUser != null) {
        sendEffect(LoginSuccessResult(currentUser))
    } else {
        sendEffect(LoginFailedResult(Throwable("No user found")))
    }
}
