/*
 * Checks that the legacy connection page's On and Off options write the EasyDens 1 heartbeat flag
 * to the settings repository. No device is connected. The test navigates to the connected-device
 * page with an address and group as arguments, then fires the action to the legacy page. After
 * each tap it reads the flag back through the repository's flow.
 */
package com.jalrezo.masterapp.settings.devicesettings.legacy_connection

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import app.di.AppComponent
import app.di.InjectedApplication
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The legacy connection toggle stores the EasyDens 1 protocol flag. */
@RunWith(RobolectricTestRunner::class)
class LegacyConnectionTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun onThenOffStoresTheFlag() {
        val a = compose.activity
        val settings = ((a.application as InjectedApplication).generatedComponent() as AppComponent)
            .dataStoreRepositoryProvider.get() as SettingsRepository
        // The connected-device page's row fires this action (ConnectedDeviceNavigation, kind 4).
        compose.runOnUiThread {
            // Both navigations run in one UI-thread block; the action to the legacy page is fired
            // from the connected-device destination that was just entered.
            a.navController.navigate(R.id.connectedDeviceFragment, androidx.core.os.bundleOf(
                "deviceAddress" to "22:33:44:55:77:01", "deviceGroup" to com.jalrezo.masterapp.enums.DeviceGroup.easydens))
            a.navController.navigate(R.id.action_easydens1SettingsFragment_to_legacyConnectionFragment)
        }
        // Each poll first idles Robolectric's main looper, so posted navigation and UI work runs
        // before the screen is checked.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); a.currentScreen() is LegacyConnectionFragment }
        compose.onNode(hasText(a.getString(R.string.on)) and hasClickAction()).performClick()
        // On must store true before Off is tapped, so the later false shows the flag was changed
        // back.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); runBlocking { settings.easyDens1HeartbeatEnabledFlow.first() } }
        compose.onNode(hasText(a.getString(R.string.off)) and hasClickAction()).performClick()
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); !runBlocking { settings.easyDens1HeartbeatEnabledFlow.first() } }
    }
}
