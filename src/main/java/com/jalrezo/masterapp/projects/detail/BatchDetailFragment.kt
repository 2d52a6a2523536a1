/*
 * Renders a batch's detail screen in Compose from one LiveData holding the project with its
 * readings, and turns taps into navigation or view-model calls. onViewCreated posts the navigation
 * argument's project id to both the detail and the graph view models, keeps the toolbar title
 * equal to the stored name, and attaches the menu for the view's lifetime. ComposeView collects
 * that LiveData as Compose state and hands it, or its current value, to a stack of section
 * composables; each section returns early and draws nothing when its data is missing. Gravity text
 * is computed off the main thread through produceState, and a public mutable flag decides whether
 * the rename dialog is shown.
 */
package com.jalrezo.masterapp.projects.detail

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.graph.GraphChart
import app.graph.GraphMode
import app.graph.MeasurementViewModel
import app.loading.FullscreenButtonContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.createSavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.brewing.project.ProjectWithData
import app.brewing.project.Project
import app.di.AppComponent
import app.loading.ActionBatchDetailFragmentToAddValueDialog
import app.loading.ActionBatchDetailFragmentToBatchCompletedFragment
import app.loading.ActionBatchDetailFragmentToBatchNotesFragment
import app.loading.ActionBatchDetailFragmentToChooseOgRecordingDialog
import app.loading.BatchDetailFragmentArgs
import app.loading.BatchDetailMenuCallbacks
import app.loading.CsvExportAction
import app.loading.HiltBatchDetailFragment
import app.loading.ProjectDetailViewModel
import app.rename.RenameDialog
import app.rename.RenameEffect
import app.rename.RenameViewModel
import app.ui.widgets.AppText
import app.ui.widgets.PrimaryButton
import app.ui.widgets.ProjectImage
import app.ui.widgets.SecondaryButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.getReadableUnit
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import app.loading.MeasurementListContent
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import components.LabeledSection
import components.RatingBar
import components.RecordingItem
import app.constants.Dimens as Spacing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import typography.TextColor as FontColorToken
import typography.TextSize as FontSizeToken
import typography.TextWeight as FontWeightToken
import typography.TextStyleDefaults as TextStyleSpec
import java.text.DateFormat
import java.util.Date

/**
 * Fragment that shows a batch with its state, summary, readings and notes; its menu renames,
 * exports the readings as CSV and archives. (The graph section draws on the charting SDK's
 * stand-in; the recipe and instrument sections wait for their areas' screens.)
 */
class BatchDetailFragment : HiltBatchDetailFragment<ProjectDetailViewModel>() {

    /**
     * Created once per fragment instance. onViewCreated registers it against viewLifecycleOwner at
     * RESUMED, so its items are present only while the view is resumed and are removed when that
     * view is destroyed.
     */
    private val menuProvider = BatchDetailMenuCallbacks(this)

    /** Shown by the menu's rename item. */
    val showRenameDialog = mutableStateOf(false)

    /**
     * Order matters here: the id must be posted before observers and composables depend on it. The
     * title observer and the menu are both bound to viewLifecycleOwner, so a recreated view
     * registers them afresh without duplicates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // postValue delivers on the main thread later, so projectId is not yet set when this line
        // returns. Both view models receive the same id, which comes from the navigation
        // arguments.
        viewModel.projectId.postValue(batchViewModel.projectId)
        graphViewModel.projectId.postValue(batchViewModel.projectId)
        // The title follows the stored name (also after a rename).
        viewModel.projectStateLiveData.observe(viewLifecycleOwner) { data ->
            data?.project?.projectName?.let { name -> if (currentTitle() != name) mainActivity()?.updateTitle(name) }
        }
        // RESUMED as the minimum state means the menu is removed whenever the fragment pauses and
        // added back when it resumes.
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Completes the batch with its newest sorted reading. It does nothing when the state is not
     * loaded, when there are no readings, or when there is exactly one; with three sorted
     * readings, the third is passed to completeBatch.
     */
    fun onSetCompleteButtonClicked() {
        // A single reading cannot be used to complete the batch.
        if (viewModel.projectStateLiveData.value?.getSortedData()?.size == 1) return
        // getSortedData is called a second time; lastOrNull yields null on an empty list, which
        // ends the call here.
        val lastMeasurement = viewModel.projectStateLiveData.value?.getSortedData()?.lastOrNull() ?: return
        // The completion LiveData is observed with the view's lifecycle, and each emission it
        // delivers navigates to the completion screen.
        viewModel.completeBatch(lastMeasurement).observe(viewLifecycleOwner) {
            onShowCompletionScreen()
        }
    }

