package com.jalrezo.masterapp

import androidx.navigation.NavDirections
import com.jalrezo.masterapp.iap.PaywallReason

/** Safe Args directions of the Recipes tab (written from RecipesFragment's calls): sign in, paywall. */
object RecipesFragmentDirections {
    /** The account sheet, for a signed-out user who taps create. */
    fun actionRecipesToAuthentication(isLoggedIn: Boolean, hasTooManyDevices: Boolean): NavDirections =
        ActionGlobalFirebaseLogin(isLoggedIn, hasTooManyDevices)

    fun createPurchaseDialog(paywallReason: PaywallReason): NavDirections = NavGraphActions.createPurchaseDialog(paywallReason)
}
