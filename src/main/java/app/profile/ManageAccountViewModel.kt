/*
 * Drives the profile screen through a StateViewModel. UI callbacks and coroutines post Events, and
 * reduceEvent folds each one into a copied ProfileState; one-off outcomes go out as
 * ProfileEffects. Initial data loads on creation from the first values of the settings
 * repository's flows. Account changes run in viewModelScope and pass their AccountDeleteState
 * flows through collectChange, which maps loading to the matching flag and success to an effect.
 * The confirm actions dismiss their dialog before launching work.
 */
package app.profile

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.account.DisplayOption
import app.auth.AccountUseCase
import app.auth.ChangePasswordParams
import app.auth.ClearUserParams
import app.auth.GoogleCredentialUseCase
import app.auth.LoginParams
import app.auth.LogoutUseCase
import app.auth.NameParams
import app.auth.ResetSyncStatesUseCase
import app.common2.CloudEnvironmentProvider
import app.data.dao.LogRepository
import app.data.sync.SyncService
import app.resource.AccountDeleteState
import app.settings3.SettingsRepository
import app.state2.Event
import app.state2.StateViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The signed-in user's profile: change the name, e-mail or password, log out. The three
 * AccountUseCase parameters share one type, so their order (kinds 1, 2 and 0) decides which is which.
 * Deleting the account re-authenticates the user and runs [deleteAccountUseCase]'s deletion; log out
 * also resets the local sync states through it.
 */
