/*
 * Supplies slide transitions for Compose navigation, with one shared instance for entering and one
 * for exiting.
 */
package com.jalrezo.masterapp.extensions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * Kind 0 slides the screen in upwards, any other kind slides it out downwards.
 */
internal class TransitionLambda(private val kind: Int) :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {

    /**
     * Any is returned because the two branches produce different transition types.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any = when (kind) {
        0 -> scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
        else -> scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
    }

    /**
     * ENTER_TRANSITION and EXIT_TRANSITION are reused, so callers don't create new instances.
     */
    companion object {
        internal val ENTER_TRANSITION = TransitionLambda(0)
        internal val EXIT_TRANSITION = TransitionLambda(1)
    }
}
