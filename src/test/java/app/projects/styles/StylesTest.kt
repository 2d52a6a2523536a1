/*
 * Robolectric UI tests of the style guide, the recipe form's style and icon choosers and the batch
 * form's icon chooser, driven through MainActivity on BackendApp. Styles are written straight into
 * the style table through StyleDaoImpl, stored recipes and projects are read back from the app
 * component, and every step waits on visible or stored state through waitFor. Clicks mostly invoke
 * a node's OnClick semantics action on the UI thread, and tests that show the styles sheet switch
 * off the main clock's auto-advance, so waitFor steps the frames by hand.
 */
package app.projects.styles

import android.view.View
import androidx.core.view.children
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.edit
import app.data.repository.StyleDaoHolder
import app.di.AppComponent
import app.di.BackendApp
import app.di.waitForState
import app.settings3.PreferenceKeys
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.dao.BaseDao
import com.jalrezo.masterapp.data.db.dao.StyleDaoImpl
import com.jalrezo.masterapp.data.model.local.Style
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The style guide and the recipe form's style chooser, over styles stored in the style table. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApp::class)
class StylesTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val a get() = compose.activity
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent

    /**
     * When a test has switched auto-advance off, each poll advances one frame before checking, so
     * the screen still recomposes; with auto-advance on, the clock moves on its own.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitForState(30_000) {
        if (!compose.mainClock.autoAdvance) compose.mainClock.advanceTimeByFrame(); condition()
    }
    /**
     * True when at least one node's text matches, in full or, with substring, as a part; unlike an
     * assertion it never throws for a missing node, so it can sit inside waitFor.
     */
    private fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    /** Runs the click action of the (merged) node showing [text], without waiting for the dialog window to idle. */
    private fun click(text: String) = click(hasText(text))

    /**
     * index picks among several matches in semantics-tree order; an index past the matches, or a
     * node without an OnClick action, makes the call fail.
     */
    private fun click(matcher: SemanticsMatcher, index: Int = 0) {
        val node = compose.onAllNodes(matcher).fetchSemanticsNodes()[index]
        compose.runOnUiThread { node.config[SemanticsActions.OnClick].action!!.invoke() }
    }

    /**
     * Every stored style gets the same type, icon and numeric values; only the name, the group and
     * the colour impression vary, and the nulls leave the style's other fields empty.
     */
    private fun style(name: String, group: String, colorImpression: String?) = Style(
        name, "Beer", group, "icv_project_style_stout", null,
        1.036, 1.044, 1.007, 1.011, 25, 40, 25, 40, 4.0, 4.5,
        null, null, null, null, null, null, null, null, null, null, null, null,
        colorImpression, null, null, null, null, null, null, null,
    )

    /**
     * The DAO is cast to BaseDao<Style> to reach its list insert; runBlocking makes sure the rows
     * are stored before the test opens a screen that reads them.
     */
    @Suppress("UNCHECKED_CAST")
    private fun storeStyles(vararg styles: Style) = runBlocking {
        (StyleDaoImpl(component.appDatabaseProvider.get()) as BaseDao<Style>).insert(styles.toList())
    }

    /** Taps the view with [id] (a bottom navigation tab, an app bar action) once it is shown. */
    private fun tap(id: Int) {
        // findViewById can return null while the layout or the toolbar menu is still being built,
        // so the safe call treats that as not yet shown.
        waitFor { a.findViewById<View>(id)?.isShown == true }
        compose.runOnUiThread { a.findViewById<View>(id)!!.performClick() }
    }

    /**
     * The tab is tapped only after BackendApp's awaitStart returns, and the wait ends once the
     * navigation controller reports the recipes destination.
     */
    private fun openRecipesTab() {
        (a.application as BackendApp).awaitStart()
        tap(R.id.recipesFragment)
        waitFor { a.navController.currentDestination?.id == R.id.recipesFragment }
    }

    /** A fresh install's start seeds the bundled wine styles once; Recipes → More → Styles lists them, a style's detail shows what it holds. */
    @Test
    fun freshInstallStyleGuideFromTheRecipesMoreMenuListsTheSeededStylesAndTheirDetail() {
        openRecipesTab()
        // The Recipes menu holds the items its code handles; at the default width "More" stays on the app bar.
        waitFor { a.mainBinding.includedLayout.toolbar.menu.findItem(R.id.more) != null }
        // The toolbar must hold exactly these two items, in this order; an extra item or a changed
        // order fails here.
        assertEquals(listOf(R.id.add, R.id.more), a.mainBinding.includedLayout.toolbar.menu.children.map { it.itemId }.toList())
        tap(R.id.more)
        // More opens a popup window rather than Compose nodes, so its Styles item is found through
        // Robolectric's latest popup and clicked as a view.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        compose.mainClock.autoAdvance = false
        compose.runOnUiThread { popup.contentView.findViewById<View>(R.id.styles)!!.performClick() }
        waitFor { shows("Red") && shows("Cabernet Sauvignon") && shows("Merlot") }
        click("Cabernet Sauvignon")
        // A bundled style holds its name, group and icon only: the detail shows the name and the group.
        waitFor { !shows("Merlot") && shows("Cabernet Sauvignon") && shows("Red") }
    }

    @Test
    fun styleGuideListsStylesByGroupAndOpensADetail() {
        openRecipesTab()
        // The two styles sit in different groups, so both headings appear; only the stout has a
        // colour impression, and the detail is matched on it as a substring.
        storeStyles(style("Irish Stout", "Stout", "Black to deep brown"), style("Pale Ale", "Pale", null))
        // The sheet's list keeps asking for frames, so Compose never gets idle on its own clock: frames are advanced here.
        compose.mainClock.autoAdvance = false
        compose.runOnUiThread { a.navController.navigate(R.id.action_global_stylesDialog) }
        waitFor { shows("Stout") && shows("Irish Stout") && shows("Pale Ale") }
        click("Irish Stout")
        waitFor { shows("Black to deep brown", substring = true) }
    }

    @Test
    fun recipeFormChoosesAStyleByGroupAndAnIconAndStoresThem() {
        openRecipesTab()
        storeStyles(style("Irish Stout", "Stout", null), style("Pale Ale", "Pale", null))
        // The form is opened with an authorized user id already stored in the preferences.
        runBlocking { component.dataStoreProvider.get().edit { it[PreferenceKeys.authorizedFirebaseUserUuid] = "user-1" } }
        tap(R.id.add)
        waitFor { shows(a.getString(R.string.pick_recipe_optional)) }
        // The name (the form's first field) and the days, typed before the style and the icon are picked, stay and are stored.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Dry Stout")
        // The days field is found by its prefilled 14 and set to 10, which the later checks expect
        // both on the form and in the stored fermentationDays.
        compose.onNode(hasSetTextAction() and hasText("14")).performTextReplacement("10")
        click(a.getString(R.string.pick_recipe_optional))
        // The style step: recent styles and the groups after "custom style".
        waitFor { shows(a.getString(R.string.custom_style)) && shows("Stout") }
        click("Stout")
        // After a group is picked, choose_style shows and the custom-style entry is gone, which
        // tells the style list apart from the group list.
        waitFor { shows(a.getString(R.string.choose_style)) && !shows(a.getString(R.string.custom_style)) && shows("Irish Stout") }
        click("Irish Stout")
        waitFor { shows(a.getString(R.string.pick_recipe_optional)).not() && !shows(a.getString(R.string.choose_style)) && shows("Irish Stout") && shows("Dry Stout") }
        // With a style the gravities are sliders over its ranges: the original gravity's is moved off its centre.
        val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
        waitFor { compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
        // Sets the first slider straight to 1.042 through its SetProgress action; the stored
        // originalGravitySG is later compared with it within 1e-4.
        compose.runOnUiThread { compose.onAllNodes(slider).fetchSemanticsNodes()[0].config[SemanticsActions.SetProgress].action!!.invoke(1.042f) }
        // The form's image opens the icon grid (ChooseIcon); the picked icon comes back to the form.
        click(hasContentDescription("") and hasClickAction())
        // The grid counts as ready once its title and the red icon's node both exist; the icon is
        // matched by its content description.
        waitFor { shows(a.getString(R.string.choose_icon)) && compose.onAllNodes(hasContentDescription("icv_project_style_red")).fetchSemanticsNodes().isNotEmpty() }
        click(hasContentDescription("icv_project_style_red"))
        waitFor { !shows(a.getString(R.string.choose_icon)) && shows("Irish Stout") && shows("Dry Stout") && shows("10") }
        // The form's create, in its top bar.
        click(hasText(a.getString(R.string.create)) and hasClickAction())
        // The recipe is stored asynchronously, so the repository is polled until a recipe with
        // that name appears; single then fails on zero matches or on more than one.
        waitFor { runBlocking { component.provideRecipeRepository().getAll() }.any { it.name == "Dry Stout" } }
        val stored = runBlocking { component.provideRecipeRepository().getAll() }.single { it.name == "Dry Stout" }
        assertEquals("Irish Stout", stored.styleName)
        assertEquals("icv_project_style_red", stored.styleIcon)
        assertEquals(10, stored.fermentationDays)
        assertEquals(1.042, stored.originalGravitySG, 1e-4)
    }

    @Test
    fun addBatchChoosesAStyleIconAndStoresIt() {
        // This test does not call awaitStart; it navigates straight to projects and selects the
        // add item through Robolectric's activity shadow.
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        compose.runOnUiThread { shadowOf(a).clickMenuItem(R.id.add) }
        // The name field is the text field whose sibling shows batch_name, formatted with the
        // singular project word.
        val field = hasSetTextAction() and hasAnySibling(hasText(a.getString(R.string.batch_name, a.getString(R.string.project_singular))))
        waitFor { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(field)[0].performTextInput("Red Ale")
        // The form's style image opens the icon grid (ChooseIconDialog); the picked icon comes back to the form.
        click(hasContentDescription("") and hasClickAction())
        waitFor { shows(a.getString(R.string.choose_icon)) && compose.onAllNodes(hasContentDescription("icv_project_style_red")).fetchSemanticsNodes().isNotEmpty() }
        click(hasContentDescription("icv_project_style_red"))
        waitFor { !shows(a.getString(R.string.choose_icon)) && compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        // The form's save: the second button of the sheet's top bar (as AddBatchTest taps it).
        val root = compose.onAllNodes(field)[0].fetchSemanticsNode().root
        val buttons = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        // Only clickable Button-role nodes that share the name field's root are matched, which
        // keeps the search inside the sheet's window; index 1 takes the second of them.
        click(buttons and SemanticsMatcher("in the sheet") { it.root == root }, 1)
        waitFor { runBlocking { component.appDatabaseProvider.get().projectDao().getAll() }.isNotEmpty() }
        // single fails if the save stored no project, or more than one.
        val stored = runBlocking { component.appDatabaseProvider.get().projectDao().getAll().single() }
        assertEquals("icv_project_style_red", stored.styleIconName)
    }
}
