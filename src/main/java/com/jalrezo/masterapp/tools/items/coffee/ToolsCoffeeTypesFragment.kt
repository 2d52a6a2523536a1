package com.jalrezo.masterapp.tools.items.coffee

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import screens.CoffeeCalculatorScreen
import app.coffee.ui.HiltInjectedFragment
import toolviewmodels.CoffeeViewModel
import java.util.UUID

/**
 * Fragment hosting the coffee calculator screen; back presses are routed through selectedEntryId
 * so the screen can step back inside its own navigation graph.
 */
class ToolsCoffeeTypesFragment : HiltInjectedFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()
    /**
     * Null means no entry is selected; any fresh UUID is a signal the screen reacts to, not a real
     * entry id.
     */
    private val selectedEntryId: MutableLiveData<UUID?> = MutableLiveData(null)

    var navController: NavHostController? = null

    /**
     * Built with the fragment's own store, factory and extras, so CoffeeViewModel lives as long as
     * this fragment.
     */
    val coffeeViewModelLazy =
        ViewModelLazy(
            viewModelClass = CoffeeViewModel::class,
            storeProducer = {
                viewModelStore
            },
            factoryProducer = {
                defaultViewModelProviderFactory
            },
            extrasProducer = {
                defaultViewModelCreationExtras
            }
        )

    @Composable
    @Suppress("LongMethod")
    override fun ComposeView() {
        val selectedEntryIdState = selectedEntryId.observeAsState()

        // Kept in a field so onBackPressed can read the current route from outside composition.
        navController = rememberNavController()

        navController?.let {
            CoffeeCalculatorScreen(
                null,
                navController = it,
                selectedEntryId = selectedEntryIdState.value,
                onEntrySelected = { entryId ->
                    selectedEntryId.postValue(entryId)
                },
                onCalculate = { result, tds, ratio ->
                }
            )
        }
    }

    override fun onBackPressed(): Boolean {
        // Null while the screen has not composed yet; that case takes the else branch and consumes
        // the back press.
        val currentDestination = navController?.currentBackStackEntry?.destination?.route

        // Matches by substring because the route string is derived from the serialized destination
        // rather than equal to the object's toString.
        return if (
            currentDestination != null &&
            currentDestination.contains(ToolsCoffeeTypesNavigation.CoffeeTypesRoot.toString())
        ) {
            // Clears the selection before leaving, so a stale id is not replayed when the fragment
            // is shown again.
            selectedEntryId.postValue(null)
            super.onBackPressed()
        } else {
            // A new id tells the screen to navigate back inside its own graph
            selectedEntryId.postValue(UUID.randomUUID())
            // Returning true marks the back press as handled here, so the host does not pop the
            // fragment.
            true
        }
    }
}
