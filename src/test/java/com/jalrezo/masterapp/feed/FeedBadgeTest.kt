/*
 * Starts the app with two unseen feed documents and checks the feed entry in the connect screen's
 * options menu. The entry's badge must become visible showing 2, it must be the only menu item,
 * and clicking it must open the feed list dialog. A RuleChain makes the feed rule wrap the
 * activity rule, so the documents exist before launch and are cleared after the activity finishes,
 * whatever the outcome.
 */
package com.jalrezo.masterapp.feed

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.view.children
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import feed.FeedCollection
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Measure tab's connect home shows on its feed entry the count of feed entries not yet seen. */
@RunWith(RobolectricTestRunner::class)
class FeedBadgeTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    private val feed = object : ExternalResource() { // filled before the launch, emptied whatever the outcome
        override fun before() { FeedCollection.documents += listOf(feedEntry("b1", "New refractometer"), feedEntry("b2", "Brewing tips", ageDays = 1)) }
        override fun after() = FeedCollection.documents.clear()
    }
    /**
     * outerRule runs first and finishes last, which gives the feed setup its place before the
     * compose rule's launch.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(feed).around(compose)

    @Test
    fun connectHomeFeedBadgeCountsTheUnseenEntries() {
        val a = compose.activity
        // The menu item is looked up on every call, because the options menu and its action view
        // can be rebuilt while the test waits.
        val entry = { (a.currentScreen() as ConnectFragment).optionsMenu?.findItem(R.id.feed)?.actionView }
        compose.waitForState(30_000) { entry()?.findViewById<TextView>(R.id.badge)?.visibility == View.VISIBLE }
        // Neither document has been seen, so the badge counts both.
        assertEquals("2", entry()!!.findViewById<TextView>(R.id.badge)!!.text.toString())
        assertEquals(listOf(R.id.feed), (a.currentScreen() as ConnectFragment).optionsMenu!!.children.map { it.itemId }.toList()) // the toolbar holds only the feed entry
        // The action view's click is performed on the UI thread, where view clicks belong.
        compose.runOnUiThread { entry()!!.performClick() } // the entry with its badge opens the feed list
        compose.waitForState { a.navController.currentDestination?.id == R.id.feedListDialog }
    }
}
