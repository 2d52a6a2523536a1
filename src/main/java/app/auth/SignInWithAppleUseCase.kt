package app.auth

import app.account.AccountDeleteState
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import app.data.dao.LogRepository
import com.jalrezo.masterapp.data.db.dao.MarkerDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Login handling, repositories and dependencies come from BaseLoginUseCase; this class only picks
 * the Apple flow.
 */
class SignInWithAppleUseCase(
  dispatcher: CoroutineDispatcher,
  dataStoreRepository: SettingsRepository,
  logRepository: LogRepository,
  analyticsLogger: AnalyticsLogger,
  markerDao: MarkerDao,
  authDependencies: AuthDependencies,
) : BaseLoginUseCase(dispatcher, dataStoreRepository, logRepository, analyticsLogger, markerDao, authDependencies) {

  /**
   * Parameters must be ContextParams2; any other type throws ClassCastException.
   */
  override fun execute(parameters: Any?): Flow<AccountDeleteState> {
    return SignInWithAppleFlow(this, parameters as ContextParams2)()
  }
}
