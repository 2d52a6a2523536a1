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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import appconfig.currentApp
import appsettings.currentAppSettings
import app.loading.ActionBatchDetailFragmentToBatchCompletedFragment
import app.loading.BatchDetailFragmentArgs
import app.loading.BatchDetailMenuCallbacks
import batchdetail.BatchDetailViewModel
import app.loading.HiltBatchDetailFragment
import app.loading.MeasurementListContent
import chart.JalreZoChart
import app.graph.GraphMode
import app.graph.GraphModes
import charting.MeasurementsState
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.getReadableUnit
import com.jalrezo.masterapp.extensions.navigateSafely
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.ui.widgets.AppText
import components.FormulaInfoDialog
import components.InfoCard
import app.ui.widgets.PrimaryButton
import components.ProjectImage
import components.ProjectImageSize
import components.RatingBar
import components.RecipeSummary
import components.RecordingItem
import app.ui.widgets.SecondaryButton
import components.SectionCard
import app.settings3.DateFormats
import app.constants.Dimens as Spacing
import instrumentcard.InstrumentCard
import app.brewing.project.InstrumentEntity
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import projectdata.RecipeEntry
import projectdata.toInstrumentSelection
import shapes.AppShapes
import typography.TextColor as FontColorToken
import typography.TextSize as FontSizeToken
import typography.TextWeight as FontWeightToken
import typography.HeadingStyleSpec
import typography.HeadingToken
import typography.TextStyleDefaults as TextStyleSpec
import java.util.Date

/**
 * Fragment that shows a batch with its state, readings, graph, notes, recordings and recipe.
 */
class BatchDetailFragment : HiltBatchDetailFragment<BatchDetailViewModel>() {

    private val menuProvider = BatchDetailMenuCallbacks(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The project id comes from the navigation arguments and is posted to the view model,
        // which loads the project from it; post is used so the value lands on the main thread even
        // if set elsewhere.
        viewModel.projectId.postValue(batchViewModel.projectId)
        // The menu is tied to the view lifecycle and only shown while RESUMED, so it is removed
        // when the view is destroyed and never added twice across view recreations.
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    fun onSetCompleteButtonClicked() {
        // A single reading cannot be used to complete the batch.
        if (viewModel.projectWithData.value?.measurements()?.size == 1) return
        // With no readings the method returns silently; otherwise the newest reading in list order
        // is taken as the completion reading.
        val lastMeasurement = viewModel.projectWithData.value?.measurements()?.lastOrNull() ?: return
        // Navigation waits for the completion result to be emitted, so the completed screen only
        // opens after the view model reports back, and the observer is dropped with the view.
        viewModel.completeBatch(lastMeasurement).observe(viewLifecycleOwner) {
            onShowCompletionScreen()
        }
    }

    fun onShowCompletionScreen() {
        val projectId = batchViewModel.projectId
        navigateSafely(ActionBatchDetailFragmentToBatchCompletedFragment(projectId), null)
    }

    fun onAddValueButtonClicked() {
        viewModel.requestAddMeasurement()
    }

    fun onSelectOriginalGravityButtonClicked() {
        viewModel.showRecordDynamicDialog()
    }

    fun onShowMeisterGraphClicked() {
        viewModel.showMeisterGraph()
    }

    @Composable
    override fun ComposeView() {
        MaterialTheme {
            val projectWithData = viewModel.projectWithData.observeAsState()
            val measurements = viewModel.measurements
            val showAbvFormulaDialog = remember { mutableStateOf(false) }
            val showAttenuationFormulaDialog = remember { mutableStateOf(false) }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                projectHeader(projectWithData)
                barcodeSection(projectWithData)
                detailContent(viewModel, projectWithData.value, measurements)
                abvSection(showAbvFormulaDialog, projectWithData)
                attenuationSection(showAttenuationFormulaDialog, projectWithData)
                readingsSection(projectWithData)
                addReadingButton()
                notesSection(projectWithData)
            }
        }
    }

