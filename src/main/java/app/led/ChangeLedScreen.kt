/*
 * Drives one device's LED intensity page from LedViewModel. Its state supplies the current
 * intensity, and its effect flow carries read or write errors that errorCollectorJob turns into
 * snackbar messages. Reads and writes are started on the view model, and the rows only mark the
 * new intensity once the view model updates its state.
 */
package app.led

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
import app.common2.adjustableIntensities
import app.screens.OptionRow
import com.jalrezo.masterapp.R
import kotlinx.coroutines.launch

/**
 * The LED intensity page of one device: reads the device's intensity once per address, lists
 * the adjustable intensities with the current one selected, and writes the one tapped; a failed
 * read or write shows a snackbar.
 */
@Composable
fun ChangeLedScreen(viewModel: LedViewModel?, contentWindowInsets: WindowInsets, deviceAddress: String) {
    // A view model that is passed in wins; otherwise the one of the current view model store owner
    // is used.
    val ledViewModel = viewModel ?: ownerViewModel<LedViewModel>()
    val state by ledViewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Keyed on the address, so a new address starts another read. The read is launched in
    // viewModelScope, so it is not cancelled when the effect leaves composition.
    LaunchedEffect(deviceAddress) {
        ledViewModel.viewModelScope.launch { ledViewModel.readLedIntensityJob(deviceAddress) }
    }
    // Restarts only if the effect flow object changes, and stops collecting when the screen leaves
    // composition.
    LaunchedEffect(ledViewModel.effect) { errorCollectorJob(ledViewModel.effect, context, snackbarHostState) }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorResource(R.color.backgroundScreen),
        contentWindowInsets = contentWindowInsets,
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            items(adjustableIntensities) { intensity ->
                OptionRow(stringResource(intensity.layoutFormTitleResId), intensity == state.intensity) {
                    // Launched in viewModelScope, so a write already sent is not cancelled by
                    // leaving the page.
                    ledViewModel.viewModelScope.launch { ledViewModel.writeLedIntensityJob(deviceAddress, intensity) }
                }
            }
        }
    }
}
