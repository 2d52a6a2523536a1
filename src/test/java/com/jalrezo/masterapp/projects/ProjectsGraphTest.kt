/*
 * Builds a bare NavController on main_graph whose "fragment" and "dialog" navigators only create
 * destinations, so routes can be followed without an activity or any fragment. Each test moves
 * through the graph with the generated direction classes via go, which checks where navigation
 * landed and returns the entry's argument bundle. The bundle is decoded with the matching Args
 * class and compared to what was passed. popBackStack between steps returns to the screen the next
 * action starts from.
 */
package com.jalrezo.masterapp.projects

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.batch.AddBatchDialogFragmentArgs
import app.chooseproject.ActionChooseProjectDialogToAddBatchDialog
import app.chooseproject.ChooseProjectFragmentArgs
import app.di.ScanBarcodeFragmentArgs
import app.loading.*
import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog
import com.jalrezo.masterapp.AddBatchAction
import com.jalrezo.masterapp.R
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The projects graph and the batch screens of the main graph, joined with the Safe Args classes the screens use:
 *  each route lands on its screen with its arguments, from the Projects tab and from the other tabs. */
@RunWith(RobolectricTestRunner::class)
class ProjectsGraphTest {
    /**
     * A navigator that makes a plain NavDestination for its name n and nothing else, used for both
     * fragment and dialog destinations.
     */
    private class Plain(val n: String) : Navigator<NavDestination>() { override fun createDestination() = NavDestination(n) }

    /**
     * Both navigator names are registered before setGraph, since inflating a graph needs a
     * navigator for every destination type it contains.
     */
    private val nav = NavController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator("fragment", Plain("fragment")); navigatorProvider.addNavigator("dialog", Plain("dialog"))
        setGraph(R.navigation.main_graph)
    }
    /**
     * One random id per test instance is passed through every route and compared on arrival.
     */
    private val id = UUID.randomUUID()

    /**
     * Navigates with d, asserts the top back-stack entry's destination is dest and returns that
     * entry's arguments; the !! fail if there is no entry or no bundle.
     */
    private fun go(d: NavDirections, dest: Int) = nav.apply { navigate(d) }.currentBackStackEntry!!.also {
        assertEquals(dest, it.destination.id)
    }.arguments!!

    @Test
    fun batchListOpensAddBatchDetailAndItsScreens() {
        nav.navigate(R.id.projects)
        assertEquals(R.id.projectsFragment, nav.currentDestination!!.id)
        // AddBatchAction(null) opens the add-batch dialog with no batch, and its decoded batchId
        // is null.
        assertEquals(null, AddBatchDialogFragmentArgs.fromBundle(go(AddBatchAction(null), R.id.addBatchDialog)).batchId)
        nav.popBackStack()
        // The decoded detail args must equal the args built from the same id and name, field for
        // field.
        assertEquals(BatchDetailFragmentArgs(id, "Pils"), BatchDetailFragmentArgs.fromBundle(go(ActionOpenBatchDetailFragment(id, "Pils"), R.id.batchDetailFragment)))
        // Notes is opened from detail and popped, so the next action starts from detail again.
        assertEquals(id, app.loading.BatchNotesFragmentArgs.fromBundle(go(ActionBatchDetailFragmentToBatchNotesFragment(id), R.id.batchNotesFragment)).projectId)
        nav.popBackStack()
        assertEquals(id, BatchCompletedFragmentArgs.fromBundle(go(ActionBatchDetailFragmentToBatchCompletedFragment(id), R.id.batchCompletedFragment)).projectId)
        nav.popBackStack()
        // For each of these detail actions the projectId is read straight from the bundle with
        // getSerializable and must equal the id; each is popped back to detail before the next.
        listOf(ActionBatchDetailFragmentToAddValueDialog(id) to R.id.addValueDialog, ActionBatchDetailFragmentToRecordingsFragment(id) to R.id.recordingsFragment,
            ActionToAbvRecordingsFragment(id) to R.id.abvRecordingsFragment).forEach { (d, dest) ->
            assertEquals(id, go(d, dest).getSerializable("projectId")); nav.popBackStack()
        }
        // Pops the detail itself so the archived-projects action runs from the projects list.
        nav.popBackStack()
        go(androidx.navigation.ActionOnlyNavDirections(R.id.action_open_archivedProjectsDialog), R.id.archivedProjectsDialog)
    }

    @Test
    fun chooseProjectDialogCarriesItsCallerAndCreatesABatch() {
        // A fresh controller sits at the graph's start destination, connectFragment.
        assertEquals(R.id.connectFragment, nav.currentDestination!!.id) // from the measure tab
        val args = ChooseProjectFragmentArgs.fromBundle(go(ActionGlobalChooseProjectDialog(true, "abv"), R.id.chooseProjectDialog))
        assertEquals(ChooseProjectFragmentArgs(true, "abv"), args)
        // The chooser leads on to add-batch with no batch id.
        assertEquals(null, AddBatchDialogFragmentArgs.fromBundle(go(ActionChooseProjectDialogToAddBatchDialog(), R.id.addBatchDialog)).batchId)
        val scan = go(androidx.navigation.ActionOnlyNavDirections(R.id.action_global_scanBarcodeFragment), R.id.scanBarcodeFragment)
        // The global scan action carries no arguments, so the decoded args are the defaults false
        // and null.
        assertEquals(ScanBarcodeFragmentArgs(false, null), ScanBarcodeFragmentArgs.fromBundle(scan))
    }

    @Test
    fun otherTabsOpenBatchDetail() {
        nav.navigate(R.id.tools_graph)
        // From the tools graph, detail opens with a null name and still carries the projectId.
        assertEquals(id, BatchDetailFragmentArgs.fromBundle(go(ActionOpenBatchDetailFragment(id, null), R.id.batchDetailFragment)).projectId)
        go(ActionBatchDetailFragmentToBatchNotesFragment(id), R.id.batchNotesFragment)
    }

    @Test
    fun detailArgumentsWithoutProjectAreRefused() {
        // An empty bundle has no projectId, and decoding it throws IllegalArgumentException for
        // both detail and notes args.
        assertThrows(IllegalArgumentException::class.java) { BatchDetailFragmentArgs.fromBundle(android.os.Bundle()) }
        assertThrows(IllegalArgumentException::class.java) { app.loading.BatchNotesFragmentArgs.fromBundle(android.os.Bundle()) }
    }
}
