package app.auth

import app.account.DisplayOption
import app.data.dao.LogRepository
import app.logging.DeviceLog
import app.result.AccountDeleteState
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import app.ui.compose.FlowAdapter
import com.jalrezo.masterapp.data.db.dao.MarkerDao
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await

/**
 * Signs in through a Google credential and then Firebase, reporting progress and the outcome as
 * AccountDeleteState values.
 */
class GoogleSignInUseCase(
    handler: CoroutineDispatcher,
    dataStoreRepository: SettingsRepository,
    logRepository: LogRepository,
    analytics: AnalyticsLogger,
    noteDao: MarkerDao,
    connectivityManager: UpdateViewModel,
    private val googleCredentialUseCase: app.auth.GoogleCredentialUseCase
) : app.auth.BaseLoginUseCase(handler, dataStoreRepository, logRepository, analytics, noteDao, connectivityManager) {
    override fun execute(parameters: ContextParams3) =
        FlowAdapter<AccountDeleteState> {
            emit(AccountDeleteState.Loading)
            // Only a SampleBatchResult carries a credential; Failed and Success pass through
            // unchanged, Idle and Loading emit nothing more.
            when (val result = googleCredentialUseCase.executeSafely(ContextParams(parameters.context))) {
                is AccountDeleteState.Failed -> emit(result)
                is AccountDeleteState.Success -> emit(result)
                is AccountDeleteState.Idle -> {}
                AccountDeleteState.Loading -> {}
                is AccountDeleteState.SampleBatchResult -> {
                    try {
                        // await suspends until Firebase finishes; any exception other than the
                        // three caught below escapes the flow.
                        val firebaseAuthResult = FirebaseEnvironment.getInstance(dataStoreRepository)
                            .firebaseAuth.signInWithCredential(result.data.authCredential)
                            .await()
                        // A completed sign-in with no user still counts as a failure, so the flow
                        // never ends on Loading.
                        firebaseAuthResult.user?.let { user ->
                            emit(user.handleLogin(DisplayOption.google))
                        } ?: run {
                            emit(AccountDeleteState.Failed(MeasurementBindingBase.selector))
                        }
                    } catch (e: FirebaseAuthInvalidUserException) {
                        // Each Firebase error is logged under the "SIWG" tag before its own
                        // failure is emitted, so logs tell the three causes apart.
                        DeviceLog.log(
                            logRepository,
                            "Received invalid user exception when logging in with Google: ${e.message}",
                            LogLevel.error,
                            "SIWG"
                        )
                        emit(AccountDeleteState.Failed(UuidQuery.selector))
                    } catch (e: FirebaseAuthInvalidCredentialsException) {
                        DeviceLog.log(
                            logRepository,
                            "Received invalid credentials exception when logging in with Google: ${e.message}",
                            LogLevel.error,
                            "SIWG"
                        )
                        // Invalid credentials get a failure distinct from the invalid-user case.
                        emit(
                            AccountDeleteState.Failed(RelationFetcher.selector)
                        )
                    } catch (e: FirebaseAuthUserCollisionException) {
                        DeviceLog.log(
                            logRepository,
                            "Received user collision exception when logging in with Google: ${e.message}",
                            LogLevel.error,
                            "SIWG"
                        )
                        // A collision gets its own failure, separate from the credential errors.
                        emit(AccountDeleteState.Failed(MapFieldContinuation.selector))
                    }
                }
            }
        }
}
