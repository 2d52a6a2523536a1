/*
 * Robolectric tests of the recipe form on MainActivity over BackendApp: one creates a recipe from
 * the Recipes tab, the other edits a stored recipe from its detail. Each test stores a recipe and
 * opens the tab first. It then drives the form through its AddRecipeViewModel, taken from the
 * fragment that hosts it, and saves through the view model's own saveRecipe so the form's
 * validation runs. Results are read back from the recipe repository, not only from the screen.
 */
package app.recipe.edit

import android.view.Window
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.brewing.project.Recipe
import app.di.AppComponent
import app.di.BackendApp
import app.settings3.PreferenceKeys
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.recipes.RecipesFragment
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragmentDirections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

/** Create a recipe from the Recipes tab, edit one from its detail; the form's own checks refuse bad values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApp::class)
class RecipeEditTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val a get() = compose.activity
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent
    private val recipes get() = component.provideRecipeRepository()

    private fun waitFor(condition: () -> Boolean) = compose.waitForState(30_000, condition)
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Menu items go to the activity's handler as RoboMenuItem, with no visible toolbar item to
     * tap.
     */
    private fun menu(item: Int) = compose.runOnUiThread { a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(item)) }
    private fun at(id: Int) = a.navController.currentDestination?.id == id
    /**
     * Takes the first child of the navigation host's fragment manager, which the tests cast to the
     * screen that is currently shown.
     */
    private fun fragment() = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    /** The form's view model, held by the screen that opened it. */
    private fun form(host: Fragment) = ViewModelProvider(host)[AddRecipeViewModel::class.java]

    private fun openTab(recipe: Recipe) {
        (a.application as BackendApp).awaitStart()
        // The wait requires the recipe's name on screen, so the list has loaded before a test goes
        // on.
        runBlocking { recipes.upsertAndSync(recipe, false) }
        compose.runOnUiThread { a.navController.navigate(R.id.recipesFragment) }
        waitFor { at(R.id.recipesFragment) && shows(recipe.name) }
    }

    /** Saves through the form's own save, closing the window as the screen does; the saved recipe or null when refused. */
    private fun save(host: Fragment, close: () -> Unit): Recipe? {
        var saved: Any? = null
        compose.runOnUiThread { form(host).saveRecipe(host.viewLifecycleOwner) { saved = it; close() } }
        // The main looper is idled on each poll so the save's posted work can finish; if the
        // callback never supplies a recipe, waitUntil throws after 5 seconds, which the create
        // test turns into null with runCatching.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); saved != null }
        return saved as Recipe?
    }

    @Test
    fun createFromTheTabRefusesAnOutOfRangeGravityThenStoresAndLists() {
        openTab(Recipe(name = "Lager"))
        runBlocking { component.dataStoreProvider.get().edit { it[PreferenceKeys.authorizedFirebaseUserUuid] = "user-1" } }
        menu(R.id.add)
        waitFor { shows(a.getString(R.string.add_recipe)) }
        val tab = fragment() as RecipesFragment
        val vm = form(tab)
        // The fields are set together and validated once; 1.500 is the out-of-range original
        // gravity.
        compose.runOnUiThread {
            vm.name.value = "Porter"
            vm.originalGravityText.value = "1.500"
            vm.finalGravityText.value = "1.012"
            vm.fermentationDays.value = "14"
            vm.checkInputValid()
        }
        // An original gravity above 1.200 is refused: nothing is stored and the form stays open.
        val close = { tab.viewModel.shouldShowCreateDialog.postValue(false) }
        // A refusal shows up as the timeout thrown from save, so getOrNull gives null; the count
        // of 1 is the Lager stored by openTab.
        assertNull(runCatching { save(tab, close) }.getOrNull())
        assertFalse(vm.isValidMutable.value)
        assertEquals(1, runBlocking { recipes.getAll() }.size)
        // A value inside the range is validated again before the second save.
        compose.runOnUiThread { vm.originalGravityText.value = "1.052"; vm.checkInputValid() }
        val saved = save(tab, close)!!
        waitFor { !shows(a.getString(R.string.add_recipe)) && shows("Porter") }
        val stored = runBlocking { recipes.get(saved.id) }!!
        assertEquals("Porter", stored.name)
        assertEquals(1.052, stored.originalGravitySG, 1e-9)
        assertEquals(14, stored.fermentationDays)
    }

    @Test
    fun editFromTheDetailStoresTheNewName() {
        val recipe = Recipe(name = "Weizen", originalGravitySG = 1.050, finalGravitySG = 1.012, bitternessIBU = 14, fermentationDays = 12)
        openTab(recipe)
        compose.runOnUiThread { a.navController.navigate(RecipeDetailFragmentDirections.actionOpenRecipeDetailFragment(recipe.id)) }
        waitFor { at(R.id.recipeDetailFragment) }
        menu(R.id.edit)
        waitFor { shows(a.getString(R.string.edit_recipe)) }
        val detail = fragment() as RecipeDetailFragment
        val vm = form(detail)
        // The form loads the stored recipe into its fields.
        waitFor { vm.name.value == "Weizen" && vm.fermentationDays.value == "12" }
        // An http address is stored as typed, not given a second scheme and dropped.
        compose.runOnUiThread { vm.name.value = "Hefeweizen"; vm.recipeUrl.value = "http://example.com/weizen"; vm.checkInputValid() }
        // Closing clears showEditRecipeDialog on the detail's view model; the wait then checks
        // both the stored name and that the dialog is gone.
        save(detail) { detail.viewModel.showEditRecipeDialog = false }
        waitFor { runBlocking { recipes.get(recipe.id) }?.name == "Hefeweizen" && !shows(a.getString(R.string.edit_recipe)) }
        // Fields that were not edited keep their stored values: the 1.050 gravity survives the
        // save.
        assertEquals(1.050, runBlocking { recipes.get(recipe.id) }!!.originalGravitySG, 1e-9)
        assertEquals("http://example.com/weizen", runBlocking { recipes.get(recipe.id) }!!.url)
    }
}
