package com.jalrezo.masterapp.projects

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import app.brewing.project.Project
import app.databinding.ActionBarComposeBindingBase
import app.di.AppComponent
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.detail.BatchNotesFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Job 5.7: the notes sheet shows the batch's notes; Save stores the edited text. */
@RunWith(RobolectricTestRunner::class)
class BatchNotesTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun notesAreShownAndSaved() {
        val a = compose.activity
        val projects = ((a.application as MasterApp).generatedComponent() as AppComponent).recordDaoProvider.get()
        val project = Project(name = "Pils", notes = "Dry hop")
        runBlocking { projects.upsertAndSync(project, false) }
        compose.runOnUiThread { a.navController.navigate(R.id.batchNotesFragment, bundleOf("projectId" to project.id)) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Dry hop")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("Dry hop day 3")
        compose.runOnUiThread {
            val sheet = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<BatchNotesFragment>().single()
            (sheet.binding as ActionBarComposeBindingBase).includedLayout.toolbar.menu.performIdentifierAction(R.id.save, 0)
        }
        // The sheet closes once the save succeeded.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); a.navController.currentDestination?.id != R.id.batchNotesFragment }
        assertEquals("Dry hop day 3", runBlocking { projects.get(project.id)?.notes })
    }
}
