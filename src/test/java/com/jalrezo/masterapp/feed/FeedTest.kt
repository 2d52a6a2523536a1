/*
 * Checks the feed from the connect menu: the list shows both documents placed in FeedCollection,
 * and opening one shows its description. The opened entry's seen flag is then read back from the
 * feed table through the app component, while the entry that was only listed stays unseen.
 * feedEntry builds documents in the map shape the collection holds; other feed tests share it, and
 * createdAt lies ageDays × 86,400,000 ms in the past.
 */
package com.jalrezo.masterapp.feed

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.dao.getById
import feed.FeedCollection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/** Feed entries as the feed collection stand-in holds them. */
fun feedEntry(id: String, title: String, forced: Boolean = false, ageDays: Int = 0): Map<String, Any?> = mapOf(
    "id" to id, "apps" to emptyList<String>(), "devices" to emptyList<Int>(),
    "createdAt" to Date(System.currentTimeMillis() - ageDays * 86_400_000L),
    "title" to mapOf("en" to title), "description" to mapOf("en" to "$title in detail"),
    "forced" to forced, "link" to "https://news.example/$id",
)

/** The connect menu's feed opens the feed list; an entry opens its detail and is stored as seen. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    // The document list is shared by all tests, so it is emptied after each one.
    @After fun clear() = FeedCollection.documents.clear()

    private fun waitForText(text: String) = compose.waitForState(30_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun feedListShowsEntriesAndDetailMarksSeen() {
        val a = compose.activity
        // The documents are added after launch but before the feed is opened, and the list reads
        // them when it opens.
        FeedCollection.documents += listOf(feedEntry("n1", "New refractometer"), feedEntry("n2", "Brewing tips", ageDays = 3))
        // clickMenuItem returns whether the activity handled the item, so the assertion fails if
        // the feed item is not in the menu.
        compose.runOnUiThread { assertTrue(shadowOf(a).clickMenuItem(R.id.feed)) }
        waitForText("New refractometer")
        waitForText("Brewing tips")

        compose.onNodeWithText("Brewing tips").performClick()
        waitForText("Brewing tips in detail")
        // The application's generated component is cast to AppComponent to reach the database.
        val dao = ((a.application as MasterApp).generatedComponent() as AppComponent).appDatabaseProvider.get().feedDao()
        // The seen flag is written asynchronously after the detail opens, so the table is polled
        // until "n2" is marked seen.
        compose.waitUntil(30_000) { runBlocking { dao.getById("n2")?.hasSeen == true } }
        // "n1" was only listed, never opened, so it must stay unseen.
        assertEquals(false, runBlocking { dao.getById("n1")?.hasSeen })
    }
}
