/*
 * Runs an action on the main activity by kind: kind 0 returns the nav host fragment from the
 * binding, and any other kind opens the account dialog as signed out, without the device-limit
 * flag, and returns Unit.
 */
package app.di

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.databinding.MainActivityBinding as ActivityMainBinding
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R

class MainActivityAction(val activity: MainActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The binding!! assertion throws if the binding is not yet set.
                return (activity.binding!! as ActivityMainBinding).navHostContainer.getFragment<NavHostFragment>()
            }
            else -> {
                val navController = activity.navController
                val actionId = R.id.action_global_accountDialog
                val args = Bundle()
                args.putBoolean("isLoggedIn", false)
                args.putBoolean("hasTooManyDevices", false)
                navController.navigate(actionId, args, null)
                return Unit
            }
        }
    }
}
