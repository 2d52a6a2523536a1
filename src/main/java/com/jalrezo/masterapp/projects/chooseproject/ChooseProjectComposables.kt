/*
 * Composes the choose-project screen's top bar and body, both driven by the hosting fragment's
 * view model. The close, add, tap and scan actions all go through ChooseProjectCallback or
 * ChooseProjectCallbacks with a fixed selector. The barcode sheet is shown while
 * barcodeScannerVisible is true. The bar's scan button sets that flag, and dismissing, scanning or
 * cancelling clears it.
 */
package com.jalrezo.masterapp.projects.chooseproject

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import app.batches.BatchesContentAnimation
import app.brewing.project.ProjectWithData
import app.chooseproject.AddIconButton
import app.chooseproject.ChooseProjectCallback
import app.chooseproject.ChooseProjectCallbacks
import app.chooseproject.CloseIconButton
import app.chooseproject.ProjectPluralLabel
import app.chooseproject.ScanBarcodeIcon
import app.ui.theme.appTopBarColors
import barcode.BarcodeScanConfig
import com.jalrezo.masterapp.ScanBarcodeContent
import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * The choose-project top bar: close (dismisses), the plural project title, scan a batch barcode
 * (where the flavour scans barcodes) and add a batch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChooseProjectTopBar(hostingFragment: ChooseProjectFragment, projects: List<ProjectWithData>?, searching: Boolean) {
    // Close and add use the same callback type and are told apart only by the selectors 0 and 1.
    TopAppBar(
        title = { ProjectPluralLabel() },
        navigationIcon = { IconButton(onClick = { ChooseProjectCallback(hostingFragment, 0).invoke() }) { CloseIconButton() } },
        actions = {
            if (JalreZoApp.currentApp.supportsBarcodeScanning) {
                IconButton(onClick = { hostingFragment.viewModel.barcodeScannerVisible.value = true }) { ScanBarcodeIcon() }
            }
            IconButton(onClick = { ChooseProjectCallback(hostingFragment, 1).invoke() }) { AddIconButton() }
        },
        colors = appTopBarColors(),
    )
}

/**
 * The choose-project list: the batches (loading, empty with "create", or the list); a tapped batch
 * is handed back. A scanned barcode picks the batch that carries it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChooseProjectContent(fragment: ChooseProjectFragment, searching: Boolean) {
    val viewModel = fragment.viewModel
    // remember keeps one flow per view model across recompositions. The LiveData's current value
    // is the first state, so an already-loaded list shows without waiting for an emission.
    val projects = remember(viewModel) { viewModel.sortedProjects.asFlow() }.collectAsState(viewModel.sortedProjects.value)
    BatchesContentAnimation(projects.value, { ChooseProjectCallback(fragment, 1).invoke() }, false, viewModel) {
        ChooseProjectCallbacks(fragment, 1)(it)
    }
    if (viewModel.barcodeScannerVisible.value) {
        ModalBottomSheet(onDismissRequest = { viewModel.barcodeScannerVisible.value = false }) {
            val repository = viewModel.projectRepository
            // The viewModel factory runs only when no ProjectViewModel exists yet for the current
            // owner; later recompositions reuse that instance.
            val host = androidx.lifecycle.viewmodel.compose.viewModel { app.di.ProjectViewModel(repository) }
            ScanBarcodeContent(BarcodeScanConfig(false, host), { code ->
                viewModel.barcodeScannerVisible.value = false
                ChooseProjectCallbacks(fragment, 0)(code)
            }) { viewModel.barcodeScannerVisible.value = false }
        }
    }
}
