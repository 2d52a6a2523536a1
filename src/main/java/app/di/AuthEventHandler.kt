package app.di

import android.os.Bundle
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Feed

/**
 * The type of p0 depends on kind: 0 takes a nullable Feed, and every other kind takes a non-null
 * Boolean. Any other type throws ClassCastException.
 */
class AuthEventHandler(val activity: MainActivity, val kind: Int) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                val selectedFeed = p0 as Feed?
                if (selectedFeed != null) {
                    val navController = activity.navController
                    val slug = selectedFeed.id
                    val args = Bundle()
                    args.putString("feedId", slug)
                    navController.c(R.id.action_global_forcedFeedDialog, args, null)
                }
            }
            1 -> {
                val showSilentLogout = p0 as Boolean
                if (showSilentLogout) {
                    val msgResId = R.string.silent_logout_popup_msg
                    val message = activity.getString(msgResId)
                    val buttonText = activity.getString(R.string.sign_in)
                    val signInAction = MainActivityAction(activity, 1)
                    // The snackbar is posted to the UI thread because this callback may run on
                    // another thread.
                    activity.runOnUiThread(CollectorWrapper(null, activity, message, true, signInAction, buttonText))
                }
            }
            2 -> {
                val isDifferentUser = p0 as Boolean
                if (isDifferentUser) {
                    val alertBuilder = Dd.o_2(activity)
                    val alertParams = alertBuilder.c as g.e_2
                    // The dialog cannot be cancelled, so the user has to choose either to keep
                    // data and log out or to discard data and proceed.
                    alertParams.k = false
                    alertParams.d = activity.getString(R.string.account_title)
                    alertParams.f = activity.getString(R.string.different_user_alert_msg)
                    alertBuilder.o(R.string.keep_data_and_logout, DialogClickListener(activity, 0))
                    alertBuilder.n(R.string.discard_data_and_proceed, DialogClickListener(activity, 1))
                    alertBuilder.p()
                }
            }
            else -> {
                val hasTooManyDevices = p0 as Boolean
                if (hasTooManyDevices) {
                    val navController = activity.navController
                    val actionId = R.id.action_global_accountDialog
                    val args = Bundle()
                    // This is the same account dialog as the signed-out action, but opened as
                    // signed in with the too-many-devices flag set.
                    args.putBoolean("isLoggedIn", true)
                    args.putBoolean("hasTooManyDevices", true)
                    navController.c(actionId, args, null)
                }
            }
        }
        return Unit
    }
}
