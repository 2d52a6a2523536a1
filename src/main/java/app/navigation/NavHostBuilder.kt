/*
 * Registers composable destinations into a Navigation Compose graph, serving as the function
 * passed when a NavHost is built. Which set of routes is added depends on a mode set by the
 * constructor used, not by an argument to invoke. Each route is added through
 * InsetsConverter.composable with its route class, four transition slots and a content lambda. The
 * lambda captures the NavController and, for some routes, the callback.
 */
package app.navigation

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.destinations.AnimatedDestination
import app.destinations.FirstDestination
import app.destinations.FourthDestination
import app.destinations.SecondDestination
import app.destinations.ThirdDestination
import app.helpers.InsetsConverter
import com.jalrezo.masterapp.extensions.ComposableRouteLambda
import com.jalrezo.masterapp.extensions.TransitionLambda

/** Fills a NavHost graph; [mode] selects which of the two graphs is built. */
class NavHostBuilder private constructor(
    private val mode: Int,
    private val navController: NavController,
    private val callbacks: () -> Unit
) : (NavGraphBuilder) -> Unit {

    /**
     * Argument order alone picks the graph: putting the controller first yields mode 0.
     */
    constructor(navController: NavController, callbacks: () -> Unit) : this(0, navController, callbacks)

    /**
     * Putting the callback first yields mode 1. The two overloads differ only in parameter order,
     * so swapping the arguments builds the other graph without any error.
     */
    constructor(callbacks: () -> Unit, navController: NavController) : this(1, navController, callbacks)

    override fun invoke(builder: NavGraphBuilder) {
        // Mode 0 adds two routes; any other value adds the five-route graph.
        when (mode) {
            0 -> {
                // All four transition slots are null here, unlike on the animated route below.
                InsetsConverter.composable(
                    builder, FactoryResetFailedChanged::class, null, null, null, null,
                    composableLambdaInstance(1464721213, true, NavDestinationContent(navController, callbacks, 0))
                )
                InsetsConverter.composable(
                    builder, FeedDetail::class, null, null, null, null,
                    composableLambdaInstance(457968948, true, NavDestinationContent2(navController, 0))
                )
            }
            else -> {
                InsetsConverter.composable(
                    builder, FirstDestination::class, null, null, null, null,
                    composableLambdaInstance(733802126, true, NavDestinationContent(callbacks, navController, 4))
                )
                InsetsConverter.composable(
                    builder, SecondDestination::class, null, null, null, null,
                    composableLambdaInstance(-1866769417, true, NavDestinationContent(callbacks, navController, 5))
                )
                InsetsConverter.composable(
                    builder, ThirdDestination::class, null, null, null, null,
                    composableLambdaInstance(-1697625642, true, NavDestinationContent2(navController, 4))
                )
                InsetsConverter.composable(
                    builder, FourthDestination::class, null, null, null, null,
                    composableLambdaInstance(-1528481867, true, NavDestinationContent2(navController, 5))
                )
                // The animated route's content is built first and then wrapped by
                // ComposableRouteLambda before registration.
                val animatedContent = composableLambdaInstance(-1774624558, true, NavDestinationContent2(navController, 6))
                val enter = TransitionLambda.ENTER_TRANSITION
                val exit = TransitionLambda.EXIT_TRANSITION
                // The same enter and exit lambdas fill both pairs of transition slots.
                InsetsConverter.composable(
                    builder, AnimatedDestination::class, enter, exit, enter, exit,
                    composableLambdaInstance(367333813, true, ComposableRouteLambda(animatedContent, 0))
                )
            }
        }
    }
}
