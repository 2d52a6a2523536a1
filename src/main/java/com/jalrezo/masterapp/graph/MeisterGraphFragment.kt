/*
 * Shows a Compose graph screen for the project id in its navigation arguments, with a toolbar menu
 * attached while the view is resumed. The measurement view model is built from two providers taken
 * from the application's component. The screen receives that view model, the project id and the
 * current value of loadingState. The screen's dismiss callback resets loadingState to false, so
 * that flow is the one switch shared by the menu and the screen.
 */
package com.jalrezo.masterapp.graph

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui2.ComposeListFragment as BaseComposeFragment
import app.graph.MeisterGraphFragmentArgs
import app.graph.GraphMenuProvider as MeisterGraphMenuProvider
import app.graph.FilterDialog as MeisterGraphScreen
import app.di.AppComponent
import app.graph.MeasurementViewModel
import com.jalrezo.masterapp.MasterApp
import kotlinx.coroutines.flow.MutableStateFlow

class MeisterGraphFragment : BaseComposeFragment<NoViewModel>() {
/**
 * Renames the JVM getter so it does not clash with the getViewModel() override below, which would
 * otherwise compile to the same signature.
 */
@get:JvmName("getNoViewModel")
val viewModel: NoViewModel by viewModels()
override fun getViewModel() = viewModel
val graphStateLazy = navArgs<MeisterGraphFragmentArgs>()

/** The graph's series, modes and filters, loaded for the batch of the arguments. */
val measurementViewModel: MeasurementViewModel by viewModels {
    viewModelFactory {
        initializer {
            val component = (requireActivity().application as MasterApp).generatedComponent() as AppComponent
            MeasurementViewModel(component.dataStoreRepositoryProvider.get(), component.recordDaoProvider.get())
        }
    }
}

/** Whether the filter popover is open: the toolbar's filter item sets it, dismissing clears it. */
val loadingState = MutableStateFlow(false)

@Composable
override fun ComposeView()
{
// Collecting as state recomposes the screen each time loadingState changes.
val loading = loadingState.collectAsState().value
val stateData = graphStateLazy.value
MeisterGraphScreen(measurementViewModel, stateData.projectId, loading) { loadingState.value = false }
}

/* Top Toolbar Menu Provider */
private val menuProvider = MeisterGraphMenuProvider(this)

override fun setupUI(view: View)
{
/* Top Toolbar Menu */
requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
}
}
