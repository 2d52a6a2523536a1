/*
 * Exercises the add batch sheet of MainActivity under Robolectric, through Compose semantics
 * matchers and the app's navigation. Tests reach the sheet from the Projects tab's menu, from the
 * project chooser, or by navigating with a batch id. They then find controls by role, sibling
 * label or content description and check what Room stored through DAOs from the app's generated
 * AppComponent. One test builds AddBatchViewModel by hand, so the @After hook clears it. Most
 * waits idle the main looper on every poll so navigation, coroutines and database writes can
 * finish.
 */
package com.jalrezo.masterapp.projects

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStore
import app.batch.AddBatchViewModel
import app.brewing.project.Project
import app.brewing.project.Recipe
import app.settings3.PreferenceKeys
import androidx.datastore.preferences.core.edit
import app.di.AppComponent
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.projects.add.AddBatchDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Add batch (with its application type and barcode scanner): Create on the Projects tab adds a batch; the name rule; the picked application type is stored; the barcode row opens the scanner; the recipe row's chooser. */
@RunWith(RobolectricTestRunner::class)
class AddBatchTest {
    /**
     * Launches a fresh MainActivity before each test.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val a get() = compose.activity
    /**
     * Casts the app's generated component to AppComponent to reach its providers.
     */
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent
    /**
     * Used both to store projects directly and as the view model's dependency.
     */
    private val projects get() = component.recordDaoProvider.get()
    /**
     * Set only by the test that constructs the view model itself.
     */
    private var vm: AddBatchViewModel? = null

    @After
    fun clear() { vm?.let { ViewModelStore().apply { put("vm", it) }.clear() } }

    /**
     * Project names as the DAO returns them from getAll.
     */
    private fun names() = runBlocking { component.appDatabaseProvider.get().projectDao().getAll().map { it.projectName } }

    /**
     * True while an AddBatchDialogFragment is among the children of the primary nav fragment; the
     * !! fails if there is none.
     */
    private fun sheetOpen() = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.any { it is AddBatchDialogFragment }

