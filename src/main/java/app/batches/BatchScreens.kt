package app.batches

import B.e_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.a0_2
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings3.SettingsRepository
import r0.E1_2

/**
 * Screen entry point; the view model is resolved through Hilt unless a caller passes one, which
 * keeps previews and tests free of injection.
 */
@Composable
fun BatchScreen(
    viewModel: ProjectViewModel = hiltViewModel(),
    modifier: Modifier = Modifier,
    highlight: Boolean,
    shouldShowBarcodeScanner: a0_2,
    onBarcodeScanned: (String) -> Unit,
    onEmptyStateClick: () -> Unit,
    onBatchClicked: (ProjectEntityUiModel) -> Unit
) = E1_2.a {
    // Arguments are forwarded positionally, so highlight sits after onEmptyStateClick here;
    // reordering either signature silently swaps same-typed parameters.
    BatchScreenContent(viewModel, modifier, shouldShowBarcodeScanner, onEmptyStateClick, highlight, onBatchClicked, onBarcodeScanned)
}

/**
 * Renders the given batches filling all available space; highlight and the click callback pass
 * straight through.
 */
@Composable
fun BatchList(
    highlight: Boolean,
    batches: List<ProjectEntityUiModel>,
    dataStoreRepository: SettingsRepository,
    onBatchClicked: (batch: ProjectEntityUiModel) -> Unit
) = e_2.d(Modifier.fillMaxSize()) {
    BatchesListContent(batches, dataStoreRepository, highlight, onBatchClicked)
}
