package app.account2

import app.auth.AccountRepository
import app.auth.GoogleSignInUseCase
import app.auth.LoginStateUseCase
import app.data.sync.SyncService
import app.dispatch.DeviceRepository
import app.ui.base.BaseViewModel
import app.dispatch2.EventDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Dependencies are public so the starter and collector classes can call them through this view
 * model.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    val googleSignIn: GoogleSignInUseCase,
    val dataRepository: AccountRepository,
    val checkLogin: LoginStateUseCase,
    val deviceRepository: DeviceRepository,
    val syncService: SyncService
) : BaseViewModel<AccountState, AccountEvent, AuthEffect>(
    AccountState(false, false, false),
    EventDispatcher(13)
)
