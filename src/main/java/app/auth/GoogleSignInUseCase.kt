/*
 * Signs a user in with Google by requesting a credential from GoogleCredentialUseCase, exchanging
 * it with the Firebase Auth instance of the current settings environment, and passing the
 * signed-in user to BaseLoginUseCase's handleLogin. The flow emits Loading first and then one
 * outcome state. Three Firebase Auth exceptions are logged and turned into failures.
 */
package app.auth

import android.app.Activity
import app.account.DisplayOption
import app.continuation.FlowUseCase
import app.data.dao.LogRepository
import app.resource.AccountDeleteState
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl
import com.jalrezo.masterapp.enums.LogLevel
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class GoogleSignInUseCase(
    dispatcher: CoroutineDispatcher,
    dataStoreRepository: SettingsRepository,
    logRepository: LogRepository,
    analytics: AnalyticsLogger,
    projectDao: ProjectEntityDaoImpl,
    registerDeviceUseCase: RegisterDeviceUseCase,
    private val googleCredentialUseCase: GoogleCredentialUseCase
) : BaseLoginUseCase<GoogleSignInUseCase.Params>(dispatcher, dataStoreRepository, logRepository, analytics, projectDao, registerDeviceUseCase) {

    /** The activity the account picker is shown from. */
    data class Params(val activity: Activity)

    override fun execute(input: Params): Flow<AccountDeleteState> = flow {
        /**
         * Loading is emitted before the credential request, so collectors can show progress while
         * the account picker is open.
         */
        emit(AccountDeleteState.Loading)
        // Only a result carries a credential; a failure passes through unchanged.
        when (val result = googleCredentialUseCase.executeSafely(input.activity)) {
            is AccountDeleteState.SampleBatchResult -> {
                try {
                    // first() reads the current Firebase environment once; later changes to that
                    // flow do not affect this sign-in.
                    val firebaseAuthResult = dataStoreRepository.firebaseEnvironmentFlow.first()
                        .firebaseAuth.signInWithCredential(result.data as AuthCredential)
                        .await()
                    // A successful sign-in that returns no user is reported as SignInNoUserState
                    // instead of calling handleLogin.
                    firebaseAuthResult.user?.let { user ->
                        emit(handleLogin(user, DisplayOption.google))
                    } ?: run {
                        emit(AccountDeleteState.Failed(SignInNoUserState))
                    }
                } catch (e: FirebaseAuthInvalidUserException) {
                    // Each handled exception is logged at error level under the "SIWG" tag and
                    // emitted as a failure wrapping it; other exceptions propagate out of the
                    // flow.
                    logRepository.log("Received invalid user exception when logging in with Google: ${e.message}", LogLevel.error, "SIWG")
                    emit(AccountDeleteState.Failed(SignInErrorState(e)))
                } catch (e: FirebaseAuthInvalidCredentialsException) {
                    logRepository.log("Received invalid credentials exception when logging in with Google: ${e.message}", LogLevel.error, "SIWG")
                    emit(AccountDeleteState.Failed(SignInErrorState(e)))
                } catch (e: FirebaseAuthUserCollisionException) {
                    logRepository.log("Received user collision exception when logging in with Google: ${e.message}", LogLevel.error, "SIWG")
                    emit(AccountDeleteState.Failed(SignInErrorState(e)))
                }
            }
            else -> emit(result)
        }
    }
}
