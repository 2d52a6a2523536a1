/*
 * Drives MainActivity under Robolectric through the Compose test rule to check that readings
 * entered in the add-value sheet reach the database. Each test first stores a Project and
 * navigates from the Projects tab to its detail and add-reading sheet via openSheet. It then
 * changes the sheet's view model on the UI thread and polls with waitFor until the UI or a DAO
 * shows the result. The getters below are re-evaluated on each use, so they always see the
 * activity and fragments present at that moment.
 */
package com.jalrezo.masterapp.projects

import android.view.MenuItem
import android.view.View
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.brewing.project.Project
import app.databinding.ActionBarComposeBindingBase
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.add_value.AddValueFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Batch detail's "Add reading" opens the add-value sheet; its save stores the reading on the batch. */
@RunWith(RobolectricTestRunner::class)
class AddReadingTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val a get() = compose.activity
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent
    /**
     * The DAO that holds readings, queried by project id in the checks below.
     */
    private val readings get() = component.provideProfileRepository().dao

    /**
     * Polls the condition for up to 15,000 ms through waitForState; used instead of a plain assert
     * wherever the result arrives asynchronously.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitForState(15_000, condition)
    /**
     * Returns null once the sheet is closed, which the tests use to detect dismissal; the !!
     * requires that a primary navigation fragment exists.
     */
    private fun sheet() = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<AddValueFragment>().firstOrNull()
    /**
     * The sheet's toolbar save item; its enabled state reflects the sheet's own input validation.
     */
    private fun saveItem(): MenuItem = (sheet()!!.binding as ActionBarComposeBindingBase).includedLayout.toolbar.menu.findItem(R.id.add)

    /** Opens the saved batch's detail from a tap on the Projects tab and its add-reading sheet from the button. */
    private fun openSheet(project: Project): AddValueFragment {
        // The project must be stored before navigating so that it appears in the Projects list.
        runBlocking { component.recordDaoProvider.get().upsertAndSync(project, false) }
        compose.runOnUiThread { a.findViewById<View>(R.id.projects)!!.performClick() }
        waitFor { compose.onAllNodes(hasText(project.projectName)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(project.projectName).performClick()
        // Waits for both the destination and the rendered button text, since the destination id
        // can change before the Compose content is shown.
        waitFor { a.navController.currentDestination?.id == R.id.batchDetailFragment && compose.onAllNodes(hasText(a.getString(R.string.add_reading))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(a.getString(R.string.add_reading)).performClick()
        // A non-null binding means the sheet's view exists, so its view model and toolbar can be
        // used.
        waitFor { sheet()?.binding != null }
        return sheet()!!
    }

    /**
     * Feeds values straight into the view model on the UI thread instead of typing into fields.
     */
    private fun enter(sheet: AddValueFragment, value: String, temperature: String) = compose.runOnUiThread {
        sheet.viewModel.onReadingNameChanged(value, null)
        sheet.viewModel.onTemperatureChanged(temperature)
    }

    @Test
    fun savedReadingIsStoredOnTheBatchAndShownInItsDetail() {
        val project = Project(name = "Riesling")
        val sheet = openSheet(project)
        val unit = runBlocking { sheet.viewModel.settings.readingsUnitFlow.first() }
        val range = unit.getValidRange(JalreZoApp.currentApp.appConfig.defaultMeasurementMethod.getMethodLibType())
        // The midpoint of the valid range for the default measurement method, e.g. a range of
        // 1.0..1.2 gives 1.1, so the value passes validation whatever the unit.
        val value = (range.start + range.endInclusive) / 2
        enter(sheet, value.toString(), "18")
        waitFor { saveItem().isEnabled }
        // Fires the menu item's action as a tap on the save item would.
        compose.runOnUiThread { (sheet.binding as ActionBarComposeBindingBase).includedLayout.toolbar.menu.performIdentifierAction(R.id.add, 0) }
        waitFor { runBlocking { readings.getAllByProjectId(project.id) }.isNotEmpty() }
        // single() also fails the test if more than one reading was stored.
        val stored = runBlocking { readings.getAllByProjectId(project.id) }.single()
        assertEquals(value, stored.manualValue!!, 1e-9)
        assertEquals(unit.name, stored.manualUnit)
        assertEquals(18.0, stored.temperature, 1e-9)
        // The sheet closes and the detail lists the reading instead of its "no readings" text.
        waitFor { sheet() == null && a.navController.currentDestination?.id == R.id.batchDetailFragment }
        waitFor { compose.onAllNodes(hasText(a.getString(R.string.project_detail_recordings))).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun saveIsRefusedForTextOrAValueOutOfRangeAndAnOgLabelStartsFermentation() {
        val project = Project(name = "Chardonnay")
        val sheet = openSheet(project)
        enter(sheet, "abc", "20")
        // Non-numeric text must disable save.
        waitFor { !saveItem().isEnabled }
        enter(sheet, "100000", "20")
        waitFor { sheet.viewModel.isOutOfRange.value == true }
        // Out of range must also keep save disabled, not just set the flag.
        assertFalse(saveItem().isEnabled)
        // The batch's original gravity: a reading saved under the OG label.
        val unit = runBlocking { sheet.viewModel.settings.readingsUnitFlow.first() }
        val range = unit.getValidRange(JalreZoApp.currentApp.appConfig.defaultMeasurementMethod.getMethodLibType())
        // The lower bound itself enables save, so the range start counts as valid.
        enter(sheet, range.start.toString(), "20")
        waitFor { saveItem().isEnabled }
        // Sets the label and calls saveReading directly rather than through the toolbar; the
        // returned reading is the one the project must now point to.
        val og = runBlocking { sheet.viewModel.apply { selectedLabel.value = RecordingLabel(RecordingLabel.DefaultType.originalGravity.name) }.saveReading(project.id) }!!
        // Re-reads the project so the OG link and state change come from storage.
        val stored = runBlocking { component.recordDaoProvider.get().get(project.id) }!!
        assertEquals(og.id, stored.originalGravityDataId)
        assertEquals(ProjectState.fermenting, stored.projectState)
        assertTrue(runBlocking { readings.getAllByProjectId(project.id) }.single().label == "originalGravity")
    }

    /** A custom value type added from the form's "add type" row is stored and offered again on the next reading. */
    @Test
    fun addedCustomTypeIsStoredAndOfferedOnTheNextReading() {
        openSheet(Project(name = "Tempranillo"))
        typeInAddTypeDialog("Tannin")
        // Matching text plus a click action picks the dialog's button rather than any other node
        // with the same text.
        compose.onNode(hasText(a.getString(R.string.general_save)) and hasClickAction()).performClick()
        waitFor { runBlocking { component.provideRecordingCustomValueDao().getAll() }.any { it.name == "Tannin" } }
        // Popping the back stack closes the sheet, so the next tap opens a fresh one that must
        // load the stored type.
        compose.runOnUiThread { a.navController.popBackStack() }
        waitFor { sheet() == null }
        compose.onNodeWithText(a.getString(R.string.add_reading)).performClick()
        // A substring match allows the type to appear within a longer label.
        waitFor { sheet()?.binding != null && compose.onAllNodes(hasText("Tannin", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Cancel in the "add type" dialog closes it and stores nothing. */
    @Test
    fun cancelClosesTheAddTypeDialogWithoutStoringTheType() {
        openSheet(Project(name = "Grenache"))
        val desc = typeInAddTypeDialog("Tannin")
        compose.onNode(hasText(a.getString(R.string.general_cancel)) and hasClickAction()).performClick()
        // The dialog counts as closed once its description text is gone.
        waitFor { compose.onAllNodes(hasText(desc)).fetchSemanticsNodes().isEmpty() }
        assertTrue(runBlocking { component.provideRecordingCustomValueDao().getAll() }.none { it.name == "Tannin" })
    }

    /** Opens the form's "add type" dialog and types [name]; returns the dialog's description text. */
    private fun typeInAddTypeDialog(name: String): String {
        val desc = a.getString(R.string.add_additional_value_description)
        compose.onNodeWithText(a.getString(R.string.add_type_button_title)).performScrollTo().performClick()
        waitFor { compose.onAllNodes(hasText(desc)).fetchSemanticsNodes().isNotEmpty() }
        // The name field is found as the text input that sits beside the description text.
        compose.onNode(hasSetTextAction() and hasAnySibling(hasText(desc))).performTextInput(name)
        return desc
    }
}