    /**
     * Reached from the completed state label, the header's rating box and the end of completion,
     * and it always uses the argument id rather than the loaded project's id.
     */
    fun onShowCompletionScreen() {
        val projectId = batchViewModel.projectId
        navigateIfCurrent(ActionBatchDetailFragmentToBatchCompletedFragment(projectId), null)
    }

    /**
     * Opens the add-value dialog for the batch id taken from the navigation arguments.
     */
    fun onAddValueButtonClicked() {
        navigateIfCurrent(ActionBatchDetailFragmentToAddValueDialog(batchViewModel.projectId), null)
    }

    /**
     * Opens the batch's recordings list; it is wired to the "Recordings" title in
     * recordingsSection.
     */
    fun onShowRecordingsClicked() {
        navigateIfCurrent(app.loading.ActionBatchDetailFragmentToRecordingsFragment(batchViewModel.projectId), null)
    }

    /** The ABV section's "Show all": the batch's ABV recordings (BatchDetailClickAction kind 2). */
    fun showAllMeasurements() {
        // Unlike the other navigation methods, this one takes the id from the loaded project, so
        // it does nothing until projectStateLiveData holds a project.
        val projectId = viewModel.projectStateLiveData.value?.project?.id ?: return
        navigateIfCurrent(app.loading.ActionToAbvRecordingsFragment(projectId), null)
    }

    /** An ABV recording of the ABV section opens its detail. */
    fun openMeasurement(measurement: app.brewing.project.ABVRecording) {
        // Navigates straight to the destination id with the recording's id under the key "id",
        // without going through navigateIfCurrent.
        findNavController().navigate(R.id.abvRecordingDetailFragment, bundleOf("id" to measurement.id))
    }

    fun onSelectOriginalGravityButtonClicked() {
        // ogId is the project's chosen reading id, or null when none has been chosen or the state
        // is not loaded, and it is passed to the dialog unchanged.
        val ogId = viewModel.projectStateLiveData.value?.project?.originalGravityDataId
        navigateIfCurrent(ActionBatchDetailFragmentToChooseOgRecordingDialog(batchViewModel.projectId, ogId), null)
    }

    /**
     * Opens the notes editor; it is the target of the edit icon in notesSection.
     */
    fun onEditNotesClicked() {
        navigateIfCurrent(ActionBatchDetailFragmentToBatchNotesFragment(batchViewModel.projectId), null)
    }

    /** Writes the readings CSV and hands it to the share sheet (CsvExportAction 0). */
    fun exportCsv() {
        // With no attached activity the export is not started at all.
        val activity = activity ?: return
        // The export result is observed with the view's lifecycle, and each emission goes to a
        // CsvExportAction built with this fragment and 0.
        viewModel.exportCsv(activity).observe(viewLifecycleOwner, CsvExportAction(this, 0)::invoke)
    }

    /** Asks before archiving; yes archives the batch and leaves the screen (DialogClickListener kind 2). */
    fun confirmArchive() {
        // The negative button has a null listener, so it only dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.project_detail_archive)
            .setMessage(R.string.project_detail_archive_message)
            .setPositiveButton(R.string.project_detail_archive) { _, _ ->
                viewModel.archive()
                // The screen is popped right after archive() is called, without waiting for any
                // result from it.
                findNavController().popBackStack()
            }
            .setNegativeButton(R.string.general_cancel, null)
            .show()
    }

