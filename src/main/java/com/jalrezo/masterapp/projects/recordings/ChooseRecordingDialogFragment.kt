/*
 * Shows a bottom sheet for choosing one of a project's readings, either a manual recording or an
 * instrument measurement, and hands the choice to the view model. Once the view is ready, the
 * fragment sets up a close toolbar, posts the project id to the view model and starts loading
 * recordings. It then dismisses itself whenever viewModel.onClose emits. The Compose content
 * collects measurements, recordings and instrument type into a two-route NavHost. Each route's
 * LaunchedEffect swaps the toolbar between close and back modes.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.brewing.project.ProjectData
import app.di.AppComponent
import app.ui.widgets.AppText
import bottomsheet.BaseBottomSheetDialogFragment
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.getReadableUnit
import components.RecordingItem
import kotlinx.coroutines.flow.first
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import app.databinding.ActionBarComposeBindingBase
import kotlinx.coroutines.launch

/** "Set original gravity" of batch detail: pick one of the batch's readings (manual or SmartRef) as its OG. */
class ChooseRecordingDialogFragment :
    BaseBottomSheetDialogFragment<ChooseRecordingViewModel>() {

    /**
     * Supplies projectId, used for loading, and ogProjectDataId, used to find the marked
     * measurement.
     */
    private val args: ChooseRecordingDialogFragmentArgs by navArgs()
    @get:JvmName("getChooseRecordingViewModel")
    val viewModel: ChooseRecordingViewModel by viewModels {
        viewModelFactory {
            initializer {
                // Needs the application to be MasterApp; any other application class makes this
                // cast throw when the view model is first created.
                val component = (requireActivity().application as MasterApp).generatedComponent() as AppComponent
                ChooseRecordingViewModel(component.recordDaoProvider.get(), component.provideProfileRepository(), component.dataStoreRepositoryProvider.get())
            }
        }
    }
    /**
     * The base class reaches the view model through this override, so it returns the same lazily
     * created instance.
     */
    override fun getViewModel() = viewModel
    override val barVisible = true

    override fun onViewReady() = setUpObservers()

    /**
     * Sets up the toolbar before loading begins, so the sheet already has a working close button
     * while data arrives.
     */
    fun setUpObservers() {
        setupCloseToolbar()
        viewModel.ogId.postValue(args.projectId)
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so
        // dismiss is not called on a view that is gone.
        viewModel.onClose.observe(viewLifecycleOwner, { dismiss() })
        // Runs in the view model's scope, so loading continues across view recreation and stops
        // only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.loadRecordings(args.projectId)
        }
    }

    @Composable
    override fun ComposeView() {
        // remember keeps one flow across recompositions; the value is null until the LiveData
        // first emits.
        val measurements by remember { viewModel.measurements.asFlow() }.collectAsState(null)
        val ogProjectDataId = args.ogProjectDataId
        // findOgProjectData picks, from the current measurements, the one matching the argument's
        // ogProjectDataId.
        val ogProjectDataSource = viewModel.measurements.map {
            viewModel.findOgProjectData(it, ogProjectDataId)
        }
        val ogProjectData by remember { ogProjectDataSource.asFlow() }.collectAsState(ogProjectDataSource.value)
        val recordings by viewModel.recordings.collectAsState()
        val instrumentType by remember { viewModel.instrumentType.asFlow() }.collectAsState(null)

        // Chosen on every recomposition; when recordings arrive later a new nav controller is
        // created, so the NavHost builds its graph again with the selection screen.
        val startDestination = if (recordings.isEmpty())
            "smartref_measurements"
        else
            "select_source"
        val navController = key(startDestination) { rememberNavController() }

        NavHost(navController = navController, startDestination = startDestination) {
            composable("select_source") {
                // Runs each time this route enters composition, so coming back from the SmartRef
                // page restores the close toolbar and clears its menu.
                LaunchedEffect(Unit) { setupCloseToolbar() }
                SelectSourceScreen(
                    recordings = recordings,
                    measurements = measurements,
                    onSmartRefClick = { navController.navigate("smartref_measurements") },
                    onChoose = ::choose,
                )
            }
            composable("smartref_measurements") {
                LaunchedEffect(Unit) {
                    // With no manual recordings this page is the start route and has nothing to go
                    // back to, so it gets a close button; otherwise the back arrow pops to
                    // select_source.
                    if (recordings.isEmpty()) {
                        setupCloseToolbar()
                    } else {
                        setupToolbarWithMenu(true) { navController.popBackStack() }
                    }
                }
                SmartRefMeasurementsScreen(
                    ogProjectData = ogProjectData,
                    instrumentType = instrumentType,
                    onChoose = ::choose,
                )
            }
        }
    }

    /** The chosen reading becomes the batch's original gravity; the dialog closes. */
    fun choose(projectData: ProjectData) {
        // checkProjectData suspends, so it is launched in the view model's scope instead of
        // blocking the click handler.
        viewModel.viewModelScope.launch { viewModel.checkProjectData(projectData) }
    }

    /**
     * Uses binding!!, so it may only be called while the view binding exists. Clearing the menu
     * removes items that setupToolbarWithMenu inflated.
     */
    fun setupCloseToolbar() {
        (binding!! as ActionBarComposeBindingBase).includedLayout.toolbar.apply {
            title = getString(R.string.select_original_gravity)
            setNavigationIcon(R.drawable.ic_baseline_close)
            setNavigationOnClickListener {
                dismiss()
            }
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
            // When showRefreshOption is true, the settings menu is inflated and its click listener
            // returns false, leaving item clicks unconsumed.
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

/** The value of [recording] in the reading unit with its unit, as batch detail lists it. */
@Composable
private fun readingText(viewModel: ChooseRecordingViewModel, recording: ProjectData): String {
    val unit by viewModel.dataStoreRepository.readingsUnitFlow.collectAsState(null)
    val parameters by viewModel.dataStoreRepository.conversionParameters.collectAsState(null)
    // Yields null unless both unit and parameters have emitted; for example, before either arrives
    // the text is the placeholder followed by a space and an empty unit.
    val value = unit?.let { u -> parameters?.let { recording.getValueInUnit(u, it)?.formatValue() } }
    return "${value ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER} ${unit?.let { stringResource(it.getReadableUnit()) } ?: ""}"
}

/** The first page: the batch's manual readings to choose from, and the way to its SmartRef measurements. */
@Composable
fun ChooseRecordingDialogFragment.SelectSourceScreen(
    recordings: List<ProjectData>,
    measurements: List<ProjectData>?,
    onSmartRefClick: () -> Unit,
    onChoose: (ProjectData) -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        AppText(stringResource(R.string.manual))
        recordings.forEach { recording ->
            Column(Modifier.clickable { onChoose(recording) }) {
                // Each manual recording row is clickable as a whole and passes that recording to
                // onChoose.
                RecordingItem(recording, readingText(viewModel, recording), "")
            }
        }
        // The SmartRef entry is hidden while measurements are still null or when there are none.
        if (!measurements.isNullOrEmpty()) {
            HorizontalDivider()
            // This label always names SMARTREF1, whereas the SmartRef page uses the loaded
            // instrument type.
            AppText("${stringResource(R.string.measured_with)} ${stringResource(DeviceType.SMARTREF1.deviceNameShort)}", Modifier.clickable(onClick = onSmartRefClick).padding(vertical = 12.dp))
        }
    }
}

/** The SmartRef page: the batch's SmartRef measurements; the current original gravity is marked. */
@Composable
fun ChooseRecordingDialogFragment.SmartRefMeasurementsScreen(
    ogProjectData: ProjectData?,
    instrumentType: DeviceType?,
    onChoose: (ProjectData) -> Unit,
) {
    // Collects measurements itself instead of taking them as a parameter; the list is empty until
    // the first emission.
    val measurements by remember { viewModel.measurements.asFlow() }.collectAsState(null)
    Column(Modifier.padding(16.dp)) {
        AppText("${stringResource(R.string.measured_with)} ${stringResource((instrumentType ?: DeviceType.SMARTREF1).deviceNameShort)}")
        measurements.orEmpty().forEach { measurement ->
            Column(Modifier.clickable { onChoose(measurement) }) {
                // The check mark appears only on the measurement whose id equals ogProjectData's
                // id; when ogProjectData is null, no row is marked.
                RecordingItem(measurement, readingText(viewModel, measurement), if (measurement.id == ogProjectData?.id) "✓" else "")
            }
        }
    }
}
