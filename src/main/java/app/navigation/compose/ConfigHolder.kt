package app.navigation.compose

import app.ui.navigation.BackStackEntry
import app.ui.navigation.Destination
import app.ui.navigation.Navigator
import app.ui.navigation.NavOptions

@Destination("dialog")
class ConfigHolder : Navigator<DialogDestination>() {
    override fun createDestination(): DialogDestination =
        DialogDestination(this)

    override fun navigate(entries: List<BackStackEntry>, navOptions: NavOptions?) =
        entries.forEach { state().push(it) }

    /**
     * The entry is passed to popWithTransition first, which holds it in the transitions in
     * progress. The index is then looked up there.
     */
    override fun popBackStack(entry: BackStackEntry, savedState: Boolean) {
        state().popWithTransition(entry, savedState)
        // Every transition after that index is marked complete.
        val itemToDrop = state().transitionsInProgress.flow.value.indexOf(entry)
        state().transitionsInProgress.flow.value
            .forEachIndexed { indexNumber, backStackEntry ->
                if (indexNumber > itemToDrop) state().markTransitionComplete(backStackEntry)
            }
    }

}