    /** Opens add batch from the Projects tab's Create and returns the name field's matcher. */
    private fun create(): SemanticsMatcher {
        // Navigation has to run on the main thread.
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        compose.waitForIdle()
        // Robolectric's shadow activity selects the options menu item as if it had been tapped.
        compose.runOnUiThread { shadowOf(a).clickMenuItem(R.id.add) }
        val label = a.getString(R.string.batch_name, a.getString(R.string.project_singular))
        // The name field is the editable node that has a sibling showing the name label, which
        // tells it apart from the form's other fields.
        val field = hasSetTextAction() and hasAnySibling(hasText(label))
        compose.waitUntil(5_000) { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        return field
    }

    /** Taps the form's save (add) button: the second button of the sheet's top bar, by its node (the layers behind may add buttons meanwhile). */
    private fun tapSave(field: SemanticsMatcher) {
        // The name field's root identifies the sheet's own window among the others on screen.
        val root = compose.onAllNodes(field)[0].fetchSemanticsNode().root
        val buttons = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        // Filtering by root drops buttons from the layers behind; indexing [1] throws if fewer
        // than two buttons remain.
        val save = compose.onAllNodes(buttons).fetchSemanticsNodes().filter { it.root == root }[1]
        // Matching by semantics id clicks exactly that node, even if the tree changes between
        // fetch and click.
        compose.onNode(SemanticsMatcher("the sheet's save button") { it.id == save.id }).performClick()
    }

    @Test
    fun createdBatchIsStoredAndListed() {
        val field = create()
        compose.onAllNodes(field)[0].performTextInput("Stout")
        tapSave(field)
        // The sheet closes only after a successful save.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); !sheetOpen() }
        // Exactly one project is stored, with the typed name.
        assertEquals(listOf("Stout"), names())
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Stout")).fetchSemanticsNodes().isNotEmpty() }
        // Drawn in the list (it once stayed blank, measured 0×0, after a change while on screen).
        compose.onNode(hasText("Stout")).assertIsDisplayed()
    }

    @Test
    fun chooseProjectsCreateOpensAddBatch() {
        // Opens the project chooser over the Projects tab through its generated global action.
        compose.runOnUiThread { a.navController.navigate(R.id.projects); a.navController.navigate(ActionGlobalChooseProjectDialog()) }
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription(a.getString(R.string.add)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription(a.getString(R.string.add))[0].performClick()
        // The chooser's add must lead to the add batch destination.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); a.navController.currentDestination?.id == R.id.addBatchDialog }
    }

    @Test
    fun editedBatchKeepsItsIdAndTakesTheNewName() {
        val project = Project(name = "Amber", barcode = "4006")
        runBlocking { projects.upsertAndSync(project, false) }
        // Passing batchId opens the sheet on the existing project, for editing.
        compose.runOnUiThread { a.navController.navigate(R.id.projects); a.navController.navigate(R.id.addBatchDialog, bundleOf("batchId" to project.id)) }
        // The name field shows up prefilled with the stored name.
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction() and hasText("Amber")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction() and hasText("Amber"))[0].performTextReplacement("Amber Ale")
        // The field now holds the new text, so the matcher follows it.
        tapSave(hasSetTextAction() and hasText("Amber Ale"))
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); !sheetOpen() }
        val stored = runBlocking { component.appDatabaseProvider.get().projectDao().getAll().single() }
        // The same id and barcode come back with only the name replaced.
        assertEquals(listOf(project.id, "Amber Ale", "4006"), listOf(stored.id, stored.projectName, stored.barcode))
    }

    @Test
    fun emptyOrTooLongNameIsRefused() {
        val field = create()
        // Save with an empty name; the sheet staying open is checked at the end.
        tapSave(field)
        // At 100 characters the length error appears, its message formatted with the limit 100.
        compose.onAllNodes(field)[0].performTextInput("x".repeat(100))
        compose.onNode(hasText(a.getString(R.string.project_edit_project_name_error_length, a.getString(R.string.project_singular), 100))).assertExists()
        tapSave(field)
        compose.waitForIdle()
        // Neither the empty nor the too-long name closed the sheet or stored anything.
        assertTrue(sheetOpen())
        assertEquals(emptyList<String>(), names())
    }

    @Test
    fun nameRuleAndApplicationTypeOnSave() {
        // Built directly from the component's dependencies, outside any fragment, so clear() has
        // to release it.
        vm = AddBatchViewModel(projects, component.appDatabaseProvider.get().recipeDao(), component.provideInstrumentRepository(),
            component.provideProjectRepository(), component.dataStoreRepositoryProvider.get())
        val model = vm!!
        var saved = 0
        compose.runOnUiThread {
            // A 100-character name is refused while 99 characters is accepted, which puts the
            // limit at 99.
            assertFalse(model.onNameChanged("m".repeat(100)))
            assertTrue(model.onNameChanged("m".repeat(99)))
            model.setSelectedApp(ApplicationType.gin)
            // Increments the counter each time save calls back.
            model.save(a) { saved++ }
        }
        // Waits until the callback has run exactly once.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); saved == 1 }
        val stored = runBlocking { component.appDatabaseProvider.get().projectDao().getAll().single() }
        assertEquals(listOf("m".repeat(99), ApplicationType.gin), listOf(stored.projectName, stored.applicationType))
    }

    @Test
    fun theBarcodeRowOpensTheScannerWhichAsksForTheCameraAndCancelReturnsToTheForm() {
        val field = create()
        // The form's unlabelled images: the style icon, then the barcode row's scan icon.
        compose.onAllNodes(hasContentDescription("") and hasClickAction())[1].performClick()
        // The shadow activity records the permission request that tapping the scan icon triggers.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); shadowOf(a).lastRequestedPermission != null }
        val asked = shadowOf(a).lastRequestedPermission
        // Only the camera permission is asked for.
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Returns a denial the way the system would, which brings up the camera permission prompt.
        compose.runOnUiThread { a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED)) }
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText(a.getString(R.string.ask_for_camera_permission_title))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(a.getString(R.string.general_cancel)) and hasClickAction()).performClick()
        // Cancel on that prompt brings back the form with its name field.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun signedInTheRecipeRowOpensTheChooserAndTheBatchIsSavedWithThePickedRecipe() {
        val recipe = Recipe(name = "Porter")
        runBlocking {
            component.provideRecipeRepository().upsertAndSync(recipe, false)
            // Writing a user id into the preferences makes the app count as signed in, which the
            // recipe row needs.
            component.dataStoreProvider.get().edit { it[PreferenceKeys.authorizedFirebaseUserUuid] = "user-1" }
        }
        val field = create()
        compose.onAllNodes(field)[0].performTextInput("Brown")
        compose.onNode(hasText(a.getString(R.string.pick_recipe_optional)) and hasClickAction()).performClick()
        // Polls for up to 15 s until the chooser lists the stored recipe.
        compose.waitUntil(15_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("Porter")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Porter"))[0].performClick()
        // Back on the form, with the picked recipe's name shown in the recipe row.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(hasText("Porter")).fetchSemanticsNodes().isNotEmpty() }
        tapSave(field)
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); !sheetOpen() }
        val stored = runBlocking { component.appDatabaseProvider.get().projectDao().getAll().single() }
        // The saved batch points at the picked recipe by its id.
        assertEquals(recipe.id, stored.recipeId)
    }
}
