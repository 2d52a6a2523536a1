/*
 * Edits readings and adds custom types and labels through the reading form. seed saves a batch
 * with one reading in the data store's current unit; midRange picks a value inside that unit's
 * valid range; openEditor navigates straight to the editor with the ids as arguments and waits
 * until the form has filled. Tests drive the editor's view model on the UI thread, click Save from
 * the activity's menu, then poll the DAOs, since saving finishes asynchronously. The limit tests
 * insert types or labels straight into storage first, then watch which sheet or alert the form's
 * Add button opens.
 */
package com.jalrezo.masterapp.projects

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.os.bundleOf
import androidx.core.view.children
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValue
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getReadableUnit
import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment
import com.jalrezo.masterapp.projects.recordings.RecordingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Editing a reading from the recordings list (under its title, also after Back), and custom value types from the reading form, with their limits. */
@RunWith(RobolectricTestRunner::class)
class EditReadingTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val a get() = compose.activity
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent
    private val customTypes get() = component.provideRecordingCustomValueDao()
    /**
     * Every wait in this class allows up to 30 seconds.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitForState(30_000, condition)
    /**
     * Matches by substring, so a label that is part of a longer text counts.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Returns null while the fragment is not yet attached, so waits can poll it safely.
     */
    private inline fun <reified F> screen() = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /** A batch with one reading of [value] in the reading unit. */
    private fun seed(name: String, value: Double): ProjectData {
        // The reading uses whatever unit the data store holds, so the editor shows the value
        // unchanged.
        val unit = runBlocking { component.dataStoreRepositoryProvider.get().readingsUnitFlow.first() }
        val project = Project(name = name)
        val reading = ProjectData(projectId = project.id, manualValue = value, manualUnit = unit.name, temperature = 20.0)
        runBlocking {
            component.recordDaoProvider.get().upsertAndSync(project, false)
            component.provideProfileRepository().upsertAndSync(reading, false)
        }
        return reading
    }

    private fun midRange(): Double {
        val unit = runBlocking { component.dataStoreRepositoryProvider.get().readingsUnitFlow.first() }
        val range = unit.getValidRange(JalreZoApp.currentApp.appConfig.defaultMeasurementMethod.getMethodLibType())
        // The midpoint of the valid range, rounded to one decimal: for a range of 0.0 to 32.5 it
        // gives 16.25, times 10 is 162.5, rounded 163, so 16.3.
        return Math.round((range.start + range.endInclusive) / 2 * 10) / 10.0
    }

    private fun openEditor(reading: ProjectData): EditRecordingFragment {
        // Both ids go in as navigation arguments, so the test skips the list.
        compose.runOnUiThread { a.navController.navigate(R.id.editRecordingFragment, bundleOf("projectId" to reading.projectId, "recordingId" to reading.id)) }
        // The form is filled once its last step (validate) found value and temperature; a choice made before could be overwritten.
        waitFor { screen<EditRecordingFragment>()?.viewModel?.let { it.editedRecording?.id == reading.id && it.labelsTrigger.value == true } == true }
        return screen()!!
    }

    @Test
    fun aTapOnAReadingOpensItsEditorWhoseSaveStoresTheNewValue() {
        val value = midRange()
        val reading = seed("Merlot", value)
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        waitFor { shows("Merlot") }
        compose.onNodeWithText("Merlot").performClick()
        waitFor { a.navController.currentDestination?.id == R.id.batchDetailFragment && shows(a.getString(R.string.project_detail_recordings)) }
        // The scroll is allowed to fail, for when the node isn't in a scrollable container; the
        // click still runs.
        compose.onNodeWithText(a.getString(R.string.project_detail_recordings)).apply { runCatching { performScrollTo() } }.performClick()
        waitFor { screen<RecordingsFragment>()?.getViewModel()?.recordings?.value?.isNotEmpty() == true }
        // Outside select mode the row's tap (the fragment's own handler) opens the editor.
        val list = screen<RecordingsFragment>()!!
        // Calls the fragment's handler with the batch's single recording instead of tapping its
        // row.
        compose.runOnUiThread { list.onRecordingSelected(list.getViewModel().recordings.value!!.single()) }
        waitFor { a.navController.currentDestination?.id == R.id.editRecordingFragment }
        // The shown value may use a comma as its decimal separator, so it is normalised before
        // being compared with the seeded number.
        waitFor { screen<EditRecordingFragment>()?.viewModel?.readingName?.value?.replace(',', '.')?.toDoubleOrNull() == value }
        val editor = screen<EditRecordingFragment>()!!
        // The toolbar offers Save only.
        assertEquals(listOf(R.id.save), a.mainBinding.includedLayout.toolbar.menu.children.filter { it.isVisible }.map { it.itemId }.toList())
        // The stored 20.0 shows as "20".
        waitFor { editor.viewModel.temperature.value == "20" }
        val newValue = value + 0.5
        compose.runOnUiThread { editor.viewModel.onReadingNameChanged(newValue.toString(), null) }
        // Save is clicked only once labelsTrigger is true and valuesTrigger false again, so it
        // follows the form's handling of the new value.
        waitFor { editor.viewModel.labelsTrigger.value == true && editor.viewModel.valuesTrigger.value == false }
        compose.runOnUiThread { shadowOf(a).clickMenuItem(R.id.save) }
        val dao = component.provideProfileRepository().dao
        // Polls until the stored value is the edited one.
        waitFor { runBlocking { dao.get(reading.id) }!!.manualValue == newValue }
        // Still one reading for the batch: the save updated the reading instead of adding one.
        assertEquals(1, runBlocking { dao.getAllByProjectId(reading.projectId) }.size)
    }

    @Test
    fun theRecordingsTitleReadsRecordingsAlsoAfterBackFromTheEditor() {
        val reading = seed("Merlot", midRange())
        val unit = runBlocking { component.dataStoreRepositoryProvider.get().readingsUnitFlow.first() }
        val params = runBlocking { component.dataStoreRepositoryProvider.get().conversionParameters.first() }
        // The row shows the value converted to the unit and formatted, then the unit's readable
        // name; it must also be clickable.
        val row = hasText("${reading.getValueInUnit(unit, params)!!.formatValue()} ${a.getString(unit.getReadableUnit())}", substring = true) and hasClickAction()
        val recordings = a.getString(R.string.project_detail_recordings)
        val toolbar = a.mainBinding.includedLayout.toolbar
        // Projects tab, the batch, its "Recordings".
        compose.runOnUiThread { a.findViewById<View>(R.id.projects)!!.performClick() }
        waitFor { shows("Merlot") }
        compose.onNodeWithText("Merlot").performClick()
        waitFor { a.navController.currentDestination?.id == R.id.batchDetailFragment && shows(recordings) }
        compose.onNodeWithText(recordings).apply { runCatching { performScrollTo() } }.performClick()
        waitFor { compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(recordings, toolbar.title.toString())
        // The reading's row opens its editor; Back returns to the list under its own title.
        val node = compose.onAllNodes(row).fetchSemanticsNodes().single()
        // Runs the node's click action directly instead of injecting a touch.
        compose.runOnUiThread { node.config[SemanticsActions.OnClick].action!!.invoke() }
        waitFor { a.navController.currentDestination?.id == R.id.editRecordingFragment && toolbar.title.toString() == a.getString(R.string.edit_reading) }
        // Back goes through the activity's dispatcher, as the system Back would.
        compose.runOnUiThread { a.onBackPressedDispatcher.onBackPressed() }
        waitFor { a.navController.currentDestination?.id == R.id.recordingsFragment && compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(recordings, toolbar.title.toString())
        // The toolbar must also still be shown after returning.
        assertTrue(toolbar.isShown)
    }

    @Test
    fun aCustomTypeAddedFromTheFormIsStoredOfferedAndTakesTheReadingsValue() {
        val reading = seed("Pinot", midRange())
        val vm = openEditor(reading).viewModel
        // The name is passed with spaces around it; the lookup that follows uses "Tannin", so it
        // is stored trimmed.
        compose.runOnUiThread { vm.addCustomType(" Tannin ") }
        waitFor { runBlocking { customTypes.get("Tannin") } != null }
        // The new type is offered in the form, both in the view model and on screen.
        waitFor { vm.additionalValues.value.orEmpty().any { it.recordingCustomValue.apiName == "Tannin" } && shows("Tannin") }
        val field = vm.additionalValues.value!!.first { it.recordingCustomValue.apiName == "Tannin" }
        // A comma decimal is accepted; it is stored as 2.5.
        compose.runOnUiThread { vm.updateAdditionalValue(field, "2,5") }
        compose.runOnUiThread { shadowOf(a).clickMenuItem(R.id.save) }
        val values = component.appDatabaseProvider.get().recordingAdditionalValueDao()
        // The value is stored against this reading's id under the type's name.
        waitFor { runBlocking { values.getAllByRecordingId(reading.id) }.any { it.typeIdentifier == "Tannin" && it.value == 2.5 } }
    }

    @Test
    fun pastTheFreeTypesTheInfoSheetShowsAndAtTheMaximumTheAlert() {
        val config = JalreZoApp.currentApp.appConfig
        // Stores exactly the free number of custom types, Extra1 and on.
        runBlocking { (1..config.maxFreeCustomValues).forEach { customTypes.insert(RecordingCustomValue("Extra$it")) } }
        val vm = openEditor(seed("Gamay", midRange())).viewModel
        // Polls until the form counts as many deletable types as were inserted, so it has loaded
        // them.
        waitFor { vm.additionalValues.value.orEmpty().count { it.recordingCustomValue.isDeletable } == config.maxFreeCustomValues }
        val add = a.getString(R.string.add_type_button_title)
        // The click is retried until the button exists and the click succeeds.
        waitFor { runCatching { compose.onNodeWithText(add).performScrollTo().performClick() }.isSuccess }
        waitFor { shows(a.getString(R.string.add_value_info_title)) }
        // Reaching the info sheet removed none of the stored types.
        assertNotNull(runBlocking { customTypes.get("Extra1") })

        // At the maximum the limit alert shows instead, whatever the subscription.
        runBlocking { (config.maxFreeCustomValues + 1..config.maxCustomValues).forEach { customTypes.insert(RecordingCustomValue("Extra$it")) } }
        // Leaves the info sheet before opening a new editor.
        compose.runOnUiThread { a.navController.navigateUp() }
        // A second batch, so the form loads afresh with the larger set of types.
        val vm2 = openEditor(seed("Gamay 2", midRange())).viewModel
        waitFor { vm2.additionalValues.value.orEmpty().count { it.recordingCustomValue.isDeletable } == config.maxCustomValues }
        waitFor { runCatching { compose.onNodeWithText(add).performScrollTo().performClick() }.isSuccess }
        waitFor { shows(a.getString(R.string.add_additional_value_max_alert_title)) }
    }

    @Test
    fun aCustomLabelAddedFromTheFormIsOfferedAndStoredOnTheReadingAndAnOgLabelAsksFirst() {
        val first = seed("Syrah", midRange())
        val project = runBlocking { component.recordDaoProvider.get().get(first.projectId) }!!
        // The first reading becomes the batch's original gravity; the edited reading is a second
        // one.
        project.originalGravityDataId = first.id
        runBlocking { component.recordDaoProvider.get().upsertAndSync(project, false) }
        val reading = ProjectData(projectId = project.id, manualValue = first.manualValue, manualUnit = first.manualUnit, temperature = 20.0)
        runBlocking { component.provideProfileRepository().upsertAndSync(reading, false) }
        val vm = openEditor(reading).viewModel
        // Adding a label stores it and offers it among the form's types.
        compose.runOnUiThread { vm.addLabel("Racking") }
        waitFor { vm.recordingTypes.value.orEmpty().any { it.recordingLabel.apiName == "Racking" } }
        assertNotNull(runBlocking { component.provideRecordingLabelRepository().get("Racking") })
        // The batch's OG is the other reading: choosing OG here asks first; dismissing keeps the choice.
        val og = vm.recordingTypes.value!!.first { it.recordingLabel.defaultType == RecordingLabel.DefaultType.originalGravity }
        compose.runOnUiThread { vm.selectType(og) }
        waitFor { vm.showFgogOverrideAlert.value }
        compose.runOnUiThread { vm.dismissFgogOverrideAlert() }
        compose.runOnUiThread { vm.selectType(vm.recordingTypes.value!!.first { it.recordingLabel.apiName == "Racking" }) }
        // Exactly one type is selected, and it is the new label.
        waitFor { vm.recordingTypes.value!!.single { it.isSelected }.recordingLabel.apiName == "Racking" }
        compose.runOnUiThread { shadowOf(a).clickMenuItem(R.id.save) }
        waitFor { runBlocking { component.provideProfileRepository().dao.get(reading.id) }!!.label == "Racking" }
        // The batch's original gravity still points at the first reading: dismissing the alert and
        // picking another label left it alone.
        assertTrue(runBlocking { component.recordDaoProvider.get().get(project.id) }!!.originalGravityDataId == first.id)
    }

    @Test
    fun pastTheFreeLabelsWithoutPremiumAddingIsBlocked() {
        val labels = component.provideRecordingLabelRepository()
        // Stores exactly the free number of custom labels; this test sets up no subscription.
        runBlocking { (1..JalreZoApp.currentApp.appConfig.maxFreeCustomValues).forEach { labels.insertAndSync(RecordingLabel("Step$it"), false) } }
        val vm = openEditor(seed("Gamay", midRange())).viewModel
        // Labels without a default type are the custom ones; polls until the form has all of them.
        waitFor { vm.recordingTypes.value.orEmpty().count { it.recordingLabel.defaultType == null } == JalreZoApp.currentApp.appConfig.maxFreeCustomValues }
        val add = a.getString(R.string.add_additional_value_type_button_title)
        waitFor { runCatching { compose.onNodeWithText(add).performScrollTo().performClick() }.isSuccess }
        // Adding past the free labels shows the blocked notice instead of a new label.
        waitFor { shows(a.getString(R.string.add_type_blocked_title)) }
    }
}
