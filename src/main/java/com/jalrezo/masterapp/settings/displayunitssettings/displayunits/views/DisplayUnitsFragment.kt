package com.jalrezo.masterapp.settings.displayunitssettings.displayunits.views

import F6.HiltBaseFragment
import F6.SelectDisplayUnitRoute
import F6.displayUnitsGraph
import J8.rememberNavController
import M2.NavController
import Wb.BottomSheetHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class DisplayUnitsFragment : HiltBaseFragment<NoViewModel>() {

    /**
     * Cleared to null before leaving the fragment from the start destination.
     */
    private val backNavigation = MutableLiveData<String?>(null)

    private var host: NavController? = null

    override val viewModel by viewModels<NoViewModel>()

    @Composable
    override fun ComposeView() {
        val context = LocalContext.current
        // The controller is stored so onBackPressed can inspect and pop the inner Compose back
        // stack.
        host = rememberNavController()

        host?.let { navController ->
            BottomSheetHost(
                navController,
                SelectDisplayUnitRoute,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            ) {
                displayUnitsGraph(this@DisplayUnitsFragment, context, navController)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Null when the inner graph has not been composed yet or has no current entry; then back
        // falls through to popBackStack.
        val currentDestination = host?.backStack?.currentEntry?.destination?.route as String?

        // Leave the fragment only from the start destination; otherwise pop the inner back stack.
        if (currentDestination != null && currentDestination.contains(SelectDisplayUnitRoute.toString())) {
            backNavigation.postValue(null)
            return super.onBackPressed()
        }

        // Returns true to consume the back press, keeping the user inside this fragment while an
        // inner destination is popped.
        host?.popBackStack()

        return true
    }

    companion object {
        const val defaultIndex = 0
    }
}
