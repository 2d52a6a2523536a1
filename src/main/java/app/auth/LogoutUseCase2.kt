/*
 * Runs the sign-out check as a flow of AccountDeleteState values, starting with Loading. It reads
 * the stored login type and then the current Firebase user, and emits a Failed state with a
 * LogoutReason as soon as either is missing. When both exist, it emits the result of handleLogin
 * from the base class. A FirebaseAuthException from that call is logged, sent to analytics and
 * reported as SilentLogout.
 */
package app.auth

import app.data.dao.LogRepository
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl
import com.jalrezo.masterapp.enums.LogLevel
import com.google.firebase.auth.FirebaseAuthException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.resource.AccountDeleteState

class LogoutUseCase2
@Inject
constructor(
  dispatcher: CoroutineDispatcher,
  dataStoreRepository: SettingsRepository,
  logRepository: LogRepository,
  analytics: AnalyticsLogger,
  projectDao: ProjectEntityDaoImpl,
  registerDeviceUseCase: RegisterDeviceUseCase,
) : BaseLoginUseCase<Unit>(
  dispatcher,
  dataStoreRepository,
  logRepository,
  analytics,
  projectDao,
  registerDeviceUseCase,
) {
  // Each reason is the payload of a Failed state that execute emits on a separate early exit.
  sealed class LogoutReason {
    data object LoginTypeUnknown : LogoutReason()

    data object SilentLogout : LogoutReason()

    data object UserNotFound : LogoutReason()
  }

  override fun execute(parameters: Unit): Flow<AccountDeleteState> = flow {
    emit(AccountDeleteState.Loading)
    // Only the first value of each settings flow is read, so the check uses the state stored at
    // collection time.
    val displayOption = dataStoreRepository.loginTypeFlow.first()
    if (displayOption == null) {
      emit(AccountDeleteState.Failed(LogoutReason.LoginTypeUnknown))
      return@flow
    }
    val user = dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth.currentUser
    if (user == null) {
      emit(AccountDeleteState.Failed(LogoutReason.UserNotFound))
      return@flow
    }

    try {
      // Exceptions other than FirebaseAuthException are not caught here and end the flow with that
      // error.
      emit(handleLogin(user, displayOption))
    } catch (e: FirebaseAuthException) {
      // An auth failure during login is reported as a silent logout.
      logRepository.log(
        "Silent logout happened. $e",
        LogLevel.info,
        "UserRepository",
      )

      analytics.logEvent(null, "silent_logout")
      emit(AccountDeleteState.Failed(LogoutReason.SilentLogout))
    }
  }
}
