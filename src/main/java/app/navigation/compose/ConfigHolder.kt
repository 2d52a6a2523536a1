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
     * The entry is passed to popWithTransition first. The index is then looked up in the back
     * stack as it is after that call.
     */
    override fun popBackStack(entry: BackStackEntry, savedState: Boolean) {
        state().popWithTransition(entry, savedState)
        // Every entry after that index is popped. If the entry is no longer listed, indexOf gives
        // -1 and every listed entry is popped.
        val itemToDrop = state().backStack.flow.value.indexOf(entry)
        state().backStack.flow.value
            .forEachIndexed { indexNumber, backStackEntry ->
                if (indexNumber > itemToDrop) state().pop(backStackEntry)
            }
    }

}
