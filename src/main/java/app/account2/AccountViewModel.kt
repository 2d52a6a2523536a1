package app.account2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.account2.AccountStateEvent.ErrorVisibleChanged
import app.account2.AccountStateEvent.LoadingChanged
import app.account2.AccountStateEvent.LogoutDialogVisibleChanged
import app.auth.AccountChanged
import app.auth.ClearUserParams
import app.auth.ContextParams2
import app.auth.DeviceLimitReached
import app.auth.GoogleSignInUseCase
import app.auth.LogoutUseCase
import app.auth.SignInCancelledState
import app.auth.SignInWithAppleUseCase
import app.auth.UserSuccess
import app.data.sync.SyncService
import app.resource.AccountDeleteState
import app.state2.StateViewModel
import kotlinx.coroutines.launch

/**
 * The sign-in options: Google and Apple sign-in, then the outcome: signed in -> sync and
 * close, too many devices -> the registered devices, another account's data on the phone -> the
 * different-user alert, a failure -> the error alert. Dependencies are public so the starter and
 * collector classes can call them through this view model.
 */
class AccountViewModel(
    val googleSignIn: GoogleSignInUseCase,
    val dataRepository: SignInWithAppleUseCase,
    val logoutUseCase: LogoutUseCase,
    val syncService: SyncService
) : StateViewModel<AccountState>(AccountState(false, false, false)) {

    override fun reduceEvent(state: AccountState, event: app.state2.Event): AccountState = when (val e = event as AccountStateEvent) {
        is LoadingChanged -> state.copy(isLoading = e.value)
        is ErrorVisibleChanged -> state.copy(isErrorVisible = e.value)
        is LogoutDialogVisibleChanged -> state.copy(isLogoutDialogVisible = e.value)
    }

    /** Continue with Google. */
    fun onLoginClicked(activity: Activity) {
        viewModelScope.launch { ActivityAuthStarter(this@AccountViewModel, activity).run() }
    }

    /** Sign in with Apple. */
    fun onLoginEmailClicked(context: Context) {
        viewModelScope.launch { SyncFlowStarter(this@AccountViewModel, context).run() }
    }

    fun onClose() = sendEvent(ErrorVisibleChanged(false))

    fun onLogoutDialogDismissed() = sendEvent(LogoutDialogVisibleChanged(false))

    /** Keeps this phone's data and signs the other account out again. */
    fun onKeepDataLogoutClicked() {
        sendEvent(LogoutDialogVisibleChanged(false))
        viewModelScope.launch {
            logoutUseCase(ClearUserParams(false)).collect { if (it is AccountDeleteState.SampleBatchResult) sendEffect(AccountEvent.Close) }
        }
    }

    /** The phone's data was discarded by the sign-in: the new account proceeds, synced. */
    fun onDiscardDataProceedClicked() {
        sendEvent(LogoutDialogVisibleChanged(false))
        viewModelScope.launch {
            syncService.sync()
            sendEffect(AccountEvent.Back)
        }
    }

    /** One sign-in state: loading follows it; the result decides the next step. */
    suspend fun onSignInState(value: AccountDeleteState) {
        sendEvent(LoadingChanged(value.isLoading()))
        when (value) {
            is AccountDeleteState.SampleBatchResult -> when (value.data) {
                AccountChanged -> sendEvent(LogoutDialogVisibleChanged(true))
                is UserSuccess -> {
                    // Sync completes before the sheet closes.
                    syncService.sync()
                    sendEffect(AccountEvent.Back)
                }
                DeviceLimitReached -> sendEffect(AccountEvent.Settings)
                else -> Unit
            }
            // A sign-in the user cancelled is no error.
            is AccountDeleteState.Failed -> if (value.error != SignInCancelledState) sendEvent(ErrorVisibleChanged(true))
            is AccountDeleteState.Error -> sendEvent(ErrorVisibleChanged(true))
            else -> Unit
        }
    }
}
