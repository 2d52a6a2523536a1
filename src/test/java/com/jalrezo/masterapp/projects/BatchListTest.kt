/*
 * Checks that the Projects tab shows batches saved through the DAO, both one saved before the tab
 * opens and one saved while it is open, and that the second save does not duplicate the first row;
 * each step polls Compose semantics for the text.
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Projects tab lists the saved batches. */
@RunWith(RobolectricTestRunner::class)
class BatchListTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun projectsTabListsSavedBatches() {
        val a = compose.activity
        val projects = ((a.application as MasterApp).generatedComponent() as AppComponent).recordDaoProvider.get()
        // The project is saved before navigating, so the first list load already holds it.
        runBlocking { projects.upsertAndSync(Project(name = "Amber"), true) }
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Amber").fetchSemanticsNodes().isNotEmpty() }
        // Saved while the list shows: the list's flow brings it in.
        runBlocking { projects.upsertAndSync(Project(name = "Pils"), true) }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Pils").fetchSemanticsNodes().isNotEmpty() }
        // single fails if Amber shows twice, so the refresh from the second save adds one row
        // instead of listing the first again.
        compose.onAllNodesWithText("Amber").fetchSemanticsNodes().single()
    }
}
