/*
 * Drives the Projects tab's "more" popup under Robolectric and a Compose rule. popupRows goes to
 * the tab if needed, clicks the more view, idles the main looper and collects the popup's rows by
 * walking its view tree. tap opens the popup afresh, clicks one row by its label, then polls a
 * condition. One test seeds batches through the DI component's DAO and follows each row to its
 * screen and to the stored sort; the other checks the rows' order and which icons show. After a
 * row leads to a dialog the test pops the back stack, so the next tap starts again from the tab.
 */
package com.jalrezo.masterapp.projects

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.brewing.project.Project
import app.di.AppComponent
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.SortOption
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The Projects tab's "more" popup (ComposeListFragment.listMoreCallback: the batch list and the archive): its rows, the active sort marked, what each row does. */
@RunWith(RobolectricTestRunner::class)
class BatchListPopupTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val a get() = compose.activity
    private val label = { r: View -> r.findViewById<TextView>(R.id.labelView)!!.text.toString() }

    /** Opens the Projects tab's "more" popup and returns its rows. */
    private fun popupRows(): List<View> {
        // It navigates only when the projects fragment isn't already current, so calling this
        // again from the tab, as every tap does, adds nothing to the back stack.
        compose.runOnUiThread { if (a.navController.currentDestination?.id != R.id.projectsFragment) a.navController.navigate(R.id.projects) }
        // Robolectric runs posted work only when the looper is idled, so each poll idles it before
        // looking for the more view.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); a.findViewById<View>(R.id.more) != null }
        compose.runOnUiThread { a.findViewById<View>(R.id.more)!!.performClick() }
        ShadowLooper.idleMainLooper()
        // This is the most recently shown popup window; the !! fails the test if the click showed
        // none.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        val rows = mutableListOf<View>()
        fun walk(v: View) {
            if (v !is ViewGroup) return
            // A row is the ViewGroup that directly holds an iconView; deeper groups are searched
            // child by child. The walk is depth-first, so rows come back in layout order, which
            // the order assertion relies on.
            if (v.findViewById<View>(R.id.iconView)?.parent === v) rows += v else (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(popup.contentView)
        return rows
    }

    private fun tap(row: String, reached: () -> Boolean) {
        // single fails when no row, or more than one, carries the label.
        compose.runOnUiThread { popupRows().single { label(it) == row }.performClick() }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); reached() }
    }

    /** Create opens the add-batch form, Archive the archive with its batch, Created stores and applies its sort (newest first). */
    @Test
    fun rowsCreateArchiveAndSort() {
        val component = (a.application as MasterApp).generatedComponent() as AppComponent
        // Alba is created one second before Zin, so newest first gives Zin, Alba, the reverse of
        // the order by name.
        runBlocking { listOf("Alba", "Zin").forEachIndexed { i, n -> component.recordDaoProvider.get().upsertAndSync(Project(name = n, createdAt = 1_700_000_000_000 + i * 1000L), false) } }
        runBlocking { component.recordDaoProvider.get().upsertAndSync(Project(name = "Gone", archivedAt = 1L), false) }
        fun at(id: Int) = a.navController.currentDestination?.id == id
        tap("Create") { at(R.id.addBatchDialog) }
        compose.runOnUiThread { a.navController.popBackStack() }
        // Nobody is signed in: the archive lists the archived batch from the database.
        tap(a.getString(R.string.archive_title)) { at(R.id.archivedProjectsDialog) && compose.onAllNodes(hasText("Gone")).fetchSemanticsNodes().isNotEmpty() }
        compose.runOnUiThread { a.navController.popBackStack() }
        // The lambda looks up the fragment on every poll instead of holding one found before the
        // tap.
        val batches = { a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<BatchesFragment>().single().viewModel }
        tap("Created") { batches().sortedProjects.value?.map { it.project.projectName } == listOf("Zin", "Alba") }
        // The chosen sort is also written to the data store, not only applied to the list.
        assertEquals(SortOption.createdAtDesc, runBlocking { component.dataStoreRepositoryProvider.get().projectSortFlow.first() })
    }

    @Test
    fun morePopupShowsItsRowsWithTheActiveSort() {
        val rows = popupRows()
        assertEquals(listOf("Create", a.getString(R.string.archive_title), "Name", "Created", "Updated"), rows.map(label))
        // No stored project sort: by name. Only that row shows the check and the direction.
        val marked = rows.filter { it.findViewById<ImageView>(R.id.iconView)!!.visibility == View.VISIBLE }.map(label)
        assertEquals(listOf("Name"), marked)
        // Create and Archive keep their status icon visible too, so this list holds them besides
        // the sorted row.
        assertEquals(listOf("Create", a.getString(R.string.archive_title), "Name"),
            rows.filter { it.findViewById<ImageView>(R.id.statusIconView)!!.visibility == View.VISIBLE }.map(label))
    }
}
