/*
 * Renders one device's stand-by time options from the view model's state. The load runs whenever
 * the address changes, and a write runs on each tap. A second effect turns the view model's error
 * effects into snackbars. Loads and writes are launched in the view model's scope, so leaving the
 * composition does not cancel one in flight.
 */
package app.drarefen

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel as ownerViewModel
import app.screens.OptionRow
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DrareFenEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The stand-by time page of one device: reads the device's stand-by time once per address,
 * lists every stand-by time with the current one selected, and writes the one tapped; a failed
 * read or write shows a snackbar.
 */
@Composable
fun ChangeDrareFenScreen(viewModel: ChangeDrareFenViewModel?, contentWindowInsets: WindowInsets, deviceAddress: String) {
    // A passed view model is used as is. With null, the instance scoped to the current
    // ViewModelStoreOwner is used.
    val drareFenViewModel = viewModel ?: ownerViewModel<ChangeDrareFenViewModel>()
    // The screen recomposes on every state change, and the selected row follows state.drareFen.
    val state by drareFenViewModel.state.collectAsState()
    // Remembered so the same host survives recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Keyed on the address: a new address restarts the effect and loads again, while
    // recompositions with the same address do not.
    LaunchedEffect(deviceAddress) {
        // This launches in viewModelScope rather than in the effect's own scope, so the load
        // outlives the effect.
        drareFenViewModel.viewModelScope.launch { loadDrareFen(drareFenViewModel, deviceAddress) }
    }
    // The effect flow is cast unchecked to Flow<Failed>. Collection restarts only when the view
    // model exposes a different flow instance.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(drareFenViewModel.effect) { collectErrors(drareFenViewModel.effect as Flow<Failed>, snackbarHostState, context) }
    // The Scaffold's inner padding is applied to the list, so rows are not drawn under the bars.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorResource(R.color.backgroundScreen),
        contentWindowInsets = contentWindowInsets,
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // There is one row per DrareFenEnum entry, in declaration order. A row is selected
            // only when it equals state.drareFen, so no row is selected while no entry matches.
            items(DrareFenEnum.entries) { drareFen ->
                OptionRow(stringResource(drareFen.layoutFormTitleResId), drareFen == state.drareFen) {
                    // The tap only starts a write. The selection moves only when the state changes
                    // afterwards.
                    drareFenViewModel.viewModelScope.launch { setDrareFen(drareFenViewModel, deviceAddress, drareFen) }
                }
            }
        }
    }
}
