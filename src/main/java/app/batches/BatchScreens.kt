package app.batches

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asFlow
import barcode.BarcodeScanConfig
import app.brewing.project.ProjectWithData
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.ScanBarcodeContent
import kotlinx.coroutines.launch

/**
 * The batches screen: the sorted batches under pull-to-refresh (a refresh fetches the projects
 * again), and the barcode scanner in a sheet while [shouldShowBarcodeScanner] is set; a scanned code
 * closes the sheet and goes to [onBarcodeScanned]. The view model is resolved through Hilt unless a
 * caller passes one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BatchScreen(
    viewModel: ProjectViewModel = hiltViewModel(),
    modifier: Modifier = Modifier,
    highlight: Boolean,
    shouldShowBarcodeScanner: MutableState<Boolean>,
    onBarcodeScanned: (String) -> Unit,
    onEmptyStateClick: () -> Unit,
    onBatchClicked: (ProjectWithData) -> Unit
) {
    // The current value is read as the initial state, so the first frame is not empty.
    val projects = remember(viewModel) { viewModel.sortedProjects.asFlow() }.collectAsState(viewModel.sortedProjects.value)
    val isRefreshing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            scope.launch { DeleteContinuation(viewModel, isRefreshing)(this) }
        },
        modifier = modifier,
    ) {
        AnimatedContent(projects.value, label = "Batches AnimatedContent") { items ->
            BatchesContentAnimation(items, onEmptyStateClick, highlight, viewModel, onBatchClicked)
        }
    }
    if (shouldShowBarcodeScanner.value) {
        ModalBottomSheet(onDismissRequest = { shouldShowBarcodeScanner.value = false }) {
            // A "find the batch" scan: a code no batch carries raises the not-found alert.
            val repository = viewModel.projectRepository
            val host = androidx.lifecycle.viewmodel.compose.viewModel { app.di.ProjectViewModel(repository) }
            ScanBarcodeContent(BarcodeScanConfig(false, host), { code ->
                shouldShowBarcodeScanner.value = false
                onBarcodeScanned(code)
            }) { shouldShowBarcodeScanner.value = false }
        }
    }
}

/** Renders the given batches filling all available space; highlight and the click callback pass straight through. */
@Composable
fun BatchList(
    highlight: Boolean,
    batches: List<ProjectWithData>,
    dataStoreRepository: SettingsRepository,
    onBatchClicked: (batch: ProjectWithData) -> Unit
) = LazyColumn(Modifier.fillMaxSize(), content = BatchesListContent(batches, dataStoreRepository, highlight, onBatchClicked))
