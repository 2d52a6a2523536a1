/*
 * Holds the startup screen's state, exposing LiveData for the status, error and silent-logout
 * pulses, the current feed, and subscription and purchase state. Startup coroutines declared as
 * extensions work through its repositories and use cases. The sign-in restore flow is collected
 * from init, and ResultCollector posts into the mutable fields. When the view model is cleared, it
 * ends the billing connection and logs that.
 */
package app.di

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.LogoutUseCase
import app.auth.LogoutUseCase2
import app.bluetooth.connection.FeedDetailUseCase
import app.data.sync.SyncService
import app.resource.AccountDeleteState
import logging.LogUploadUseCase
import app.data.dao.SyncableDao
import app.settings3.SettingsRepository
import app.ui.compose.SubscriptionRepository
import app.state2.BaseViewModel
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class StartupViewModel(
    val logRepository: LogUploadUseCase,
    feedDetailUseCase: FeedDetailUseCase,
    val restorePreviousSignInUseCase: LogoutUseCase2,
    val signInUseCase: LogoutUseCase,
    val authRepository: SyncService,
    val projectRepository: SyncableDao,
    val dataStoreRepository: SettingsRepository,
    val subscriptionRepository: SubscriptionRepository,
) : BaseViewModel() {

    /**
     * ResultCollector sets this to true for one second when the account has changed, then back to
     * false.
     */
    internal val mutableStatus = MutableLiveData<Any?>()
    val status: LiveData<Any?> = mutableStatus

    /**
     * ResultCollector sets this to true for one second when the device limit is reached.
     */
    internal val mutableError = MutableLiveData<Any>()
    val error: LiveData<Any> = mutableError

    /** Raised for a moment when the stored sign-in could not be restored (a silent logout). */
    internal val mutableSilentLogout = MutableLiveData<Boolean>()
    val silentLogout: LiveData<Boolean> = mutableSilentLogout

    /**
     * Maps each feed detail state to a Feed or null through emitFeed. transformLatest cancels an
     * unfinished emit when a newer state arrives.
     */
    val streamState = feedDetailUseCase(Unit).transformLatest<AccountDeleteState, Feed?> { emitFeed(this, it) }.asLiveData(
        io,
    )

    val subscriptionState = subscriptionRepository.premiumStatusFlow.asLiveData(
        io,
    )

    val purchasesState = subscriptionRepository.uiState.asLiveData(
        io,
    )

    /**
     * Collection starts when the view model is built (after the fields above, which its results
     * post to), so status can receive values before any observer attaches.
     */
    init {
        viewModelScope.launch { collectProjects() }
    }

    /**
     * Ends the billing client connection and logs it before super.onCleared runs.
     */
    override fun onCleared() {
        Log.i("BillingClient", "Terminating connection")
        subscriptionRepository.billingClientWrapper.billingClient.endConnection()
        subscriptionRepository.logRepository.log(
            "Billing connection terminated",
            LogLevel.info,
            "SubscriptionRepository",
            null,
        )
        super.onCleared()
    }
}