class ManageAccountViewModel(
    val logoutUseCase: LogoutUseCase,
    val syncService: SyncService,
    val updateNameUseCase: AccountUseCase,
    val changePasswordUseCase: AccountUseCase,
    val changeEmailUseCase: AccountUseCase,
    val dataStoreRepository: SettingsRepository,
    val logRepository: LogRepository,
    val deleteAccountUseCase: ResetSyncStatesUseCase,
    val reauthUseCase: GoogleCredentialUseCase,
) : StateViewModel<ProfileState>(
    ProfileState(
        firebaseUser = null, avatarUri = null, name = null, email = null, loginType = null, isLoading = false,
        isChangingPassword = false, isChangingEmail = false, isChangingName = false, showDeleteAlert = false,
        showChangePasswordAlert = false, showChangeEmailAlert = false, showLogoutAlert = false, showErrorAlert = false,
    )
) {
    /**
     * Starts loading as soon as the view model exists; until events arrive, every state field
     * stays null or false.
     */
    init {
        viewModelScope.launch { initialDataLoad() }
    }

    /**
     * Each event replaces one or a few fields through copy, and unknown events leave the state
     * unchanged. UpdateFromFirebaseUser derives name, e-mail and avatar from the same user in one
     * step.
     */
    override fun reduceEvent(state: ProfileState, event: Event): ProfileState = when (event) {
        is UpdateFromFirebaseUser -> state.copy(
            firebaseUser = event.firebaseUser, name = event.firebaseUser.displayName, email = event.firebaseUser.email,
            avatarUri = CloudEnvironmentProvider.medium.avatarUri(event.cloudEnvironment),
        )
        is UpdateLoginType -> state.copy(loginType = event.loginType)
        is UpdateName -> state.copy(name = event.name)
        is UpdateAvatarUri -> state.copy(avatarUri = event.avatarUri)
        is UpdateLoading -> state.copy(isLoading = event.isLoading)
        is UpdateIsChangingName -> state.copy(isChangingName = event.isChanging)
        is UpdateIsChangingEmail -> state.copy(isChangingEmail = event.isChanging)
        is UpdateIsChangingPassword -> state.copy(isChangingPassword = event.isChanging)
        is UpdateShowLogoutAlert -> state.copy(showLogoutAlert = event.isVisible)
        is UpdateShowErrorAlert -> state.copy(showErrorAlert = event.isVisible)
        is UpdateShowChangeEmailAlert -> state.copy(showChangeEmailAlert = event.showAlert)
        is UpdateShowChangePasswordAlert -> state.copy(showChangePasswordAlert = event.showAlert)
        is UpdateShowDeleteAccountAlert -> state.copy(showDeleteAlert = event.showAlert)
        else -> state
    }

    /**
     * Fills the state from the current Firebase user and the stored login type.
     */
    suspend fun initialDataLoad() {
        // With no signed-in user the user fields keep their values, but the login type still loads
        // below.
        dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth.currentUser?.let { user ->
            sendEvent(
                UpdateFromFirebaseUser(
                    user,
                    dataStoreRepository.cloudEnvironmentFlow.first()
                )
            )
        }
        // A null stored login type ends the load without touching loginType.
        val loginType: DisplayOption = dataStoreRepository.loginTypeFlow.first() ?: return
        sendEvent(UpdateLoginType(loginType))
    }

    /** Opens the avatar page. */
    fun onChangeAvatarClicked() = sendEffect(ProfileEffect.SetAvatar)

    fun onNameChanged(name: String) = sendEvent(UpdateName(name))

    /** Saves the typed name as the account's display name. */
    fun onNameSaved() {
        // Nothing is saved while the state has no name, for example when the user has no display
        // name and nothing was typed.
        val name = state.value.name ?: return
        viewModelScope.launch { updateNameUseCase(NameParams(name)).collectChange({ UpdateIsChangingName(it) }, ProfileEffect.NameChanged) }
    }

    fun onEmailClicked() = sendEvent(UpdateShowChangeEmailAlert(true))

    fun onDismissEmailAlert() = sendEvent(UpdateShowChangeEmailAlert(false))

    fun onChangeEmail(email: String, password: String) {
        onDismissEmailAlert()
        viewModelScope.launch {
            changeEmailUseCase(LoginParams(email, password)).collectChange({ UpdateIsChangingEmail(it) }, ProfileEffect.EmailChanged)
            // Runs only after the change flow completes, whether it succeeded or failed, and
            // re-reads the user so a new e-mail shows.
            initialDataLoad()
        }
    }

    fun onPasswordClicked() = sendEvent(UpdateShowChangePasswordAlert(true))

    fun onDismissPasswordAlert() = sendEvent(UpdateShowChangePasswordAlert(false))

    fun onChangePassword(currentPassword: String, newPassword: String) {
        onDismissPasswordAlert()
        viewModelScope.launch {
            changePasswordUseCase(ChangePasswordParams(currentPassword, newPassword)).collectChange({ UpdateIsChangingPassword(it) }, ProfileEffect.PasswordChanged)
        }
    }

    fun onLogoutButtonClicked() = sendEvent(UpdateShowLogoutAlert(true))

    fun onDismissLogoutAlert() = sendEvent(UpdateShowLogoutAlert(false))

    /** Signs out, forgets the signed-in user and resets the local sync states; then the sheet closes. */
    fun onLogout() {
        onDismissLogoutAlert()
        viewModelScope.launch {
            logoutUseCase(ClearUserParams(true)).collect {
                // Loading follows each logout emission. On SampleBatchResult, deleteAccountUseCase
                // runs and its own states drive loading again, ending in SignedOut on success.
                sendEvent(UpdateLoading(it.isLoading()))
                when (it) {
                    is AccountDeleteState.SampleBatchResult -> deleteAccountUseCase(Unit).collectChange({ UpdateLoading(it) }, ProfileEffect.SignedOut)
                    AccountDeleteState.Loading -> Unit
                    else -> sendEvent(UpdateShowErrorAlert(true))
                }
            }
        }
    }

    fun onDismissErrorAlert() = sendEvent(UpdateShowErrorAlert(false))

    fun onDeleteAccountClicked() = sendEvent(UpdateShowDeleteAccountAlert(true))

    fun onDismissDeleteAlert() = sendEvent(UpdateShowDeleteAccountAlert(false))

    /** Deletes the account; an e-mail account re-authenticates with [password], the others through their provider. */
    fun onDeleteAccount(activity: Activity, password: String?) {
        onDismissDeleteAlert()
        // The password is passed on as deleteAccountCoroutine's idToken, which only the e-mail
        // branch uses, as the credential password.
        viewModelScope.launch { deleteAccountCoroutine(activity, password) }
    }

    /** One change's states: its flag follows loading; success confirms it, anything else shows the error alert. */
    private suspend fun Flow<AccountDeleteState>.collectChange(flag: (Boolean) -> Event, done: ProfileEffect) = collect {
        // Runs for every emission, so the flag is true while Loading and false once any finished
        // state arrives.
        sendEvent(flag(it.isLoading()))
        when (it) {
            // Loading only updates the flag above.
            AccountDeleteState.Loading -> Unit
            is AccountDeleteState.SampleBatchResult -> sendEffect(done)
            else -> sendEvent(UpdateShowErrorAlert(true))
        }
    }
}
