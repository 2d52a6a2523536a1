/*
 * Opens the purchase dialog from the Settings upgrade row with billing reporting no purchase. It
 * checks the trial line without a price, the failure alert after a purchase attempt, and what
 * closing the dialog leaves behind: the back-stack entry's hasPremium result and the stored flag
 * read through timestampFlow. The steps run in order because each acts on the dialog state the
 * previous one produced.
 */
package com.jalrezo.masterapp.settings

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.di.AppComponent
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The upgrade row opens the purchase dialog; billing answers unpaid, so no price, a purchase attempt fails, and closing it reports no premium. */
@RunWith(RobolectricTestRunner::class)
class PurchaseDialogTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun upgradeRowOpensThePaywallAndClosingReportsNoPremium() {
        val a = compose.activity
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        compose.onNodeWithText(a.getString(R.string.settings_screen_upgrade_app)).performClick()
        // The subscribe button composes only after the dialog opens, so the test polls for up to
        // 5000 ms before checking the destination.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(a.getString(R.string.subscribe_button_title)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(R.id.purchaseDialog, a.navController.currentDestination?.id)
        // The unconnected billing gives no offers: the trial line shows no price.
        compose.onNodeWithText(a.getString(R.string.free_trial_info_format, a.getString(R.string.yearly_price_format, "N/A"))).assertExists()
        // Without a store the purchase attempt fails: the app's failure alert shows.
        compose.onNodeWithText(a.getString(R.string.subscribe_button_title)).performScrollTo().performClick()
        // The alert appears after the failed attempt completes, so the test polls for its message
        // before dismissing it.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(a.getString(R.string.premium_pro_failed_alert_msg)).fetchSemanticsNodes().isNotEmpty() }
        // The alert is dismissed with the platform OK label, then the dialog is closed by its
        // content description.
        compose.onNodeWithText(a.getString(android.R.string.ok)).performClick()
        compose.onNodeWithContentDescription(a.getString(R.string.general_close)).performClick()
        compose.waitForIdle()
        assertEquals(R.id.settingsFragment, a.navController.currentDestination?.id)
        // The dialog hands its result back through the settings entry's saved state under
        // "hasPremium"; here it must be false, not missing.
        assertEquals(false, a.navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("hasPremium"))
        val settings = ((a.application as MasterApp).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
        // The stored flag read through timestampFlow stays false after the unpaid purchase
        // attempt.
        assertFalse(runBlocking { settings.timestampFlow.first() })
    }
}
