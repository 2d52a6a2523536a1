/*
 * Packages one onboarding choice as a no-argument function, so the same class can serve as the
 * click handler for either selecting an app or opening its card.
 */
package app.onboarding2

import com.jalrezo.masterapp.ActionGlobalAppCardDialog
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.onboarding.OnboardingFragment

// action 0 selects the app, any other value opens its app card dialog
class OnboardingAppAction(
    private val fragment: OnboardingFragment,
    private val app: JalreZoApp,
    private val action: Int
): () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // The assignment replaces whatever app the fragment held before.
                fragment.selectedApp.value = app
            }
            else -> {
                val dialog = ActionGlobalAppCardDialog(app)
                fragment.navigateIfCurrent(
                    dialog,
                    null
                )
            }
        }
    }
}
