/*
 * Builds the main navigation graph inside a bare FragmentActivity and navigates the global loading
 * action. It then checks the dialog's text and its dismissal once ToggleViewModel posts
 * hideLoadingEvent. The main looper is idled after each step, because fragment commits, navigation
 * and LiveData posts all finish on the main thread.
 */
package com.jalrezo.masterapp

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.di.ToggleViewModel
import com.jalrezo.masterapp.extensions.SecondScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The global loading dialog of the main graph shows its text and is hidden by the event. */
@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {
    @Test
    fun loadingDialogShowsTextAndHidesOnEvent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The NavHostFragment is added to container 42 below.
        activity.setContentView(FrameLayout(activity).apply { id = 42 })
        val host = NavHostFragment()
        // commitNow attaches the host at once, so navController can be read on the next line.
        activity.supportFragmentManager.beginTransaction().add(42, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        // The main graph with a plain first screen in place of the Measure tab (not in the build yet).
        val graph = nav.navInflater.inflate(R.navigation.main_graph)
        // Destination 99 becomes the start, so there is a screen under the dialog to return to.
        graph.addDestination(FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
            id = 99; setClassName(SecondScreen::class.java.name)
        })
        graph.setStartDestination(99)
        nav.graph = graph
        ShadowLooper.idleMainLooper()

        nav.navigate(ActionGlobalLoading("Saving project"))
        ShadowLooper.idleMainLooper()
        // single fails if the action opened no dialog or more than one.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val text = dialog.requireDialog().findViewById<TextView>(R.id.loadingText)!!
        assertEquals("Saving project", text.text.toString())

        // postValue delivers on the main thread, hence the idle right after.
        ViewModelProvider(activity)[ToggleViewModel::class.java].hideLoadingEvent.postValue(true)
        ShadowLooper.idleMainLooper()
        // Hiding the dialog pops back to start screen 99.
        assertEquals(99, nav.currentDestination!!.id)
        // Only fragments still added count, so a dismissed dialog that is still listed passes.
        assertNull(host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.isAdded })
    }
}
