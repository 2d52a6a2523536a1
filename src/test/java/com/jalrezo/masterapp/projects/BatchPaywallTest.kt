/*
 * Tests the batch limit in front of adding a batch: ten batches are saved through the DAO, the
 * Projects tab is opened, and the test waits until the list's view model counts all ten. Clicking
 * the activity's Add menu item must then reach the purchase dialog, which is confirmed both by its
 * subscribe button's text and by the nav controller's current destination.
 */
package com.jalrezo.masterapp.projects

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.brewing.project.Project
import app.di.AppComponent
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The batch list's paywall branch: with 10 batches and no premium, the list's Add opens the purchase dialog, not add batch. */
@RunWith(RobolectricTestRunner::class)
class BatchPaywallTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun eleventhBatchWithoutPremiumOpensThePaywall() {
        val a = compose.activity
        val projects = ((a.application as MasterApp).generatedComponent() as AppComponent).recordDaoProvider.get()
        // Ten batches, named B0 to B9.
        runBlocking { repeat(10) { projects.upsertAndSync(Project(name = "B$it"), true) } }
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        // The list's count (which the Add check reads) has taken in all ten.
        compose.waitUntil(5_000) { compose.waitForIdle(); list(a)?.viewModel?.projectsLiveData?.value == 10L }
        // Clicks the item through the activity's options menu, as a toolbar tap would.
        compose.runOnUiThread { shadowOf(a).clickMenuItem(R.id.add) }
        compose.waitUntil(5_000) { compose.onAllNodesWithText(a.getString(R.string.subscribe_button_title)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(R.id.purchaseDialog, a.navController.currentDestination?.id)
    }

    /**
     * Searches the children of each top-level fragment, since the batch list sits inside a host
     * fragment.
     */
    private fun list(a: MainActivity) = a.supportFragmentManager.fragments.firstNotNullOfOrNull { f ->
        f.childFragmentManager.fragments.filterIsInstance<BatchesFragment>().firstOrNull()
    }
}
