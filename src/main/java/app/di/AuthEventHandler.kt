/*
 * Reacts to one value pushed to the main activity, chosen by kind: a forced feed (0) opens the
 * feed dialog with its id, a silent-logout flag (1) shows a sign-in prompt, a different-user flag
 * (2) asks whether to keep or discard data, and a too-many-devices flag (any other kind) opens the
 * account dialog. A null feed or a false flag does nothing, and every kind returns Unit.
 */
package app.di

import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Feed

class AuthEventHandler(val activity: MainActivity, val kind: Int) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                // The cast is nullable, so a null feed passes it and is skipped below.
                val selectedFeed = p0 as Feed?
                if (selectedFeed != null) {
                    val navController = activity.navController
                    val slug = selectedFeed.id
                    val args = Bundle()
                    args.putString("feedId", slug)
                    navController.navigate(R.id.action_global_forcedFeedDialog, args, null)
                }
            }
            1 -> {
                // This cast is not nullable, so a null or non-Boolean value throws here; the same
                // holds for kinds 2 and the rest.
                val showSilentLogout = p0 as Boolean
                if (showSilentLogout) {
                    val msgResId = R.string.silent_logout_popup_msg
                    val message = activity.getString(msgResId)
                    val buttonText = activity.getString(R.string.sign_in)
                    // MainActivityAction kind 1 opens the account dialog with isLoggedIn and
                    // hasTooManyDevices both false.
                    val signInAction = MainActivityAction(activity, 1)
                    activity.runOnUiThread(CollectorWrapper(null, activity, message, true, signInAction, buttonText))
                }
            }
            2 -> {
                val isDifferentUser = p0 as Boolean
                if (isDifferentUser) {
                    val alertBuilder = MaterialAlertDialogBuilder(activity)
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    alertBuilder.setCancelable(false)
                    alertBuilder.setTitle(activity.getString(R.string.account_title))
                    alertBuilder.setMessage(activity.getString(R.string.different_user_alert_msg))
                    // DialogClickListener 0 and 1 (which waits for the batch detail screen it also serves).
                    val viewModel = activity.mainViewModel
                    // Each button launches its suspend call in the view model's scope, so the work
                    // goes on after the dialog and its click have finished.
                    alertBuilder.setPositiveButton(R.string.keep_data_and_logout, DialogInterface.OnClickListener { _, _ -> viewModel.viewModelScope.launch { viewModel.startRefresh() } })
                    alertBuilder.setNegativeButton(R.string.discard_data_and_proceed, DialogInterface.OnClickListener { _, _ -> viewModel.viewModelScope.launch { viewModel.syncFirebaseUser() } })
                    alertBuilder.show()
                }
            }
            else -> {
                val hasTooManyDevices = p0 as Boolean
                if (hasTooManyDevices) {
                    val navController = activity.navController
                    val actionId = R.id.action_global_accountDialog
                    val args = Bundle()
                    // isLoggedIn is true here, unlike the signed-out account dialog of
                    // MainActivityAction kind 1.
                    args.putBoolean("isLoggedIn", true)
                    args.putBoolean("hasTooManyDevices", true)
                    navController.navigate(actionId, args, null)
                }
            }
        }
        return Unit
    }
}
