/*
 * Checks the blacklisted-device dialog of the measure flow. openDialog reaches the dialog through
 * the measure root's navigation action with a device address argument, waits for its message and
 * checks the destination. The test opens the dialog twice, because "continue" closes it: the first
 * time it checks that "continue" leads to the connect screen, and the second time that "contact
 * support" opens the support sheet with a fixed subject argument.
 */
package com.jalrezo.masterapp.devices.blacklisted

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.di.waitForState

/** The blacklisted-device dialog shows its message; "continue" closes it, "contact support" opens the sheet with its subject. */
@RunWith(RobolectricTestRunner::class)
class DeviceBlacklistedTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Polls up to 30 s, idling the main looper each time, until the text is shown.
     */
    private fun waitForText(text: String) = compose.waitForState(30_000) {
        ShadowLooper.idleMainLooper(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openDialog() {
        val a = compose.activity
        // What the measure root does for a blacklisted device (ConnectFragmentConsumer, BlacklistedDeviceDialogAction).
        compose.runOnUiThread {
            // The navigation runs on the UI thread, and the address is passed as the
            // "deviceAddress" argument.
            a.navController.navigate(R.id.action_measureRootFragment_to_blacklistedDeviceDialog, bundleOf("deviceAddress" to "22:33:44:55:13:01"))
        }
        waitForText(a.getString(R.string.device_blacklisted_message))
        assertEquals(R.id.blacklistedDeviceDialog, a.navController.currentDestination?.id)
    }

    @Test
    fun continueClosesAndContactSupportOpensTheSheetWithItsSubject() {
        val a = compose.activity
        openDialog()
        compose.onNodeWithText(a.getString(R.string.continue_button_title)).performClick()
        // Dismissal is posted, so the looper is idled in a loop until the connect screen is the
        // current destination.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); a.navController.currentDestination?.id == R.id.connectFragment }
        openDialog()
        compose.onNodeWithText(a.getString(R.string.contact_support)).performClick()
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); a.navController.currentDestination?.id == R.id.contactSupportDialog }
        // The subject reaches the sheet as the "subject" argument of its back stack entry.
        assertEquals("Device Blacklisted", a.navController.currentBackStackEntry?.arguments?.getString("subject"))
    }
}
