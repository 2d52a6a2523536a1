/*
 * Holds the login screen's state and turns UI callbacks into events or into coroutines in
 * viewModelScope. Typing, the visibility toggle and alert dismissals each send an event, which
 * reduceEvent folds into a new LoginUiState copy. The forgot-password and keep-data actions launch
 * collectors that read this view model's use cases and routeArgs, then send events or effects back
 * to it. The discard-data action syncs before it sends AccountEvent.Back.
 */
package app.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.PasswordNavigation
import app.account2.AccountEvent
import app.auth.AccountUseCase
import app.auth.ClearUserParams
import app.auth.EmailLoginUseCase
import app.auth.LogoutUseCase
import app.data.sync.SyncService
import app.settings3.SettingsRepository
import app.state2.Event
import app.state2.StateViewModel
import kotlinx.coroutines.launch

/**
 * ViewModel for the Login screen (the account sheet's Password route): log in or register with the
 * route's e-mail and the typed password, or send a password-reset mail.
 */
class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    val loginUseCase: EmailLoginUseCase,
    val userUseCase: AccountUseCase,
    val validationUseCase: LogoutUseCase,
    val syncService: SyncService,
    private val dataStoreRepository: SettingsRepository,
) : StateViewModel<LoginUiState>(LoginUiState.INITIAL) {
    /**
     * Read once at construction; a missing isRegistering becomes false and a missing email becomes
     * an empty string, which the reset mail then uses.
     */
    val routeArgs: PasswordNavigation =
        PasswordNavigation(savedStateHandle.get<Boolean>("isRegistering") ?: false, savedStateHandle.get<String>("email").orEmpty())

    /**
     * Each matched event returns a changed copy, and any other event returns the state as it is;
     * LoginFailedEvent clears loading and raises the error alert in one step.
     */
    override fun reduceEvent(state: LoginUiState, event: Event): LoginUiState = when (event) {
        is SetPasswordEvent -> state.copy(password = event.password)
        is TogglePasswordVisibility -> state.copy(isPasswordVisible = !state.isPasswordVisible)
        is UpdateLoading -> state.copy(isLoading = event.isLoading)
        is UpdateShowErrorAlert -> state.copy(showErrorAlert = event.isErrorAlertVisible)
        is UpdateShowPasswordResetSuccessAlert -> state.copy(showPasswordResetSuccessAlert = event.isPasswordResetSuccessAlertVisible)
        is UpdateShowDifferentUserAlert -> state.copy(showDifferentUserAlert = event.isDifferentUserAlertVisible)
        is LoginFailedEvent -> state.copy(isLoading = false, showErrorAlert = true)
        else -> state
    }

    fun onPasswordChanged(password: String) = sendEvent(SetPasswordEvent(password))

    fun togglePasswordVisibility() = sendEvent(TogglePasswordVisibility.INSTANCE)

    fun onContinueButtonClicked() {
        viewModelScope.launch { LoginStateObserver() }
    }

    fun onForgotPasswordButtonClicked() {
        viewModelScope.launch { LoginEventsCollector(this@LoginViewModel).collectEvents() }
    }

    fun dismissErrorAlert() = sendEvent(UpdateShowErrorAlert(false))

    fun dismissPasswordResetSuccessAlert() = sendEvent(UpdateShowPasswordResetSuccessAlert(false))

    fun hideDifferentUserAlert() = sendEvent(UpdateShowDifferentUserAlert(false))

    /** Keeps this phone's data and signs the other account out again. */
    fun onKeepDataLogoutClicked() {
        hideDifferentUserAlert()
        // The alert is hidden first, then the logout flow is collected; LoginEffectHandler closes
        // the sheet on success and shows the error alert on failure.
        viewModelScope.launch { LoginLoadingCollector(this@LoginViewModel).collectLoading() }
    }

    /** The phone's data was discarded by the sign-in: the new account proceeds, synced. */
    fun onDiscardDataProceedClicked() {
        hideDifferentUserAlert()
        viewModelScope.launch {
            // sync suspends, so Back is sent only after it returns.
            syncService.sync()
            sendEffect(AccountEvent.Back)
        }
    }
}
