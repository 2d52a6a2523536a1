/*
 * Seeds two batches, "Syrah" and "Merlot", and one manual reading on Syrah that is also Syrah's
 * original gravity, then walks the UI: Projects tab, Syrah's detail, Recordings, the toolbar's
 * edit into select mode, a tap to check the reading, the action mode's move and Merlot in the
 * choose-project dialog. Afterwards the reading belongs to Merlot only, Syrah has none and no
 * longer points at it as its OG, and navigation is back on the recordings screen. The
 * w411dp-h891dp qualifier fixes a phone-sized window so the bar items the test taps are laid out
 * and shown.
 */
package com.jalrezo.masterapp.projects

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import android.view.View
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionBarContextView
import androidx.core.view.allViews
import androidx.core.view.children
import com.jalrezo.masterapp.extensions.getReadableUnit
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.recordings.RecordingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recordings' select mode (Projects tab -> batch -> Recordings) moves the checked reading to the batch chosen in the choose-project dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MoveReadingTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Getters rather than stored values, so the activity and component are read from the rule each
     * time, after it has launched the activity.
     */
    private val a get() = compose.activity
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent
    /**
     * Every wait in this test polls the same condition with 30_000 as its timeout.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitForState(30_000, condition)
    /** The menu item [id] as [bar] shows it, to be tapped. */
    private fun barItem(id: Int, bar: View = a.window.decorView) = bar.allViews.filterIsInstance<ActionMenuItemView>().single { it.itemData.itemId == id && it.isShown }
    /**
     * Finds the RecordingsFragment among the nav host's child fragments, or null before navigation
     * reaches it; the waits below poll it until its view model has data.
     */
    private fun screen() = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().firstOrNull()

    @Test
    fun movesTheCheckedReadingToTheChosenBatch() {
        // The reading is stored in the user's current reading unit so its row text contains that
        // unit's readable name, which the row matcher below searches for.
        val unit = runBlocking { component.dataStoreRepositoryProvider.get().readingsUnitFlow.first() }
        val from = Project(name = "Syrah")
        val to = Project(name = "Merlot")
        val reading = ProjectData(projectId = from.id, manualValue = 21.5, manualUnit = unit.name, temperature = 20.0, createdAt = 1_700_000_000_000)
        // Making the reading Syrah's OG means the move must also clear that reference on the
        // source batch.
        from.originalGravityDataId = reading.id
        runBlocking {
            listOf(from, to).forEach { component.recordDaoProvider.get().upsertAndSync(it, false) }
            component.provideProfileRepository().upsertAndSync(reading, false)
        }
        // Projects tab, the batch, its "Recordings".
        compose.runOnUiThread { a.findViewById<View>(R.id.projects)!!.performClick() }
        waitFor { compose.onAllNodesWithText("Syrah").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Syrah").performClick()
        // The ABV and Attenuation cards come after a background computation and push "Recordings" down: waited for first.
        val cards = listOf(R.string.abv, R.string.attenuation, R.string.project_detail_recordings).map { a.getString(it) }
        // Returns which of the three card titles currently have nodes, in list order; it equals
        // cards only when all three are shown.
        val shownCards = { cards.filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        // On a timeout, the screen and the cards it shows are told.
        runCatching { waitFor { a.navController.currentDestination?.id == R.id.batchDetailFragment && shownCards() == cards } }
            .onFailure { throw AssertionError("on ${a.navController.currentDestination?.label} showing ${shownCards()}", it) }
        compose.onNodeWithText(a.getString(R.string.project_detail_recordings)).performScrollTo().performClick()
        // The ?. chain keeps the condition false while the fragment, its view model or its list is
        // still missing, and true only once at least one recording has loaded.
        waitFor { screen()?.getViewModel()?.recordings?.value?.isNotEmpty() == true }

        // The toolbar offers Edit and Settings; its edit starts select mode; the tap checks the reading; the action mode's move, in the bar, opens the chooser.
        assertEquals(listOf(R.id.edit, R.id.settings), a.mainBinding.includedLayout.toolbar.menu.children.filter { it.isVisible }.map { it.itemId }.toList())
        compose.runOnUiThread { barItem(R.id.edit).performClick() }
        val vm = screen()!!.getViewModel()
        waitFor { vm.isEditing.value }
        // A reading's row is a clickable node whose text contains the readable unit name;
        // substring matching lets the value in front of it vary.
        val row = hasClickAction() and hasText(a.getString(unit.getReadableUnit()), substring = true)
        waitFor { compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(row).performClick()
        // The check is taken from the view model's set, so the tap is known to have registered
        // before move is pressed.
        waitFor { vm.checkedProjectDatas.isNotEmpty() }
        // The move item is searched for only inside the single ActionBarContextView, the action
        // mode's bar, so a same-id item elsewhere in the window is not picked.
        compose.runOnUiThread { barItem(R.id.move, a.window.decorView.allViews.filterIsInstance<ActionBarContextView>().single()).performClick() }
        waitFor { a.navController.currentDestination?.id == R.id.chooseProjectDialog && compose.onAllNodes(hasText("Merlot") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val merlot = compose.onAllNodes(hasText("Merlot") and hasClickAction()).fetchSemanticsNodes().first()
        // Invokes the row's OnClick semantics action directly on the UI thread instead of a touch
        // gesture; action!! fails if the node has no click handler.
        compose.runOnUiThread { merlot.config[SemanticsActions.OnClick].action!!.invoke() }

        val dao = component.provideProfileRepository().dao
        // The move is written asynchronously, so Merlot's readings are polled before the exact
        // contents are asserted.
        waitFor { runBlocking { dao.getAllByProjectId(to.id) }.isNotEmpty() }
        assertEquals(listOf(reading.id), runBlocking { dao.getAllByProjectId(to.id) }.map { it.id })
        assertEquals(emptyList<Any>(), runBlocking { dao.getAllByProjectId(from.id) })
        // It was the source batch's OG: the source no longer points at it.
        assertEquals(null, runBlocking { component.recordDaoProvider.get().get(from.id) }!!.originalGravityDataId)
        // Once the batch is chosen, navigation returns to the recordings screen rather than
        // staying on the dialog.
        assertEquals(R.id.recordingsFragment, a.navController.currentDestination?.id)
    }
}
