package app.auth

import app.data.dao.LogRepository
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import app.state.AccountDeleteState
import com.jalrezo.masterapp.data.db.dao.MarkerDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class EmailLoginUseCase(
    dispatcher: CoroutineDispatcher,
    dataStoreRepository: SettingsRepository,
    logRepository: LogRepository,
    analytics: AnalyticsLogger,
    markerDao: MarkerDao,
    registerDeviceUseCase: RegisterDeviceUseCase
) : BaseLoginUseCase(
    dispatcher = dispatcher,
    dataStoreRepository = dataStoreRepository,
    logRepository = logRepository,
    analytics = analytics,
    markerDao = markerDao,
    registerDeviceUseCase = registerDeviceUseCase
) {
    /**
     * Each call builds a new flow, so nothing runs until it is collected.
     */
    override fun execute(parameters: EmailPasswordParams): Flow<AccountDeleteState?> {
        return EmailLoginFlow(parameters, this).asFlow()
    }
}
