package com.jalrezo.masterapp.graph

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import composeui.BaseComposeFragment
import app.graph.MeisterGraphFragmentArgs
import composeui.MeisterGraphMenuProvider
import composeui.MeisterGraphScreen
import kotlinx.coroutines.flow.MutableStateFlow

class MeisterGraphFragment : BaseComposeFragment<NoViewModel>() {
override val viewModel: NoViewModel by viewModels()
/**
 * Nav arguments are resolved lazily; reading value before the fragment has its arguments throws.
 */
val graphStateLazy = navArgs<MeisterGraphFragmentArgs>()

val loadingState = MutableStateFlow(false)

@Composable
override fun ComposeView()
{
// Recomposes whenever loadingState changes; it starts false, so the screen first renders as not
// loading.
val loading = loadingState.collectAsState().value
val stateData = graphStateLazy.value
MeisterGraphScreen(null, stateData.uiState, loading) { onBackPressed() }
}

/* Top Toolbar Menu Provider */
val menuProvider = MeisterGraphMenuProvider(this)

override fun setupUI(view: View)
{
/* Top Toolbar Menu */
requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
}
}
