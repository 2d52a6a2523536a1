/*
 * Supplies the account-sheet action to the navigation component. arguments builds a fresh Bundle
 * on each read, so the isLoggedIn and hasTooManyDevices keys always carry this instance's two
 * flags.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import androidx.navigation.NavDirections

/** Navigation to the account sheet (sign-in or profile): whether a user is signed in, and the device-limit case. */
data class ActionGlobalFirebaseLogin(val isLoggedIn: Boolean, val hasTooManyDevices: Boolean) : NavDirections {
    override val actionId: Int = R.id.action_global_accountDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isLoggedIn", isLoggedIn)
            putBoolean("hasTooManyDevices", hasTooManyDevices)
        }
}
