/*
 * Starts the app with one forced, unseen document and one ordinary one, and expects the forced
 * one's detail to open without any click. The sheet must be the current destination and not
 * cancelable, and pressing its own back-described button must navigate away from it. The feed rule
 * wraps the activity rule so the documents are present before launch and cleared afterwards.
 */
package com.jalrezo.masterapp.feed

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import feed.FeedCollection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An unseen forced feed entry opens at start in a sheet that only its own close button closes. */
@RunWith(RobolectricTestRunner::class)
class ForcedFeedTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    private val feed = object : ExternalResource() {
        // Only "f1" is forced. "n1" is an ordinary entry that should not open by itself.
        override fun before() { FeedCollection.documents += listOf(feedEntry("f1", "Firmware 2.0 is out", forced = true), feedEntry("n1", "Brewing tips", ageDays = 1)) }
        override fun after() = FeedCollection.documents.clear()
    }
    @get:Rule val rules: RuleChain = RuleChain.outerRule(feed).around(compose)

    @Test
    fun forcedEntryShownAtStartAndMustBeClosed() {
        val a = compose.activity
        // The detail text appearing at start shows that the forced entry opened without user
        // action.
        compose.waitUntil(30_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodesWithText("Firmware 2.0 is out in detail").fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(R.id.forcedFeedDialog, a.navController.currentDestination?.id)
        // The sheet is found among the nav host's child fragments to read its dialog flag.
        val sheet = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ForcedFeedFragment>().single()
        // Not cancelable means back presses and outside touches do not dismiss the sheet, which
        // leaves its close button.
        assertFalse(sheet.isCancelable)

        // The close button is found by its content description, the back string.
        compose.onNodeWithContentDescription(a.getString(R.string.back)).performClick()
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); a.navController.currentDestination?.id != R.id.forcedFeedDialog }
        assertNotEquals(R.id.forcedFeedDialog, a.navController.currentDestination?.id)
    }
}
