/*
 * Seeds batch "Merlot" with two manual readings in the user's current unit and one SmartRef
 * reading, opens the batch's detail from the Projects tab and opens the OG chooser through "Set
 * original gravity". The chooser must offer the second manual reading as a clickable row and show
 * the SmartRef reading under its "measured with" label. Picking the manual reading makes it the
 * batch's OG, moves the batch to the fermenting state and closes the dialog, each checked by
 * polling the stored project or the fragment list.
 */
package com.jalrezo.masterapp.projects

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Batch detail's "Set original gravity" opens the OG chooser; a reading picked there becomes the batch's OG. */
@RunWith(RobolectricTestRunner::class)
class OriginalGravityTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val a get() = compose.activity
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent
    private val projects get() = component.recordDaoProvider.get()

    /**
     * Polls the condition with 15_000 passed as the timeout, half what the other recording tests
     * allow.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitForState(15_000, condition)
    /**
     * Substring match, so a formatted value is found inside a longer row text.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    /**
     * The chooser counts as open while a ChooseRecordingDialogFragment is among the nav host's
     * child fragments.
     */
    private fun dialogOpen() = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.any { it is ChooseRecordingDialogFragment }

    @Test
    fun pickedReadingBecomesTheOriginalGravity() {
        val project = Project(name = "Merlot")
        val settings = component.dataStoreRepositoryProvider.get()
        val unit = runBlocking { settings.readingsUnitFlow.first() }
        // The two manual readings get createdAt values 60_000 apart: index 0 gets
        // 1_700_000_000_000 and index 1 gets 1_700_000_060_000.
        val manual = listOf(21.5, 22.75).mapIndexed { i, v ->
            ProjectData(projectId = project.id, manualValue = v, manualUnit = unit.name, temperature = 20.0, createdAt = 1_700_000_000_000 + i * 60_000L)
        }
        // The SmartRef reading carries a measured value and a device type instead of a manual
        // value and unit.
        val smartRef = ProjectData(projectId = project.id, measuredValue = 1.3700, deviceType = DeviceType.SMARTREF1.type, temperature = 20.0, createdAt = 1_700_000_500_000)
        runBlocking {
            projects.upsertAndSync(project, false)
            (manual + smartRef).forEach { component.provideProfileRepository().upsertAndSync(it, false) }
        }
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        waitFor { shows("Merlot") }
        compose.onNodeWithText("Merlot").performClick()
        val params = runBlocking { settings.conversionParameters.first() }
        // The expected text is the second reading converted into the current unit with the stored
        // conversion parameters and formatted as the screen formats it; !! fails if no conversion
        // exists.
        val second = manual[1].getValueInUnit(unit, params)!!.formatValue()
        // Detail has loaded once it shows the second reading's value and the set-OG button.
        waitFor { a.navController.currentDestination?.id == R.id.batchDetailFragment && shows(second) && shows(a.getString(R.string.set_original_gravity)) }

        compose.onNodeWithText(a.getString(R.string.set_original_gravity)).performClick()
        waitFor { dialogOpen() && compose.onAllNodes(hasText(second, substring = true) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        // The SmartRef reading is offered on its own page.
        waitFor { shows("${a.getString(R.string.measured_with)} ${a.getString(R.string.smartref)}") }
        // Clicks the chooser row whose text contains the second reading's value.
        compose.onNode(hasText(second, substring = true) and hasClickAction()).performClick()

        // The pick is stored asynchronously, so the project row is polled until its OG id equals
        // the second reading's id.
        waitFor { runBlocking { projects.get(project.id)!!.originalGravityDataId } == manual[1].id }
        assertEquals(ProjectState.fermenting, runBlocking { projects.get(project.id)!!.projectState })
        waitFor { !dialogOpen() }
    }
}