    @Composable
    fun detailContent(
        viewModel: BatchDetailViewModel,
        projectWithData: ProjectWithData?,
        measurements: MeasurementsState?,
    ) {
        // Nothing is drawn until the project has loaded.
        if (projectWithData == null) return

        val project = projectWithData.project

        val graphPlotMode = viewModel.graphPlotMode.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.backgroundCustomCardView))
                .padding(Spacing.regular),
            verticalArrangement = Arrangement.spacedBy(Spacing.regular)
        ) {
            //status header + actions
            if (JalreZoApp.currentApp().supportsFermentation) {
                // Despite the name, this holds the number of days since the batch started, not a
                // gravity value.
                val currentSg = projectWithData.daysSinceStart()
                // Despite the name, this holds the planned fermentation days of the recipe, or
                // null when there is no recipe; it is the day total for the header and progress
                // bar.
                val og = projectWithData.recipe()?.fermentationDays

                if (JalreZoApp.currentApp().supportsProjectStates) {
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
                if (og != null && JalreZoApp.currentApp().supportsRecipes) {
                    // The bar only shows once an original gravity reading exists and the batch is
                    // fermenting; read from the view model rather than the parameter, both sources
                    // must agree.
                    if (viewModel.projectWithData.value?.originalGravityMeasurement() != null &&
                        viewModel.projectWithData.value?.project?.state == ProjectState.fermenting
                    ) {
                        // Progress is elapsed days over planned days, e.g. day 3 of 10 gives 0.3;
                        // past the planned end the ratio exceeds 1. og is non-null here, and
                        // integer days are converted to float so the division is not truncated to
                        // 0.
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

            //Graph section
            graphSection(
                modifier = Modifier
                    .height(350.dp)
                    .fillMaxWidth(),
                viewModel = viewModel,
                projectWithData = project,
                graphPlotMode = graphPlotMode.value,
                measurements = measurements
            )

            // Opens the graph explanation; the icon has no content description.
            TextButton(
                onClick = ::onShowMeisterGraphClicked,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                Icon(imageVector = Icons.Filled.Info, contentDescription = null)
            }
        }
    }

    @Composable
    fun statusHeader(
        projectWithData: ProjectData,
        og: Int?,
        currentSg: Int,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val stateName = projectWithData.state.title(MasterApp.appContext)
            // Only a completed batch makes the state title clickable, leading to the completion
            // screen.
            val isCompletedState = projectWithData.state == ProjectState.completed

            AppText(
                text = stateName,
                modifier = Modifier
                    .alignByBaseline()
                    .clickable(enabled = isCompletedState, onClick = ::onShowCompletionScreen),
                style = HeadingStyleSpec(HeadingToken.title2)
            )

            val projectState = projectWithData.state
            // Fermenting batches show "day x of y"; completed batches show the total days with a
            // plural form chosen by the count; other states show no day text.
            if (projectState == ProjectState.fermenting && og != null) {
                AppText(
                    text = stringResource(R.string.day_x_of_y, currentSg, og),
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(start = Spacing.small),
                    style = TextStyleSpec(size = FontSizeToken.tiny, color = FontColorToken.secondaryLight)
                )
            } else if (projectState == ProjectState.completed) {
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

    @Composable
    fun fermentationActions(
        projectWithData: ProjectWithData?,
        og: Int?,
        currentSg: Int,
    ) {
        if (projectWithData == null) return

        val project = projectWithData.project

        Box(modifier = Modifier.padding(start = Spacing.regular)) {
            val projectState = project.state
            // Planned batches offer setting the original gravity, which moves them on; fermenting
            // batches get a complete action once later readings exist.
            if (projectState == ProjectState.planned) {
                SecondaryButton(
                    stringResource(R.string.set_original_gravity),
                    null,
                    ::onSelectOriginalGravityButtonClicked
                )
            } else if (projectState == ProjectState.fermenting) {
                // Readings taken after the original gravity reading
                val readingsAfterOriginalGravity = projectWithData.measurements().count {
                    // Without an original gravity reading the cut-off is 0, so every reading with
                    // a positive timestamp counts.
                    it.timestamp > (projectWithData.originalGravityMeasurement()?.timestamp ?: 0L)
                }
                // The complete action appears only when at least one reading follows the original
                // gravity reading.
                if (readingsAfterOriginalGravity != 0) {
                    // Before the planned day count is reached the action is a low-emphasis text;
                    // from the planned day on, or with no recipe, it becomes a filled round check
                    // button.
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
                            Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun abvSection(
        showFormulaDialog: MutableState<Boolean>,
        projectWithData: State<ProjectWithData?>,
    ) {
        // The card is skipped when the project is missing or the formatted gravities are null;
        // first and second are the two gravities shown in the description.
        val result = projectWithData.value?.formattedGravities(viewModel.formulaManager) ?: return
        // Until the formula manager emits a unit, the app's default ABV unit is shown.
        val abvUnit = viewModel.formulaManager.abvUnit.collectAsState(
            JalreZoApp.currentAppSettings().defaultAbvUnit
        )
        InfoCard(
            title = stringResource(R.string.abv),
            description = stringResource(R.string.abv_description, result.first, result.second, abvUnit.value),
            onInfoClick = { showFormulaDialog.value = true },
            infoContent = { FormulaInfoDialog(visible = showFormulaDialog) }
        )
    }

    @Composable
    fun associatedInstrumentSection(
        instrumentEntity: InstrumentEntity?,
        showAssociatedInstrumentDialog: () -> Unit,
    ) {
        InstrumentCard(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_small)),
            instrument = instrumentEntity,
            onClick = { viewModel.onInstrumentClicked(instrumentEntity) },
            onInfoClick = showAssociatedInstrumentDialog
        )
    }

    @Composable
    fun attenuationSection(
        showFormulaDialog: MutableState<Boolean>,
        projectWithData: State<ProjectWithData?>,
    ) {
        // Uses the same formatted gravity pair as the ABV card, so both cards appear or vanish
        // together.
        val attenuationResult = projectWithData.value?.formattedGravities(viewModel.formulaManager) ?: return
        InfoCard(
            title = stringResource(R.string.attenuation),
            description = stringResource(
                R.string.attenuation_description,
                attenuationResult.first,
                attenuationResult.second
            ),
            onInfoClick = { showFormulaDialog.value = true },
            infoContent = { FormulaInfoDialog(visible = showFormulaDialog) }
        )
    }

    @Composable
    fun limitSection(
        application: ApplicationType,
        readingsUnit: ReadingsUnit,
    ) {
        // The range is taken for the given unit, and both ends are formatted with that unit, e.g.
        // "1.0 SG - 1.1 SG".
        val limit = application.limitFor(readingsUnit)
        val unitText = stringResource(readingsUnit.getReadableUnit())
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.regular)
                .background(colorResource(R.color.backgroundCustomCardView), AppShapes.card)
        ) {
            val limitRef = createRef()
            labelValueRow(
                modifier = Modifier.constrainAs(limitRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                label = application.name,
                value = "${formatWithUnit(unitText, limit.start)} - ${formatWithUnit(unitText, limit.endInclusive)}"
            )
        }
    }

    @Composable
    fun barcodeSection(
        projectWithData: State<ProjectWithData?>,
    ) {
        // Apps without barcode scanning never show this row, and projects without a barcode show
        // nothing either.
        if (!JalreZoApp.currentApp().supportsBarcodeScanning) return

        val barcode = projectWithData.value?.project?.barcode ?: return

        Row(modifier = Modifier.padding(Spacing.regular)) {
            AppText(
                text = stringResource(R.string.scanned_barcode_textfield_title, barcode),
                style = TextStyleSpec(FontWeightToken.semiBold, FontSizeToken.tiny, FontColorToken.secondary)
            )
        }
    }

    @Composable
    fun addReadingButton() {
        PrimaryButton(
            text = stringResource(R.string.add_reading),
            onClick = ::onAddValueButtonClicked
        )
    }

    @Composable
    fun readingsSection(projectWithData: State<ProjectWithData?>) {
        SectionCard(
            title = stringResource(R.string.abv_readings),
            content = {
                MeasurementListContent(
                    measurementList = projectWithData.value?.measurements().orEmpty()
                )
            },
            action = {
                IconButton(onClick = { viewModel.exportCsv(projectWithData.value) }) {
                    Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                }
            }
        )
    }

    @Composable
    fun graphSection(
        modifier: Modifier,
        viewModel: BatchDetailViewModel,
        projectWithData: ProjectData,
        graphPlotMode: GraphModes,
        measurements: MeasurementsState?
    ) {
        val xAxisValueFormatter = viewModel.xAxisValueFormatter.collectAsState()
        val intAxisValueFormatter = viewModel.intAxisValueFormatter.collectAsState()
        val dateAxisValueFormatter = viewModel.dateAxisValueFormatter.collectAsState()
        val graphEntries = viewModel.graphEntries.collectAsState()

        // The integer axis is used only for non-planned batches in fermentation apps plotting ABV;
        // every other case uses date labels.
        val xValueFormatter =
            if (projectWithData.state != ProjectState.planned && JalreZoApp.currentApp().supportsFermentation && graphPlotMode.mode == GraphMode.abv
            ) intAxisValueFormatter else dateAxisValueFormatter

        Box(
            modifier = modifier.background(colorResource(R.color.graphBackground)),
            contentAlignment = Alignment.Center
        ) {
            // The same modifier, including the fixed height and width, is applied to both the box
            // and the chart.
            JalreZoChart(
                modifier = modifier,
                xAxisGraphMode = xAxisValueFormatter.value,
                yAxisValueFormatter = xValueFormatter.value,
                graphEntries = graphEntries.value,
                isLastYAxisEnabled = false,
                measurements = measurements
            )
        }
    }

    @Composable
    fun recipeSection(result: RecipeEntry) {
        SectionCard(
            title = result.recipe.name,
            content = { RecipeSummary(result) },
            verticalPadding = 0.dp,
            action = {
                IconButton(onClick = { viewModel.openRecipe() }) {
                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                }
            }
        )
    }

    @Composable
    fun recordingsSection(
        projectWithData: State<ProjectWithData?>,
        recordings: State<Collection<Any>?>,
        instrument: InstrumentEntity?,
    ) {
        val project = projectWithData.value ?: return

        // The instrument selection is rebuilt only when the instrument changes, not on each
        // recomposition.
        val selectedInstrument = remember(instrument) {
            mutableStateOf(instrument?.toInstrumentSelection())
        }
        // A null or empty recordings collection shows the placeholder text instead of the card.
        if (!recordings.value.isNullOrEmpty()) {
            SectionCard(
                title = stringResource(R.string.project_detail_recordings),
                content = {
                    Column {
                        recordings.value?.forEach { recording ->
                            RecordingItem(
                                recording = recording,
                                projectWithData = project,
                                instrument = selectedInstrument.value
                            )
                        }
                    }
                },
                verticalPadding = 0.dp,
                action = {
                    IconButton(onClick = { viewModel.exportRecordings(recordings.value) }) {
                        Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                    }
                }
            )
        } else {
            val context = LocalContext.current
            AppText(
                text = context.getString(R.string.project_detail_no_recordings)
                    .replace("%s", context.getString(R.string.project_plural_inline))
            )
        }
    }

    @Composable
    fun notesSection(projectWithData: State<ProjectWithData?>) {
        // Blank notes count as none, so whitespace-only notes show the placeholder text.
        val rawNotes = projectWithData.value?.project?.notes?.takeUnless { it.isBlank() }
        val displayText = rawNotes ?: stringResource(id = R.string.project_detail_no_notes_yet)

        SectionCard(
            title = stringResource(R.string.notes),
            content = { AppText(text = displayText) },
            action = {
                IconButton(onClick = { viewModel.editNotes() }) {
                    Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                }
            }
        )
    }

    @Composable
    fun projectHeader(projectWithData: State<ProjectWithData?>) {
        val project = projectWithData.value?.project ?: return
        // The header is hidden until a completion reading exists, so it only appears for batches
        // with that reading; its timestamp is the date shown.
        val createdAt = projectWithData.value?.completionMeasurement()?.timestamp ?: return

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.regular),
            verticalArrangement = Arrangement.spacedBy(Spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val context = MasterApp.appContext
            // getIdentifier returns 0 when no drawable has the given name; the default project
            // image name is looked up first as the fallback.
            var instrumentIcon = context.resources.getIdentifier(
                JalreZoApp.currentAppSettings().defaultProjectImage, "drawable", context.packageName
            )
            val imageName = project.imageName
            if (imageName != null) {
                // A project image name only replaces the default when a drawable with that name
                // exists, so an unknown name keeps the default.
                context.resources.getIdentifier(imageName, "drawable", context.packageName)
                    .takeIf { it != 0 }
                    ?.let { instrumentIcon = it }
            }
            ProjectImage(
                imageRes = instrumentIcon,
                size = ProjectImageSize.large,
                backgroundColor = colorResource(R.color.backgroundProjectListItemImageView)
            )
            AppText(
                text = stringResource(
                    R.string.batch_completed_at_format,
                    DateFormats.dateFormat.format(Date(createdAt))
                ),
                style = TextStyleSpec(FontWeightToken.semiBold, FontSizeToken.small, FontColorToken.secondary)
            )
            // The rating is read-only here; tapping it opens the completion screen.
            Box(modifier = Modifier.clickable { onShowCompletionScreen() }) {
                RatingBar(
                    rating = project.rating,
                    isEditable = false,
                    color = colorResource(R.color.fontLight),
                    starCount = 3,
                    showLabel = false,
                    starSize = 20
                )
            }
        }
    }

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
            // Label and value each stay on one line and are cut with an ellipsis when too long.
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
     * Navigation arguments for this screen; the project id is read from here.
     */
    val batchViewModel: BatchDetailFragmentArgs by navArgs()

    override val viewModel: BatchDetailViewModel by viewModels()

    companion object {
        fun formatWithUnit(unit: String, value: Double?): String {
            // A null value is shown as the placeholder text followed by the unit.
            val readerType = value?.toString() ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER
            return "$readerType $unit"
        }
    }
}
