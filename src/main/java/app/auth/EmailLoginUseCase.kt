/*
 * Connects the e-mail login to the shared login base class. The constructor passes each dependency
 * on to BaseLoginUseCase. execute builds a new EmailLoginFlow for each call and passes the use
 * case itself, so the flow can reach the settings repository, the log repository and handleLogin.
 */
package app.auth

import app.data.dao.LogRepository
import app.resource.AccountDeleteState
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** The mail and password of an e-mail login; [isRegistering] creates the account first. */
data class EmailPasswordParams(val email: String, val password: String, val isRegistering: Boolean)

class EmailLoginUseCase(
    dispatcher: CoroutineDispatcher,
    dataStoreRepository: SettingsRepository,
    logRepository: LogRepository,
    analytics: AnalyticsLogger,
    projectDao: ProjectEntityDaoImpl,
    registerDeviceUseCase: RegisterDeviceUseCase
) : BaseLoginUseCase<EmailPasswordParams>(
    dispatcher = dispatcher,
    dataStoreRepository = dataStoreRepository,
    logRepository = logRepository,
    analytics = analytics,
    projectDao = projectDao,
    registerDeviceUseCase = registerDeviceUseCase
) {
    /**
     * Each call returns a new cold flow, and no auth request runs until that flow is collected.
     */
    override fun execute(input: EmailPasswordParams): Flow<AccountDeleteState> {
        return EmailLoginFlow(input, this).asFlow()
    }
}
