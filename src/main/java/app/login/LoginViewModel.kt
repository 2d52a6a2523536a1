package app.login

import androidx.lifecycle.SavedStateHandle
import app.account.PasswordNavigation
import app.analytics.AnalyticsTracker
import app.auth.AccountUseCase
import app.auth.EmailLoginUseCase
import app.auth.LogoutUseCase
import app.common.IndexedLambda
import app.navigation.decodeRoute
import app.settings3.SettingsRepository
import app.state2.BaseViewModel

/**
 * ViewModel for the Login screen.
 */
class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    private val loginUseCase: EmailLoginUseCase,
    val userUseCase: AccountUseCase,
    val validationUseCase: LogoutUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val dataStoreRepository: SettingsRepository,
) : BaseViewModel<GetTaskaccountParams, AppAuthFlowEffect, LoginUiState>(
    LoginUiState.INITIAL,
    IndexedLambda(11),
) {
    /**
     * Decoded once, when the view model is built. The login and loading collectors read its e-mail
     * from here.
     */
    val routeArgs: PasswordNavigation =
        decodeRoute(savedStateHandle, PasswordNavigation::class)

    /**
     * Adds nothing beyond the base load. Kept as a place to override it.
     */
    override suspend fun initialDataLoad() {
        super.initialDataLoad()
    }
}
