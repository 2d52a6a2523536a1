/*
 * Hosts the batch list: ComposeView renders BatchScreen from ProjectViewModel, and setupUI
 * attaches an options menu that is rebuilt whenever project data changes. Scans and batch clicks
 * go to BatchesCallback. Creating a batch opens either the add-batch dialog or, past the free
 * limit, the paywall.
 */
package com.jalrezo.masterapp.projects

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections
import com.jalrezo.masterapp.AddBatchAction
import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.extensions.observeResult
import com.jalrezo.masterapp.iap.PaywallReason
import flows.firstBlocking
import app.batches.BatchScreen
import app.batches.BatchesCallback
import app.batches.BatchesMenuProvider
import app.batches.HiltFragment
import app.batches.ProjectViewModel

class BatchesFragment : HiltFragment<ProjectViewModel>() {
    /**
     * The JVM name is changed because the property's default getter, getViewModel(), would clash
     * with the overridden getViewModel() method.
     */
    @get:JvmName("getBatchesViewModel")
    val viewModel: ProjectViewModel by viewModels()
    private val menuProvider = BatchesMenuProvider(this)

    override fun getViewModel(): ProjectViewModel = viewModel

    @Composable
    override fun ComposeView() {
        // Each scan or batch click builds a new BatchesCallback from this fragment and the number
        // 2 or 3, then invokes it with the value.
        BatchScreen(
            viewModel = viewModel,
            highlight = false,
            shouldShowBarcodeScanner = viewModel.barcodeScannerVisible,
            onBarcodeScanned = { barcode -> BatchesCallback(this, 2)(barcode) },
            onEmptyStateClick = ::onCreateClicked,
            onBatchClicked = { batch -> BatchesCallback(this, 3)(batch) },
        )
    }

    override fun setupUI(view: View) {
        // The menu is bound to the view's lifecycle, so it is shown only while the fragment is
        // resumed and is removed once the view is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // invalidateMenu has the activity rebuild its menu, so the items reflect the latest value
        // of either LiveData.
        viewModel.sortedProjects.observe(viewLifecycleOwner) { requireActivity().invalidateMenu() }
        viewModel.projectsLiveData.observe(viewLifecycleOwner) { requireActivity().invalidateMenu() }
        observeResult(R.id.projectsFragment, "scannedBarcode") { barcode -> BatchesCallback(this, 4)(barcode) }
    }

    override fun onArchiveClicked() {
        val archivedProjects = viewModel.projectsLiveData.value
        // Any non-null value opens the archived-projects dialog; only a null value falls back to
        // the choose-project dialog.
        if (archivedProjects != null) {
            navigateIfCurrent(ActionOnlyNavDirections(R.id.action_open_archivedProjectsDialog), null)
        } else {
            navigateIfCurrent(ActionGlobalChooseProjectDialog(false, null), null)
        }
    }

    override fun onCreateClicked() {
        // Null counts as zero. For example, 10 projects with a false first value from
        // timestampFlow gives 10 >= 10, so the paywall opens; with 9 projects the add-batch dialog
        // opens.
        val projectsCount = viewModel.projectsLiveData.value ?: 0L
        // Without premium, reaching the free batch limit opens the paywall instead.
        if (projectsCount >= MAX_FREE_BATCHES && !viewModel.dataStoreRepository.timestampFlow.firstBlocking()) {
            navigateIfCurrent(NavGraphActions.createPurchaseDialog(PaywallReason.none), null)
        } else {
            navigateIfCurrent(AddBatchAction(null), null)
        }
    }

    companion object {
        private const val MAX_FREE_BATCHES = 10
    }
}
