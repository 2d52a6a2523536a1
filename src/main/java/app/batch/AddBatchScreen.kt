/*
 * Compose form for creating or editing a project, with its state held in AddBatchViewModel. The
 * screen's arguments are pushed into the view model by LaunchedEffect blocks, each keyed on its
 * argument, so they run again only when that argument changes. Each form card reads and writes the
 * view model's fields through the rest of the composables here. The top bar's close button reports
 * saved = false. Its done button starts viewModel.save, whose completion lambda reports saved =
 * true.
 */
package app.batch

import app.instrument.ui.InstrumentSection
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.brewing.project.InstrumentEntity
import app.brewing.project.Recipe
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.constants.Dimens
import typography.TextColor
import typography.TextStyleDefaults as TextConfig
import typography.TextSize
import typography.TextWeight
import app.ui.theme.appTopBarColors
import app.ui.widgets.Divider as CardDivider
import app.ui.widgets.InputField
import app.ui.widgets.ProjectImage
import app.ui.widgets.styledTextWithOptions
import components.NotesTextField
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ApplicationType
import java.util.UUID

/**
 * Project edit/create screen, driven by [AddBatchViewModel].
 */
@Composable
fun ProjectEditScreen(
    projectId: UUID?,
    projectName: String?,
    selectedRecipeLocalId: Recipe?,
    selectedAppEnum: ApplicationType?,
    projectNotes: String?,
    selectedInstrument: InstrumentEntity?,
    viewModel: AddBatchViewModel = hiltViewModel(),
    onChooseStyleIconClicked: () -> Unit,
    onPickRecipeClicked: () -> Unit,
    onPickApplicationClicked: () -> Unit,
    onOpenBarcodeScannerClicked: () -> Unit,
    onAssociateInstrumentClicked: () -> Unit,
    onRemoveInstrumentClicked: () -> Unit,
    onCloseClicked: (saved: Boolean) -> Unit
) {
    // Starts as null until the flow emits, so the header first shows ProjectImage with a null
    // style.
    val selectedStyle by viewModel.selectedStyle.collectAsState(null)
    // Keeps the stored batch loading into the fields while the form shows.
    viewModel.stateFlow.collectAsState(null)
    viewModel.saveFinished.collectAsState(false)
    // Read as Compose state, so a change recomposes the top bar. While it is true, the done button
    // is disabled.
    val isSaving by viewModel.isSaving

    // A null projectId passes null, which is the create case. A UUID is passed as its string form.
    LaunchedEffect(projectId) {
        viewModel.setProjectId(projectId?.toString())
    }
    LaunchedEffect(projectNotes) {
        viewModel.setInitialNotes(projectNotes)
    }
    LaunchedEffect(selectedRecipeLocalId, projectName) {
        viewModel.setSelectedRecipeLocalId(selectedRecipeLocalId, projectName, selectedAppEnum)
    }
    LaunchedEffect(selectedInstrument) {
        viewModel.setSelectedInstrument(selectedInstrument)
    }
    LaunchedEffect(selectedAppEnum) {
        viewModel.setSelectedApp(selectedAppEnum)
    }

    // Read here during composition because the onDone lambda runs later, from a click, where
    // CompositionLocal values cannot be read.
    val lifecycleOwner = LocalLifecycleOwner.current

    // The top bar is SelectionBottomBar, despite its name. Edit mode means projectId is not null,
    // which chooses the Check icon over Add.
    Scaffold(
        topBar = {
            SelectionBottomBar(
                isEditMode = projectId != null,
                isSaving = isSaving,
                onClose = { onCloseClicked(false) },
                onDone = { viewModel.save(lifecycleOwner) { onCloseClicked(true) } }
            )
        },
        containerColor = colorResource(R.color.backgroundScreen)
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            // The cards are laid out top to bottom in this order inside the scrolling column. The
            // Scaffold padding is applied before verticalScroll, so the content starts below the
            // top bar.
            BatchStyleHeader(projectId, selectedStyle, onChooseStyleIconClicked)
            ProjectDetailsFields(
                viewModel = viewModel,
                onSelectRecipe = onPickRecipeClicked,
                onSelectApplication = onPickApplicationClicked
            )
            BarcodeInputRow(
                viewModel = viewModel,
                onScanBarcode = onOpenBarcodeScannerClicked
            )
            NotesField(viewModel = viewModel)
            // The instrument section: the AssociateInstrumentDialog route picks one.
            InstrumentSection(
                instrument = selectedInstrument,
                onDeleteInstrument = onRemoveInstrumentClicked,
                onAssociateInstrument = onAssociateInstrumentClicked,
            )
        }
    }
}

@Composable
fun BarcodeInputRow(
    viewModel: AddBatchViewModel,
    onScanBarcode: () -> Unit
) {
    var isBarcodeInvalid by remember { mutableStateOf(false) }

    // background comes before the two padding calls, so the card colour and shape cover the padded
    // area and the padding insets only the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.backgroundCustomCardView), CardShape)
            .padding(vertical = CardVerticalPadding)
            .padding(horizontal = CardHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val barcodeLabel = stringResource(R.string.barcode_placeholder)
        // onBarcodeChanged returns a Boolean, and its negation is stored in isBarcodeInvalid on
        // every edit.
        InputField(
            viewModel.barcodeInput,
            modifier = Modifier.weight(1f),
            placeholder = barcodeLabel,
            textStyle = TextConfig(color = TextColor.input, textAlign = TextAlign.Start),
            onValueChange = { isBarcodeInvalid = !viewModel.onBarcodeChanged(it) }
        )
        val trailingIcon = painterResource(R.drawable.icv_scan_barcode)
        val iconTint = colorResource(R.color.fontGhostSmallButton)
        // A fixed 20dp icon with an empty content description. A tap on it only calls
        // onScanBarcode.
        Image(
            painter = trailingIcon,
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .clickable { onScanBarcode() },
            colorFilter = ColorFilter.tint(iconTint)
        )
    }
}

