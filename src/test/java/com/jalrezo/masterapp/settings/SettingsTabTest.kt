/*
 * Checks the Settings tab in the real MainActivity: its rows, the upgrade row shown to non-premium
 * users, and the toolbar titles of two pages opened from it. It then picks the dark theme and
 * reads it back from the repository. Each subpage is left with popBackStack, so the later lookups
 * run on the Settings list again. The theme is a process-wide setting, so @After resets the night
 * mode for the tests that follow.
 */
package com.jalrezo.masterapp.settings

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import app.di.AppComponent
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.AppTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Settings tab shows its rows (and the toolbar its titles); a theme picked there is stored and shown again. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    /**
     * Relaunches MainActivity for each test; the night mode is process-wide and is therefore reset
     * separately after each test.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /** The theme is applied process-wide: back to the default for the tests that follow. */
    @After fun resetTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun settingsTabShowsItsRowsAndStoresThePickedTheme() {
        val a = compose.activity
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        compose.onNodeWithText(a.getString(R.string.measurement_mode)).assertExists()
        compose.onNodeWithText(a.getString(R.string.settings_display_units)).assertExists()
        // Not premium (the billing stand-in answers unpaid): the upgrade row is offered.
        compose.onNodeWithText(a.getString(R.string.settings_screen_upgrade_app)).assertExists()
        // The toolbar: a settings page shows its own title in the toolbar, the in-app web page the title it is opened with.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(a.getString(R.string.calculations)))
        compose.onNodeWithText(a.getString(R.string.calculations)).performClick()
        // The toolbar title is set after navigation, so the test polls up to 5000 ms for it
        // instead of reading it once.
        compose.waitUntil(5_000) { a.supportActionBar?.title == a.getString(R.string.calculations) }
        compose.runOnUiThread { a.navController.popBackStack() }
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(a.getString(R.string.terms_and_privacy)))
        compose.onNodeWithText(a.getString(R.string.terms_and_privacy)).performClick()
        // The web page's toolbar uses settings_terms_and_privacy, a different string from the
        // row's terms_and_privacy label.
        compose.waitUntil(5_000) { a.supportActionBar?.title == a.getString(R.string.settings_terms_and_privacy) }
        compose.runOnUiThread { a.navController.popBackStack() }
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(a.getString(R.string.theme)))
        compose.onNodeWithText(a.getString(R.string.theme)).performClick()
        compose.onNodeWithText(a.getString(R.string.dark)).performClick()
        // After the pick, the test waits until the "dark" text is composed again before reading
        // the stored theme.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(a.getString(R.string.dark)).fetchSemanticsNodes().isNotEmpty() }
        val settings = ((a.application as MasterApp).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
        // The first value of themeFlow must be Dark; runBlocking reads it synchronously.
        assertEquals(AppTheme.Dark, runBlocking { settings.themeFlow.first() })
    }
}
