package com.jalrezo.masterapp

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Safe Args directions to the ABV onboarding dialog (abvOnboardingRoot), opened by the ABV screen's
 * hint; [destination] is the screen it is opened from.
 */
data class NavigateToDestination(val destination: Int) : NavDirections {
    override val actionId: Int get() = R.id.abvOnboardingRoot
    override val arguments: Bundle get() = Bundle().apply { putInt("destination", destination) }
}
