/*
 * Chooses the enter transition (kind 0) or the exit transition (any other kind) for a navigation
 * step. It walks the hierarchy that CollectionUtils returns for a destination and takes the first
 * non-null transition that a SettingsFlowAdapter in it supplies. If back navigation is in
 * progress, shown by the controller's isBackInProgress or by isPopping, the pop variants are read
 * and defaultTransition is the fallback. Otherwise the plain variants are read and
 * fallbackTransition is used.
 */
package app.navigation.compose

import app.animation.visible.EnterTransition
import app.animation.visible.ExitTransition
import app.animation.visible.TransitionScope
import app.ui.navigation.BackStackEntry
import app.navigation.util.CollectionUtils
import androidx.compose.runtime.a0_2

/**
 * Despite the names, defaultTransition is used only while popping and fallbackTransition only
 * while moving forward.
 */
class NavTransitionLambda(
    val navController: ReadInfoContinuation,
    val defaultTransition: Function1<Any?, Any?>,
    val fallbackTransition: Function1<Any?, Any?>,
    val isPopping: a0_2<Boolean>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(scopeArg: Any?): Any? {
        val defaultProvider = defaultTransition
        val fallbackProvider = fallbackTransition
        val popping = isPopping
        var result: Any? = null
        val navController = navController
        val kind = kind
        when (kind) {
            0 -> {
                val scope = scopeArg as TransitionScope
                val destination = (scope.targetState() as BackStackEntry).destination
                // The target entry's destination must be a SettingsFlowAdapter, or this cast
                // throws ClassCastException.
                val composeDestination = destination as SettingsFlowAdapter
                val isPopping = navController.isBackInProgress.value as Boolean || popping.value
                if (!isPopping) {
                    for (parent in CollectionUtils.hierarchy(composeDestination)) {
                        val enter: EnterTransition? = if (parent is SettingsFlowAdapter) {
                            parent.enterTransition?.invoke(scope) as EnterTransition?
                        } else {
                            // A parent that is not a SettingsFlowAdapter supplies nothing; the as?
                            // result is thrown away and the walk goes on to the next parent.
                            parent as? DeleteContinuation
                            null
                        }
                        // The walk stops at the first parent whose transition is not null, so a
                        // nearer match in hierarchy order wins over later ones.
                        if (enter != null) {
                            result = enter
                            break
                        }
                    }
                    // The fallback may itself return null, and in that case invoke returns null.
                    if (result == null) result = fallbackProvider.invoke(scope) as EnterTransition?
                    return result
                }

                // This loop runs only while popping and reads popEnterTransition in place of
                // enterTransition.
                for (parent in CollectionUtils.hierarchy(composeDestination)) {
                    val enter: EnterTransition? = if (parent is SettingsFlowAdapter) {
                        parent.popEnterTransition?.invoke(scope) as EnterTransition?
                    } else {
                        parent as? DeleteContinuation
                        null
                    }
                    if (enter != null) {
                        result = enter
                        break
                    }
                }
                if (result == null) result = defaultProvider.invoke(scope) as EnterTransition?
                return result
            }

            else -> {
                val scope2 = scopeArg as TransitionScope
                // The exit lookup walks the initial entry's destination, while kind 0 walks the
                // target entry's. A destination that is not a SettingsFlowAdapter throws
                // ClassCastException.
                val destination2 = (scope2.initialState() as BackStackEntry).destination
                val composeDestination = destination2 as SettingsFlowAdapter
                val isPopping2 = navController.isBackInProgress.value as Boolean || popping.value
                // Forward exits read exitTransition; the popping loop below reads
                // popExitTransition and falls back to defaultTransition.
                if (!isPopping2) {
                    for (parent in CollectionUtils.hierarchy(composeDestination)) {
                        val exit: ExitTransition? = if (parent is SettingsFlowAdapter) {
                            parent.exitTransition?.invoke(scope2) as ExitTransition?
                        } else {
                            parent as? DeleteContinuation
                            null
                        }
                        if (exit != null) {
                            result = exit
                            break
                        }
                    }
                    if (result == null) result = fallbackProvider.invoke(scope2) as ExitTransition?
                    return result
                }

                for (parent in CollectionUtils.hierarchy(composeDestination)) {
                    val exit: ExitTransition? = if (parent is SettingsFlowAdapter) {
                        parent.popExitTransition?.invoke(scope2) as ExitTransition?
                    } else {
                        parent as? DeleteContinuation
                        null
                    }
                    if (exit != null) {
                        result = exit
                        break
                    }
                }
                // If no parent supplies a pop exit, defaultTransition decides, and its result may
                // be null.
                if (result == null) result = defaultProvider.invoke(scope2) as ExitTransition?
                return result
            }
        }
    }
}