    /** Opens the batch form on this batch (CsvExportAction's other mode). */
    fun navigateToBatchEditor() {
        // Passes the argument id under the key "batchId" to the batch form destination.
        findNavController().navigate(R.id.addBatchDialog, bundleOf("batchId" to batchViewModel.projectId))
    }

    /**
     * Builds the whole screen. Sections that take the State object read .value themselves, while
     * the others receive the value read here.
     */
    @Composable
    override fun ComposeView() {
        MaterialTheme {
            // remember(viewModel) keeps one Flow across recompositions so collection is not
            // restarted on every frame. The initial value is whatever the LiveData already holds,
            // which lets the first frame draw loaded data.
            val projectWithData = remember(viewModel) { viewModel.projectStateLiveData.asFlow() }.collectAsState(viewModel.projectStateLiveData.value)

            // A single scrolling column; the order of the calls below is the order of the sections
            // on screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = Spacing.regular),
                verticalArrangement = Arrangement.spacedBy(Spacing.regular)
            ) {
                projectHeader(projectWithData)
                barcodeSection(projectWithData)
                detailContent(viewModel, projectWithData.value)
                graphSection(projectWithData.value)
                // The limit row is skipped for projects without an application type and for the
                // generic type. It is also skipped until the readings-unit flow has emitted,
                // because collectAsState starts at null.
                projectWithData.value?.project?.applicationType?.let { application ->
                    val unit = viewModel.dataStoreRepository.readingsUnitFlow.collectAsState(null).value
                    if (unit != null && application != ApplicationType.generic) limitSection(application, unit)
                }
                abvSection(projectWithData)
                MeasurementListContent(projectWithData, this@BatchDetailFragment)
                attenuationSection(projectWithData)
                recordingsSection(projectWithData)
                addReadingButton()
                notesSection(projectWithData)
            }
            // Every way out of the dialog (dismiss, close or a changed name) clears the same flag,
            // which removes the dialog on the next recomposition.
            if (showRenameDialog.value) {
                Dialog(onDismissRequest = { showRenameDialog.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                    RenameDialog(renameViewModel, onClose = { showRenameDialog.value = false }, onNameChanged = { showRenameDialog.value = false })
                }
            }
        }
    }

