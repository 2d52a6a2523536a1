/*
 * Exposes Apple sign-in as a use case: the constructor hands every dependency to BaseLoginUseCase,
 * and each execute call creates a fresh SignInWithAppleFlow around this instance and the given
 * context.
 */
package app.auth

import app.resource.AccountDeleteState
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import app.data.dao.LogRepository
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SignInWithAppleUseCase(
  dispatcher: CoroutineDispatcher,
  dataStoreRepository: SettingsRepository,
  logRepository: LogRepository,
  analyticsLogger: AnalyticsLogger,
  projectDao: ProjectEntityDaoImpl,
  registerDeviceUseCase: RegisterDeviceUseCase,
) : BaseLoginUseCase<ContextParams2>(dispatcher, dataStoreRepository, logRepository, analyticsLogger, projectDao, registerDeviceUseCase) {

  /**
   * The flow is cold, so the provider launch happens only when it is collected.
   */
  override fun execute(input: ContextParams2): Flow<AccountDeleteState> {
    return SignInWithAppleFlow(this, input)()
  }
}
