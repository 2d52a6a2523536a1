/*
 * Opens the debug menu from Settings with five taps on the upper-case Measurement header, enters
 * its settings page and picks the staging cloud environment. The pick goes through the sheet's
 * SettingsViewModel rather than the popup. The test then polls the settings repository's
 * cloudEnvironmentFlow until it reads staging, idling Robolectric's main looper on each poll.
 */
package com.jalrezo.masterapp.support

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.settings.sync.SettingsViewModel
import app.settings.sync.onCloudEnvironmentClicked
import com.jalrezo.masterapp.debug.DebugDialogFragment
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.network.CloudEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The debug menu's settings store the cloud environment picked there. */
@RunWith(RobolectricTestRunner::class)
class DebugSettingsTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun debugSettingsStoreThePickedCloudEnvironment() {
        val a = compose.activity
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        compose.waitForIdle()
        repeat(5) { compose.onNodeWithText(a.getString(R.string.measurement).uppercase()).performClick() }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodesWithText(a.getString(R.string.debug_menu_title)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(a.getString(R.string.debug_menu_settings)).performClick()
        // The settings page is open once its Cloud Environment row shows, matched by literal text.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodesWithText("Cloud Environment").fetchSemanticsNodes().isNotEmpty() }
        // The environment menu is a popup over the sheet: the pick goes through the row's own handler.
        val sheet = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DebugDialogFragment>().single()
        // ViewModelProvider on the sheet returns the SettingsViewModel the sheet already holds;
        // onCloudEnvironmentClicked runs on the UI thread with staging, as picking that entry
        // does.
        compose.runOnUiThread { ViewModelProvider(sheet)[SettingsViewModel::class.java].onCloudEnvironmentClicked(CloudEnvironment.staging) }
        val settings = ((a.application as MasterApp).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
        // The stored value is read back through the repository's flow, and the wait ends once it
        // is staging.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); runBlocking { settings.cloudEnvironmentFlow.first() } == CloudEnvironment.staging }
    }
}