@Composable
fun ProjectDetailsFields(
    viewModel: AddBatchViewModel,
    onSelectRecipe: () -> Unit,
    onSelectApplication: () -> Unit
) {
    // Remembered per composition and set on every name edit from the negation of onNameChanged's
    // result. While it is true, the error text below the name row is shown.
    var isNameTooLong by remember { mutableStateOf(false) }

    CardColumn {
        val nameLabel = stringResource(R.string.batch_name, stringResource(R.string.project_singular))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = CardVerticalPadding)
                .padding(horizontal = CardHorizontalPadding)
        ) {
            InputField(
                viewModel.batchName,
                trailingModifier = Modifier.fillMaxWidth(),
                placeholder = nameLabel,
                textStyle = TextConfig(color = TextColor.primary),
                onValueChange = { isNameTooLong = !viewModel.onNameChanged(it) }
            )
        }
        // The message is built from the project_singular string and the number 100. The flag that
        // shows it comes from the view model, not from this number.
        if (isNameTooLong) {
            styledTextWithOptions(
                text = stringResource(
                    R.string.project_edit_project_name_error_length,
                    stringResource(R.string.project_singular),
                    100
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextConfig(TextWeight.semiBold, TextSize.small, TextColor.error)
            )
        }

        // The recipe row follows the flavour's recipe support, the application row its
        // application types (none in some flavours, which then show no row).
        if (JalreZoApp.currentApp.supportsRecipes) {
            CardDivider()
            // This is null while no recipe is chosen, so SelectionField shows recipeHint in the
            // placeholder colour.
            val selectedRecipeName = viewModel.selectedRecipe.value?.name
            val recipeHint = stringResource(R.string.pick_recipe_optional)
            SelectionField(selectedRecipeName, recipeHint, { onSelectRecipe() })
        }
        if (JalreZoApp.currentApp.appConfig.availableApplicationTypes.isNotEmpty()) {
            CardDivider()
            // getTitle yields a string resource id that is resolved here. A null application type
            // leaves this null, so the hint shows.
            val applicationSelected = viewModel.applicationType.value?.getTitle()?.let { stringResource(it) }
            val applicationHint = stringResource(R.string.select_your_type_optional)
            SelectionField(applicationSelected, applicationHint, { onSelectApplication() })
        }
    }
}

@Composable
fun NotesField(
    viewModel: AddBatchViewModel
) {
    // Notes get a card of their own, separate from the details card.
    CardColumn {
        // The field's placeholder is R.string.notes.
        NotesTextField(viewModel.notes)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionBottomBar(
    isEditMode: Boolean,
    isSaving: Boolean,
    onClose: () -> Unit,
    onDone: () -> Unit
) {
    // The title is empty; the bar holds only the close and done buttons.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { onClose() }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = onDone, enabled = !isSaving) {
                // Neither icon has a content description, so the close and done buttons carry no
                // accessibility label here.
                Icon(if (isEditMode) Icons.Filled.Check else Icons.Filled.Add, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = appTopBarColors()
    )
}

/**
 * One shape shared by CardColumn, BarcodeInputRow's background and the card padding values below,
 * so all cards match.
 */
private val CardShape = RoundedCornerShape(Dimens.cardCornerRadius)
private val CardHorizontalPadding = Dimens.itemHorizontalPadding
private val CardVerticalPadding = Dimens.itemVerticalPadding

/** A card of the form: its rows on the card background. */
@Composable
private fun CardColumn(content: @Composable ColumnScope.() -> Unit) {
    // The screen padding is applied before background, so it acts as an outer margin. For example,
    // Dimens.screenPadding on each side stays uncoloured and only the inner area gets the card
    // colour and shape.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding, vertical = Dimens.smallPadding)
            .background(colorResource(R.color.backgroundCustomCardView), CardShape),
        content = content,
    )
}

/** A row showing [value] (or [hint] while none is chosen) that opens a chooser. */
@Composable
private fun SelectionField(value: String?, hint: String, onClick: () -> Unit) {
    // clickable is placed before padding, so the whole row, its padding included, takes taps.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = CardVerticalPadding, horizontal = CardHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The placeholder colour is chosen only when value is null. An empty string is not null,
        // so it is shown as an empty value in the primary colour instead of the hint.
        styledTextWithOptions(value ?: hint, Modifier.weight(1f), style = TextConfig(color = if (value == null) TextColor.placeholder else TextColor.primary))
    }
}

/** The batch's style icon; a tap chooses another. */
@Composable
private fun BatchStyleHeader(projectId: UUID?, selectedStyle: String?, onChooseStyleIconClicked: () -> Unit) {
    // Centres the image across the full width, with small padding around it.
    Row(Modifier.fillMaxWidth().padding(Dimens.smallPadding), horizontalArrangement = Arrangement.Center) {
        // ProjectImage is drawn at size 96 with showEditVersion = true. A tap anywhere on it calls
        // onChooseStyleIconClicked.
        ProjectImage(LocalContext.current, selectedStyle, 96f, Modifier.clickable { onChooseStyleIconClicked() }, showEditVersion = true)
    }
}
