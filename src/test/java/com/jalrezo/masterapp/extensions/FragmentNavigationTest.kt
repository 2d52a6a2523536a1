/*
 * Builds a two-screen navigation graph in a bare FragmentActivity to test the navigate and result
 * helpers. FirstScreen registers a result observer for "projectId" each time its view is created,
 * and it collects the values it receives in a shared companion list. The test checks three things:
 * navigate takes effect only from the current screen, a second call from a screen that is no
 * longer current is dropped, and a result set on the second screen reaches the first after a pop.
 */
package com.jalrezo.masterapp.extensions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

class FirstScreen : Fragment() {
    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?): View = FrameLayout(requireContext())

    // As the screens do in setupUI: the result observer is registered with each new view.
    override fun onViewCreated(view: View, s: Bundle?) = observeResult(10, "projectId") { received += it }

    /**
     * The companion list is static and outlives fragment instances and tests, so each test must
     * clear it first.
     */
    companion object { val received = mutableListOf<Any>() }
}

class SecondScreen : Fragment() {
    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?): View = FrameLayout(requireContext())
}

/** The navigation helpers and results between screens. */
@RunWith(RobolectricTestRunner::class)
class FragmentNavigationTest {
    private fun host(): NavHostFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container with id 42 is where the NavHostFragment is added.
        activity.setContentView(FrameLayout(activity).apply { id = 42 })
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController exists before the graph is
        // assigned.
        activity.supportFragmentManager.beginTransaction().add(42, host).setPrimaryNavigationFragment(host).commitNow()
        @Suppress("DEPRECATION")
        host.navController.graph = host.navController.createGraph(id = 1, startDestination = 10) {
            fragment<FirstScreen>(10)
            fragment<SecondScreen>(20)
        }
        // Running the looper lets the start destination's fragment be created.
        ShadowLooper.idleMainLooper()
        return host
    }

    /**
     * The shown screen is the host's primary navigation fragment. The force unwrap fails if no
     * screen is attached yet.
     */
    private fun NavHostFragment.top() = childFragmentManager.primaryNavigationFragment!!

    @Test
    fun navigateRunsOnlyFromTheCurrentScreenAndResultsComeBack() {
        val host = host()
        val first = host.top() as FirstScreen
        // The list is cleared after the start screen exists and before anything can send it a
        // result.
        FirstScreen.received.clear()

        first.navigate(ActionOnlyNavDirections(20))
        ShadowLooper.idleMainLooper()
        assertEquals(20, host.navController.currentDestination!!.id)

        // The first screen is no longer current: its navigation events are dropped.
        first.navigate(ActionOnlyNavDirections(20))
        // The back stack also holds the graph's own entry (id 1). Without it there are two
        // entries, first and second, and a third would mean the dropped call went through.
        assertEquals(2, host.navController.currentBackStack.value.count { it.destination.id != 1 })

        (host.top() as SecondScreen).setNavigationResult("projectId", "p-1")
        // The pop brings FirstScreen's view back, and its observer, registered again in
        // onViewCreated, delivers "p-1" exactly once.
        host.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any>("p-1"), FirstScreen.received)
    }
}
