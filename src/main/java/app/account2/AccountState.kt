/*
 * Holds the sign-in screen's three flags as an immutable state. Each flag is changed by its own
 * event carrying the new value. AccountEvent lists the one-shot effects, kept apart from the
 * state.
 */
package app.account2

import app.state2.Event
import app.state2.LedIntensityStateData

/** The sign-in options screen: a sign-in running, the error alert, the different-account alert. */
data class AccountState(
    val isLoading: Boolean,
    val isErrorVisible: Boolean,
    val isLogoutDialogVisible: Boolean,
) : LedIntensityStateData

/** The screen's events (AccountViewModel's reducer). */
sealed class AccountStateEvent : Event {
    data class LoadingChanged(val value: Boolean) : AccountStateEvent()
    data class ErrorVisibleChanged(val value: Boolean) : AccountStateEvent()
    data class LogoutDialogVisibleChanged(val value: Boolean) : AccountStateEvent()
}

/** The screen's effects: Back closes the sheet (signed in), Settings opens the registered devices, Close follows a logout. */
enum class AccountEvent { Back, Settings, Close }
