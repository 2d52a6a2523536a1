/*
 * Tests of the Recipes tab that all go through openTab, which stores the given recipes through the
 * repository, navigates to the tab and waits until the first recipe's name is shown. Menu actions
 * go straight to the activity's options handler with a RoboMenuItem instead of a toolbar tap. The
 * tests cover the list, sorting by name, what create opens when signed out or at ten recipes, the
 * detail and its deletion, and a refresh under BackendApp whose HTTP dispatcher is shut down.
 * Sign-in is simulated by writing a user uuid into the preference store.
 */
package com.jalrezo.masterapp.recipes

import android.content.DialogInterface
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import app.brewing.project.Recipe
import app.di.AppComponent
import app.di.BackendApp
import app.settings3.PreferenceKeys
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import com.jalrezo.masterapp.enums.SortOption
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The Recipes tab lists stored recipes, its create rules, a recipe's detail and its deletion. */
@RunWith(RobolectricTestRunner::class)
class RecipesTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val a get() = compose.activity
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent
    private val recipes get() = component.provideRecipeRepository()

    /**
     * Polls the condition with 15_000 passed as the timeout.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitForState(15_000, condition)
    /**
     * Exact-text match, unlike the substring matches used for recording values.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    private fun menu(item: Int) = compose.runOnUiThread { a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(item)) }
    private fun at(id: Int) = a.navController.currentDestination?.id == id

    /**
     * stored[0] is read after storing, so calling this with no recipes throws.
     */
    private fun openTab(vararg stored: Recipe) {
        runBlocking { stored.forEach { recipes.upsertAndSync(it, false) } }
        compose.runOnUiThread { a.navController.navigate(R.id.recipesFragment) }
        waitFor { at(R.id.recipesFragment) && shows(stored[0].name) }
    }

    @Test
    fun tabListsStoredRecipes() {
        openTab(Recipe(name = "Pilsner"), Recipe(name = "Stout"))
        // A recipe no batch uses says so under its name.
        assertTrue(shows(a.getString(R.string.no_projects, a.getString(R.string.project_plural_inline))))
    }

    /**
     * The y position of the first node with this text in root coordinates; a smaller value means
     * higher on screen.
     */
    private fun top(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().first().positionInRoot.y

    @Test
    fun sortingByNameAgainReversesTheListAndIsStored() {
        openTab(Recipe(name = "Amber"), Recipe(name = "Bock"))
        waitFor { shows("Bock") }
        assertTrue(top("Amber") < top("Bock"))
        // first() takes the nav host's first child fragment as the RecipesFragment, and the cast
        // fails otherwise.
        val fragment = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as RecipesFragment
        // The list starts sorted by name, ascending; choosing name again turns it round.
        compose.runOnUiThread { fragment.viewModel.sortingHandler.selectSort(SortOption.alphabeticallyAsc) }
        // Bock must now sit above Amber.
        waitFor { shows("Bock") && top("Bock") < top("Amber") }
        // The reversed order is also written to the data store as alphabeticallyDesc.
        assertEquals(SortOption.alphabeticallyDesc, runBlocking { component.dataStoreRepositoryProvider.get().recipeSortFlow.first() })
    }

    @Test
    @Config(application = BackendApp::class)
    fun signedInARefreshWhoseSendIsRefusedAtOnceKeepsTheRecipeUnsynced() {
        (a.application as BackendApp).awaitStart()
        // Writing a user uuid under authorizedFirebaseUserUuid makes the app treat the user as
        // signed in.
        runBlocking { component.dataStoreProvider.get().edit { it[PreferenceKeys.authorizedFirebaseUserUuid] = "user-1" } }
        // The HTTP client's threads are gone: each call is refused at once, its Result back before the coroutine suspends.
        component.provideOkHttpClient().dispatcher.executorService.shutdown()
        val recipe = Recipe(name = "Saison")
        openTab(recipe)
        val tab = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as RecipesFragment
        // The pull to refresh's action; the send's Result came back as a Result in a Result (ClassCastException).
        runBlocking { tab.viewModel.reloadData() }
        // The refused send leaves the recipe in the created sync state.
        assertEquals(SyncState.created, runBlocking { recipes.get(recipe.id) }!!.syncState)
    }

    @Test
    fun createWhenSignedOutOpensTheAccountSheet() {
        openTab(Recipe(name = "Lager"))
        // The activity is waited on until RESUMED before the menu action is sent.
        waitFor { a.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) }
        menu(R.id.add)
        // Signed out, create leads to the account dialog rather than a recipe form.
        waitFor { at(R.id.accountDialog) }
    }

    @Test
    fun freeUserWithTenRecipesGetsThePaywall() {
        // Ten recipes are stored and the user is then signed in, so create is refused at that
        // count.
        openTab(*Array(10) { Recipe(name = "Ale $it") })
        runBlocking { component.dataStoreProvider.get().edit { it[PreferenceKeys.authorizedFirebaseUserUuid] = "user-1" } }
        menu(R.id.add)
        waitFor { at(R.id.purchaseDialog) }
    }

    @Test
    fun detailShowsTheRecipeAndDeleteRemovesIt() {
        val recipe = Recipe(name = "Weizen", fermentationDays = 12, notes = "Banana and clove")
        openTab(recipe)
        compose.onNodeWithText("Weizen").performClick()
        // The detail shows the notes and the fermentation days as the exact text "12".
        waitFor { at(R.id.recipeDetailFragment) && shows("Banana and clove") && shows("12") }
        menu(R.id.delete)
        // Delete asks for confirmation in an AlertDialog, which is waited for before the positive
        // button is pressed.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        compose.runOnUiThread { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // The delete is soft: deletedAt is set while the row is still returned by get.
        waitFor { runBlocking { recipes.get(recipe.id)?.deletedAt } != null }
        assertNotNull(runBlocking { recipes.get(recipe.id) })
        // After the delete the app returns to the list, which no longer shows Weizen.
        waitFor { at(R.id.recipesFragment) && !shows("Weizen") }
    }
}
