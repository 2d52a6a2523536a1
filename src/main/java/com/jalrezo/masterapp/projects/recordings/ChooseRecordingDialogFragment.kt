package com.jalrezo.masterapp.projects.recordings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import app.databinding.ActionBarComposeBindingBase
import kotlinx.coroutines.launch

class ChooseRecordingDialogFragment :
    HiltDialogFragmentBase<ChooseRecordingViewModel>() {

    private val args: ChooseRecordingDialogFragmentArgs by navArgs()
    override val viewModel: ChooseRecordingViewModel by viewModels()

    override fun setUpObservers() {
        setupCloseToolbar()
        // postValue is applied later on the main thread, so ogId may not be set yet when
        // loadRecordings starts.
        viewModel.ogId.postValue(args.ogId)
        viewModel.onClose.observe(viewLifecycleOwner, { dismiss() })
        // Runs in the view model's scope, so loading continues across view recreation and stops
        // only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.loadRecordings(args.ogId)
        }
    }

    @Composable
    override fun ComposeView() {
        val measurements by viewModel.measurements.observeAsState()
        val ogProjectDataId = args.ogProjectDataId
        val ogProjectDataSource = viewModel.measurements.map {
            viewModel.findOgProjectData(it, ogProjectDataId)
        }
        // The mapped LiveData starts empty until observed, so its current value is passed as the
        // initial state.
        val ogProjectData by ogProjectDataSource.observeAsState(ogProjectDataSource.value)
        val navController = rememberNavController()
        val recordings by viewModel.recordings.collectAsState()
        val instrumentType by viewModel.instrumentType.observeAsState()

        // Chosen on every recomposition; when recordings arrive later the NavHost keeps its
        // existing graph, so the selection screen may not appear.
        val startDestination = if (recordings.isEmpty())
            "smartref_measurements"
        else
            "select_source"

        NavHost(navController = navController, startDestination = startDestination) {
            composable("select_source") {
                LaunchedEffect(Unit) { setupCloseToolbar() }
                SelectSourceScreen(
                    recordings = recordings,
                    measurements = measurements,
                    onSmartRefClick = { navController.navigate("smartref_measurements") },
                )
            }
            composable("smartref_measurements") {
                // With no recordings this screen is the start destination, so there is nothing to
                // pop and the toolbar closes the dialog instead of going back.
                LaunchedEffect(Unit) {
                    if (recordings.isEmpty()) {
                        setupCloseToolbar()
                    } else {
                        setupToolbarWithMenu(true) { navController.popBackStack() }
                    }
                }
                SmartRefMeasurementsScreen(
                    ogProjectData = ogProjectData,
                    instrumentType = instrumentType,
                )
            }
        }
    }

    fun setupCloseToolbar() {
        (binding!! as ActionBarComposeBindingBase).includedLayout.toolbar.apply {
            title = getString(R.string.select_original_gravity)
            setNavigationIcon(R.drawable.ic_baseline_close)
            setNavigationOnClickListener {
                dismiss()
            }
            // Clears any menu inflated by setupToolbarWithMenu, so returning to source selection
            // shows no refresh option.
            menu.clear()
        }
    }

    fun setupToolbarWithMenu(showRefreshOption: Boolean, onClose: () -> Unit) {
        (binding!! as ActionBarComposeBindingBase).includedLayout.toolbar.apply {
            title = getString(R.string.select_original_gravity)
            setNavigationIcon(R.drawable.ic_baseline_arrow_back)
            setNavigationOnClickListener {
                onClose.invoke()
            }
            showContextMenu()
            // Items return false, so selecting one is not consumed here.
            if(showRefreshOption) {
                inflateMenu(
                    R.menu.settings
                )

                setOnMenuItemClickListener {
                    false
                }
            }
        }
    }

}
