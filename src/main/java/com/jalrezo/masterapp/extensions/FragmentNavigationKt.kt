package com.jalrezo.masterapp.extensions

import android.util.Log
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import app.navigation2.ContainerFragment
import app.navigation2.FragmentLifecycleObserver

fun Fragment.postOnUiThread() {
    activity?.runOnUiThread { this }
}

@MainThread
internal fun Fragment.navigateIfCurrent(
    navDirections: NavDirections, navOptions: NavOptions?
) {
    val navController = findNavController()
    // If the fragment or container are at the top of their respective back stacks,
    // the current destination should match the fragment generating this event
    val fragmentClass: Class<*>? =
        if (parentFragment is ContainerFragment) parentFragment?.javaClass
        else javaClass
    // Destinations hosted in a ContainerFragment are registered under the container class, so that
    // class is compared instead.
    if (fragmentClass == null) return
    // Other destination types, such as composables or graphs, cannot be matched by class name, so
    // the event is dropped.
    val currentDestinationClassName = when (val currentDestination = navController.currentDestination){
        is FragmentNavigator.Destination -> currentDestination.className
        is DialogFragmentNavigator.Destination -> currentDestination.className
        else -> return
    }
    // Otherwise, the fragment has navigated to another destination
    // so we should ignore this event
    if (currentDestinationClassName == fragmentClass.name) {
        // Uses the raw action id so options passed by the caller apply.
        navController.navigate(navDirections.actionId, navDirections.arguments, navOptions)
    }
}

internal fun Fragment.navigate(navDirections: NavDirections) =
    navigateIfCurrent(navDirections, null)

/**
 * Throws IllegalArgumentException if destinationId is not on the back stack.
 */
internal fun Fragment.observeResult(destinationId: Int, key: String, callback: (Any) -> Unit) {
    val navBackStackEntry = findNavController().getBackStackEntry(destinationId)
    val observer = LifecycleEventListener(navBackStackEntry, key, callback, 0)
    navBackStackEntry.lifecycle.addObserver(observer)

    // Ties the listener to the view lifecycle so it is detached when the view goes away.
    viewLifecycleOwner.lifecycle.addObserver(
        FragmentLifecycleObserver(navBackStackEntry, observer)
    )
}

/**
 * Sends back result to the previous fragment.
 */
internal fun Fragment.setNavigationResult(key: String, value: Any?) {
    try {
        val navController = findNavController()
        // Walks from the top of the stack; the first non-graph entry below the sender receives the
        // result.
        navController.currentBackStack.value.asReversed()
            // Skipping screen that sends result
            // (usually correct unless using complicated navigation)
            .drop(1)
            .firstOrNull { it.destination !is NavGraph }
            ?.savedStateHandle?.set(key, value)
    } catch (e: IllegalStateException) {
        // findNavController throws IllegalStateException once the fragment has left its host; the
        // result is then dropped.
        Log.e("EXT", "setNavigationResult called findNavController after fragment got removed: $e")
    }
}