    /**
     * Draws the card with the project name and, when the app supports fermentation, the status row
     * and the progress bar. The day count and planned total are computed once here and shared by
     * both.
     */
    @Composable
    fun detailContent(
        viewModel: ProjectDetailViewModel,
        projectWithData: ProjectWithData?,
    ) {
        // Nothing is drawn before the project data is loaded.
        if (projectWithData == null) return

        val project = projectWithData.project

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.backgroundCustomCardView))
                .padding(Spacing.regular),
            verticalArrangement = Arrangement.spacedBy(Spacing.regular)
        ) {
            AppText(text = project.projectName, style = TextStyleSpec(FontWeightToken.bold, FontSizeToken.title2))
            //status header + actions
            if (JalreZoApp.currentApp.supportsFermentation) {
                // The number of days since the batch started.
                val currentSg = projectWithData.getFermentationDays()
                // The planned fermentation days of the recipe, or null when there is no recipe;
                // it is the day total for the header and progress bar.
                val og = projectWithData.getRecipe()?.fermentationDays

                // Without project-state support, the status header and the completion actions are
                // left out, but the progress bar can still appear.
                if (JalreZoApp.currentApp.supportsProjectStates) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        statusHeader(project, og, currentSg)
                        fermentationActions(projectWithData, og, currentSg)
                    }
                }

                // Fermentation progress
                if (og != null && og > 0 && JalreZoApp.currentApp.supportsRecipes) {
                    // The bar only shows once an original gravity reading exists and the batch is
                    // fermenting.
                    if (projectWithData.getOriginalGravity() != null && project.projectState == ProjectState.fermenting) {
                        // Progress is elapsed days over planned days, e.g. day 3 of 10 gives 0.3;
                        // integer days are converted to float so the division is not truncated to 0.
                        LinearProgressIndicator(
                            progress = { currentSg.toFloat() / og },
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(R.color.fontBody),
                            trackColor = colorResource(R.color.backgroundProgressBar),
                            gapSize = 0.dp,
                            drawStopIndicator = {}
                        )
                    }
                }
            }
        }
    }

    /**
     * The state title is tappable only in the completed state, where it opens the completion
     * screen. The secondary text depends on the state: fermenting with og set shows "day currentSg
     * of og", e.g. 3 and 10; completed shows currentSg as a plural day count; any other state
     * shows only the title.
     */
    @Composable
    fun statusHeader(
        projectWithData: Project,
        og: Int?,
        currentSg: Int,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val stateName = projectWithData.projectState.title(LocalContext.current)
            val isCompletedState = projectWithData.projectState == ProjectState.completed

            AppText(
                text = stateName,
                modifier = Modifier
                    .alignByBaseline()
                    .clickable(enabled = isCompletedState, onClick = ::onShowCompletionScreen),
                style = TextStyleSpec(FontWeightToken.semiBold, FontSizeToken.headlineSmall)
            )

            val projectState = projectWithData.projectState
            // When og is null, for instance with no recipe, a fermenting batch shows only its
            // state title.
            if (projectState == ProjectState.fermenting && og != null) {
                AppText(
                    text = stringResource(R.string.day_x_of_y, currentSg, og),
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(start = Spacing.small),
                    style = TextStyleSpec(size = FontSizeToken.tiny, color = FontColorToken.secondaryLight)
                )
            } else if (projectState == ProjectState.completed) {
                // currentSg serves as both the plural selector and the number shown, e.g. 1 picks
                // the singular form.
                AppText(
                    text = pluralStringResource(R.plurals.x_days, currentSg, currentSg),
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(start = Spacing.small),
                    style = TextStyleSpec(size = FontSizeToken.tiny, color = FontColorToken.secondaryLight)
                )
            }
        }
    }

    /**
     * Shows the action that matches the state. Planned shows a button to choose the original
     * gravity reading. Fermenting shows a completion control once readings exist after the
     * original gravity reading. Every other state shows nothing.
     */
    @Composable
    fun fermentationActions(
        projectWithData: ProjectWithData?,
        og: Int?,
        currentSg: Int,
    ) {
        if (projectWithData == null) return

        val project = projectWithData.project

        Box(modifier = Modifier.padding(start = Spacing.regular)) {
            val projectState = project.projectState
            if (projectState == ProjectState.planned) {
                SecondaryButton(
                    stringResource(R.string.set_original_gravity),
                    null,
                    onClick = ::onSelectOriginalGravityButtonClicked
                )
            } else if (projectState == ProjectState.fermenting) {
                // Readings taken after the original gravity reading
                val readingsAfterOriginalGravity = projectWithData.getSortedData().count {
                    // Without an original gravity reading the comparison is against 0, so every
                    // reading with a positive createdAt counts.
                    it.createdAt > (projectWithData.getOriginalGravity()?.createdAt ?: 0L)
                }
                // Zero readings after the original gravity reading means no completion control is
                // shown.
                if (readingsAfterOriginalGravity != 0) {
                    // Before the planned total is reached, e.g. day 4 of 10, only a low-key text
                    // link appears. From day 10 of 10 onward, or when og is null, a filled round
                    // check button appears instead; both call onSetCompleteButtonClicked.
                    if (og != null && currentSg < og) {
                        AppText(
                            text = stringResource(R.string.set_to_complete_button_title),
                            modifier = Modifier.clickable { onSetCompleteButtonClicked() },
                            style = TextStyleSpec(FontWeightToken.semiBold, FontSizeToken.small, FontColorToken.ghost)
                        )
                    } else {
                        Button(
                            onClick = ::onSetCompleteButtonClicked,
                            modifier = Modifier.height(30.dp),
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.fontBody),
                                contentColor = colorResource(R.color.fontPrimaryRoundButton)
                            ),
                            contentPadding = PaddingValues(horizontal = Spacing.small)
                        ) {
                            Icon(imageVector = Icons.Filled.Check, contentDescription = stringResource(R.string.set_to_complete_button_title))
                        }
                    }
                }
            }
        }
    }

    /** The readings' graph with its link to the fullscreen graph. */
    @Composable
    fun graphSection(projectWithData: ProjectWithData?) {
        // The graph is skipped before the data loads and when the batch has no readings.
        if (projectWithData == null || projectWithData.getSortedData().isEmpty()) return
        val state = graphViewModel.state.collectAsState().value
        // The selected mode picks the second series: abv shows the ABV series, and any other mode
        // shows temperature.
        val secondary = if (state.availableGraphModes.selectedMode == GraphMode.abv) state.abvGraphSeriesState else state.temperatureGraphSeriesState
        Column(Modifier.padding(horizontal = Spacing.regular)) {
            GraphChart(primary = state.measurementGraphSeriesState, secondary = secondary, timestamp = state.timestampGraphSeriesState)
            // Passes the loaded project, so the fullscreen graph receives that project's id and
            // name.
            TextButton(onClick = { onFullscreenClicked(projectWithData.project) }, content = FullscreenButtonContent)
        }
    }

    /**
     * Sends the id and name under "projectId" and "projectName".
     */
    fun onFullscreenClicked(project: Project) {
        findNavController().navigate(R.id.meisterGraphFragment, bundleOf("projectId" to project.id, "projectName" to project.projectName))
    }

    /** The original and final gravity in the reading unit (null until both can be formatted). */
    @Composable
    private fun formattedGravities(projectWithData: State<ProjectWithData?>): Pair<String, String>? {
        // produceState restarts its producer each time data changes, but keeps the previous pair
        // until the new one is computed; null data yields null. abvSection and attenuationSection
        // each call this, so the calculation runs once per section for every data change.
        val data = projectWithData.value
        // The calculation runs on Dispatchers.IO because it reads settings from the data store
        // repository.
        return produceState<Pair<String, String>?>(null, data) {
            value = data?.let { withContext(Dispatchers.IO) { it.calculateAbvResult(viewModel.dataStoreRepository) } }
        }.value
    }

    @Composable
    fun abvSection(
        projectWithData: State<ProjectWithData?>,
    ) {
        // The section stays absent until both gravities are formatted.
        val result = formattedGravities(projectWithData) ?: return
        // The ABV unit text is passed as the third format argument after the two gravities.
        val abvUnit = stringResource(R.string.percentage_v_v)
        LabeledSection(
            title = stringResource(R.string.abv),
            content = { AppText(stringResource(R.string.abv_description, result.first, result.second, abvUnit)) },
            modifier = Modifier.padding(horizontal = Spacing.regular)
        )
    }

    @Composable
    fun attenuationSection(
        projectWithData: State<ProjectWithData?>,
    ) {
        // It gets its own produceState, separate from abvSection, and is hidden under the same
        // null condition.
        val attenuationResult = formattedGravities(projectWithData) ?: return
        LabeledSection(
            title = stringResource(R.string.attenuation),
            content = { AppText(stringResource(R.string.attenuation_description, attenuationResult.first, attenuationResult.second)) },
            modifier = Modifier.padding(horizontal = Spacing.regular)
        )
    }

    /**
     * Shows the application's name above its allowed reading range in the current unit.
     */
    @Composable
    fun limitSection(
        application: ApplicationType,
        readingsUnit: ReadingsUnit,
    ) {
        // The range is taken for the given unit, and both ends are formatted with that unit, e.g.
        // "1.0 SG - 1.1 SG"; applications without a range for the unit show nothing.
        val limit = application.limitFor(readingsUnit) ?: return
        // The readable unit label is resolved from a string resource of the unit.
        val unitText = stringResource(readingsUnit.getReadableUnit())
        // Both ends go through formatWithUnit, so a null end turns into the placeholder followed
        // by the unit.
        labelValueRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.regular)
                .background(colorResource(R.color.backgroundCustomCardView), RoundedCornerShape(8.dp))
                .padding(Spacing.small),
            label = application.name,
            value = "${formatWithUnit(unitText, limit.start)} - ${formatWithUnit(unitText, limit.endInclusive)}"
        )
    }

    @Composable
    fun barcodeSection(
        projectWithData: State<ProjectWithData?>,
    ) {
        // Apps without barcode scanning never show this row.
        if (!JalreZoApp.currentApp.supportsBarcodeScanning) return

        // A project without a barcode shows nothing.
        val barcode = projectWithData.value?.project?.barcode ?: return

        Row(modifier = Modifier.padding(horizontal = Spacing.regular)) {
            AppText(
                text = stringResource(R.string.scanned_barcode_textfield_title, barcode),
                style = TextStyleSpec(FontWeightToken.semiBold, FontSizeToken.tiny, FontColorToken.secondary)
            )
        }
    }

    @Composable
    fun addReadingButton() {
        // The button does not depend on the project state, so it is shown even before the data
        // loads.
        PrimaryButton(
            text = stringResource(R.string.add_reading),
            onClick = ::onAddValueButtonClicked
        )
    }

    @Composable
    fun recordingsSection(projectWithData: State<ProjectWithData?>) {
        // Nothing is drawn, not even the empty text, before the data loads.
        val project = projectWithData.value ?: return
        val recordings = project.getSortedData()
        val context = LocalContext.current
        // An empty readings list shows the placeholder text instead of the card.
        if (recordings.isNotEmpty()) {
            // Each of these three settings starts as null until its flow emits. Until then values
            // show the placeholder, the unit suffix is empty and temperatures are blank.
            val unit = viewModel.dataStoreRepository.readingsUnitFlow.collectAsState(null).value
            val parameters = viewModel.dataStoreRepository.conversionParameters.collectAsState(null).value
            val temperatureUnit = viewModel.dataStoreRepository.temperatureUnitFlow.collectAsState(null).value
            Column(Modifier.padding(horizontal = Spacing.regular)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AppText(stringResource(R.string.project_detail_recordings), Modifier.weight(1f).clickable(onClick = ::onShowRecordingsClicked), TextStyleSpec(FontWeightToken.semiBold))
                    IconButton(onClick = ::exportCsv) {
                        Icon(imageVector = Icons.Filled.Share, contentDescription = stringResource(R.string.project_detail_export_csv))
                    }
                }
                // Newest first, like the recordings list.
                recordings.asReversed().forEach { recording ->
                    val value = if (unit != null && parameters != null) recording.getValueInUnit(unit, parameters)?.formatValue() else null
                    // With unit and parameters both loaded, the value is converted and formatted;
                    // otherwise, or when the conversion returns null, the placeholder is used. The
                    // temperature is an empty string when its unit is not loaded or stringifying
                    // returns null.
                    RecordingItem(
                        recording = recording,
                        value = "${value ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER} ${unit?.let { stringResource(it.getReadableUnit()) } ?: ""}",
                        temperature = temperatureUnit?.temperatureStringified(recording.temperature, false, temperatureUnit)?.let { "$it ${temperatureUnit.unit(context)}" } ?: ""
                    )
                }
            }
        } else {
            // The plural word is put in by replacing a literal "%s" rather than through format
            // arguments, so only that exact token is replaced.
            AppText(
                text = context.getString(R.string.project_detail_no_recordings)
                    .replace("%s", context.getString(R.string.project_plural_inline)),
                modifier = Modifier.padding(horizontal = Spacing.regular)
            )
        }
    }

    @Composable
    fun notesSection(projectWithData: State<ProjectWithData?>) {
        // Null, empty and whitespace-only notes all fall back to the "no notes yet" text.
        val rawNotes = projectWithData.value?.project?.notes?.takeUnless { it.isBlank() }
        val displayText = rawNotes ?: stringResource(id = R.string.project_detail_no_notes_yet)

        Column(Modifier.padding(horizontal = Spacing.regular)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppText(stringResource(R.string.notes), Modifier.weight(1f), TextStyleSpec(FontWeightToken.semiBold))
                // The edit icon uses the notes title as its accessibility label.
                IconButton(onClick = ::onEditNotesClicked) {
                    Icon(imageVector = Icons.Filled.Edit, contentDescription = stringResource(R.string.notes))
                }
            }
            AppText(text = displayText)
        }
    }

    /**
     * Appears only once a final gravity reading exists, and shows that reading's date as the
     * completion date.
     */
    @Composable
    fun projectHeader(projectWithData: State<ProjectWithData?>) {
        val project = projectWithData.value?.project ?: return
        // Without a final gravity reading the header is left out entirely, image and rating
        // included.
        val createdAt = projectWithData.value?.getFinalGravity()?.createdAt ?: return

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.regular),
            verticalArrangement = Arrangement.spacedBy(Spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The project's style image, or the app's default one.
            ProjectImage(LocalContext.current, project.styleIconName, 80f)
            // The date uses the device's default locale and the default date style.
            AppText(
                text = stringResource(
                    R.string.batch_completed_at_format,
                    DateFormat.getDateInstance().format(Date(createdAt))
                ),
                style = TextStyleSpec(FontWeightToken.semiBold, FontSizeToken.small, FontColorToken.secondary)
            )
            // Tapping the read-only rating opens the completion screen.
            Box(modifier = Modifier.clickable { onShowCompletionScreen() }) {
                // remember keyed on the rating replaces the state when the stored rating changes;
                // otherwise the first value would stick.
                RatingBar(rating = remember(project.rating) { mutableStateOf(project.rating) }, isEditable = false)
            }
        }
    }

    /**
     * Label above value, each forced onto a single line and ellipsized when too long.
     */
    @Composable
    fun labelValueRow(
        modifier: Modifier = Modifier,
        label: String,
        value: String
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Spacing.extraSmall)
        ) {
            Text(
                text = label,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = TextStyleSpec(FontWeightToken.semiBold, FontSizeToken.tiny, FontColorToken.secondary).toTextStyle()
            )
            Text(
                text = value,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = TextStyleSpec().toTextStyle()
            )
        }
    }

    /**
     * Despite its name, this holds the navigation arguments; navArgs reads them from the
     * fragment's arguments on first access.
     */
    val batchViewModel: BatchDetailFragmentArgs by navArgs()

    /**
     * Without this JvmName, the property's getter would compile to getViewModel() and clash with
     * the override below.
     */
    @get:JvmName("getDetailViewModel")
    val viewModel: ProjectDetailViewModel by viewModels()
    /**
     * Gives the base class the same fragment-scoped instance that this class uses.
     */
    override fun getViewModel() = viewModel

    /** The graph section's series (the fullscreen graph's view model). */
    val graphViewModel: MeasurementViewModel by viewModels {
        // The factory is used only on the first access of the lazy property, so the component
        // lookup runs once per fragment instance.
        viewModelFactory {
            initializer {
                // This cast requires the application to be MasterApp and its generated component
                // to be an AppComponent.
                val component = (requireActivity().application as MasterApp).generatedComponent() as AppComponent
                // Repositories come from the component's providers rather than by injection into
                // the fragment.
                MeasurementViewModel(component.dataStoreRepositoryProvider.get(), component.recordDaoProvider.get())
            }
        }
    }

    /** The rename dialog's view model: it renames the batch of this screen's arguments. */
    val renameViewModel: RenameViewModel by viewModels {
        viewModelFactory {
            initializer {
                val component = (requireActivity().application as MasterApp).generatedComponent() as AppComponent
                // createSavedStateHandle uses the fragment's arguments as default values, so the
                // dialog's view model sees this screen's navigation arguments.
                RenameViewModel(createSavedStateHandle(), component.recordDaoProvider.get())
            }
        }
    }

    companion object {
        /**
         * Uses Double.toString with no rounding, so 1.05 with "SG" gives "1.05 SG"; a null value
         * gives the placeholder, a space and the unit.
         */
        fun formatWithUnit(unit: String, value: Double?): String {
            val readerType = value?.toString() ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER
            return "$readerType $unit"
        }
    }
}
