/*
 * Builds the Compose screen for adding or editing a recipe and binds every field to one
 * AddRecipeViewModel. RecipeEditScreen passes its navigation arguments and the combinedState
 * stream to the view model once per new value, then lays out a top bar with close and save actions
 * around the form content. The form is a column of cards: name and style, measured values, link
 * and notes. Measured values show either as free text fields with range placeholders or as sliders
 * bounded by ProgressRange values, depending on whether nameErrorState holds a style. The
 * isBrewMeister and isWineMeister flags then choose between beer and wine fields. Most inputs call
 * checkInputValid after each change, and the save action's visibility follows isValidMutable.
 */
package app.recipe.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.jalrezo.masterapp.recipes.observeAsState
import components.NotesTextField
import app.ui.widgets.ColorRangeSlider
import app.ui.widgets.topBarTitle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.extensions.parseDouble as parseText
import java.util.UUID
import kotlin.math.roundToInt
import app.constants.Dimens
import app.constants.SpacingConstants
import app.measurement.ProgressRange
import typography.TextColor as AppTextColor
import typography.TextStyleDefaults as AppTextStyle
import app.ui.theme.appTopBarColors
import app.ui.widgets.Divider
import app.ui.widgets.InputField
import app.ui.widgets.ProjectImage
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.ui.widgets.styledTextWithOptions
import formatting.formatDecimal

/**
 * Entry composable for the screen. A null preselectedId gives the add title, and a non-null one
 * gives the edit title. The icon and style choosers are opened through the two click callbacks,
 * and onNavigationItemClicked is handed to the view model for both save and back.
 */
@Composable
fun RecipeEditScreen(
    preselectedId: UUID? = null,
    preselectedName: String?,
    preSelectedStyle: Style? = null,
    viewModel: AddRecipeViewModel = hiltViewModel(),
    onChooseIconClicked: () -> Unit,
    onChooseStyleClicked: () -> Unit,
    onNavigationItemClicked: (Any?) -> Unit
) {
    // The State object is kept as well as its delegated value, because the content slot receives
    // it as editorState while totalColor keys the effect below.
    val totalColorState = viewModel.combinedState.observeAsState()
    val totalColor by totalColorState
    // Read here, during composition, because CompositionLocals cannot be read inside the onPrimary
    // click lambda where saveRecipe is called.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Drives isVisible on the top bar, so the save action follows the view model's validity flag.
    val combinedValid by viewModel.isValidMutable
    // Keyed on the collected state, this runs again on every new value of combinedState and hands
    // it back to the view model. A newer value cancels an effect that is still running. The form
    // leaves composition while a chooser is open: the value last handed on is kept in its saved
    // state, so coming back does not load the same recipe again over the typed fields.
    var handedRecipe by rememberSaveable { mutableStateOf<Int?>(null) }
    LaunchedEffect(totalColor) {
        // Only the hash is saved, which keeps the saved entry an Int for any value type. On first
        // composition handedRecipe is null, so the check passes for any value, even a null one.
        if (handedRecipe != totalColor.hashCode()) viewModel.onCombinedStateChanged(totalColor)
        handedRecipe = totalColor.hashCode()
    }
    // Each of these effects applies its value once and again only when its own key changes. The key
    // last applied is kept in saved state, so coming back from a chooser does not apply it again. A
    // null key still runs, so loadRecipe, selectStyle and setRecipeName must accept null.
    var loadedRecipe by rememberSaveable { mutableStateOf<Int?>(null) }
    var appliedStyle by rememberSaveable { mutableStateOf<Int?>(null) }
    var appliedName by rememberSaveable { mutableStateOf<Int?>(null) }
    LaunchedEffect(preselectedId) {
        // Kotlin's hashCode of null is 0, so a null id on first composition compares null against
        // 0, calls loadRecipe(null), and stores 0. On return with the id still null, 0 equals 0
        // and the call is skipped.
        if (loadedRecipe != preselectedId.hashCode()) viewModel.loadRecipe(preselectedId)
        loadedRecipe = preselectedId.hashCode()
    }
    LaunchedEffect(preSelectedStyle) {
        // Follows the same pattern with the style's hash. A style whose hashCode changes after it
        // is edited in place would be applied again.
        if (appliedStyle != preSelectedStyle.hashCode()) viewModel.selectStyle(preSelectedStyle)
        appliedStyle = preSelectedStyle.hashCode()
    }
    LaunchedEffect(preselectedName) {
        if (appliedName != preselectedName.hashCode()) viewModel.setRecipeName(preselectedName)
        appliedName = preselectedName.hashCode()
    }
    // preselectedId != null is the only thing deciding add versus edit mode in the bar. The
    // content receives the raw arguments as well as the view model.
    Scaffold(
        topBar = {
            RecipeEditScaffold(
                isEnabled = preselectedId != null,
                isVisible = combinedValid,
                onPrimary = { viewModel.saveRecipe(lifecycleOwner, onNavigationItemClicked) },
                onSecondary = { viewModel.onBackClicked(onNavigationItemClicked) }
            )
        },
        containerColor = colorResource(R.color.backgroundScreen),
        content = { paddingValues ->
            EditorContentComposable(
                contentPadding = paddingValues,
                editorState = totalColorState,
                id = preselectedId,
                name = preselectedName,
                onConfirm = onChooseIconClicked,
                style = preSelectedStyle,
                viewModel = viewModel,
                updateLamda = onChooseStyleClicked
            )
        }
    )
}

/**
 * A TopAppBar with a close icon on the left and the editor's actions on the right. The title
 * string is chosen by isEnabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecipeEditScaffold(isEnabled: Boolean, isVisible: Boolean, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    // A zero top inset means the bar adds no status bar padding of its own, so any spacing there
    // has to come from the enclosing layout.
    TopAppBar(
        title = { topBarTitle(stringResource(if (isEnabled) R.string.edit_recipe else R.string.add_recipe), null) },
        navigationIcon = { BackNavigationIcon(onClick = onSecondary) },
        actions = { EditorTopBarTitle(isEnabled, isVisible, onPrimary) },
        windowInsets = WindowInsets(top = 0.dp),
        colors = appTopBarColors()
    )
}

/**
 * Slider version of the beer values: ABV and IBU sliders followed by a color input. Each slider's
 * range is read from the view model's State at composition time, so a range change recomposes the
 * slider with new bounds.
 */
@Composable
fun MeasurementInputs(viewModel: AddRecipeViewModel) {
    val abvLabel = stringResource(R.string.abv_percentage)
    // The slider writes into abvState directly, and checkInputValid runs after each move.
    SliderInputField(
        header = abvLabel,
        floatState = viewModel.abvState,
        minMax = viewModel.ibuRange.value,
        onChanged = viewModel::checkInputValid
    )
    Divider()
    val ibuLabel = stringResource(R.string.bitterness_ibu)
    SliderInputField(
        header = ibuLabel,
        floatState = viewModel.ibuState,
        minMax = viewModel.fermentationTemperatureRange.value,
        onChanged = viewModel::checkInputValid
    )
    Divider()

    // collectAsState(null) yields null until colorUnit emits. In that case the composable returns
    // early and no color row is drawn, although the two sliders and dividers above are already
    // shown.
    val uiProgress = viewModel.colorUnit.collectAsState(null).value ?: return
    val progressState = viewModel.waterVolume.value
    // The let block always yields Unit, so the elvis branch runs only when waterVolume is null. A
    // set range gives the labeled color slider, and no range gives the color text field.
    progressState?.let {
        LabeledColorInput(
            header = uiProgress.titleString(LocalContext.current),
            minMax = it,
            viewModel = viewModel
        )
    } ?: ColorRangeRow(viewModel = viewModel)
}

/**
 * Text-field row for the color value. The placeholder shows the current or default range converted
 * to the selected unit, and typed text goes to onColorRangeChanged with that unit.
 */
@Composable
fun ColorRangeRow(viewModel: AddRecipeViewModel) {
    val uiProgress = viewModel.colorUnit.collectAsState(null).value ?: return
    val progressState = viewModel.waterVolume
    // Falls back to the default range while no color range is set
    val minValue = (progressState.value?.min ?: AddRecipeViewModel.DEFAULT_COLOR_RANGE.min).toFloat()
    val maxValue = (progressState.value?.max ?: AddRecipeViewModel.DEFAULT_COLOR_RANGE.max).toFloat()
    // Both bounds are passed through ColorUnit.fromSrm and rounded to whole numbers. For example,
    // results of 3.6 and 12.4 give the placeholder "4 - 12".
    val srmMin = ColorUnit.fromSrm(minValue, uiProgress).roundToInt()
    val srmMax = ColorUnit.fromSrm(maxValue, uiProgress).roundToInt()
    val unitShortName = uiProgress.titleString(LocalContext.current)
    val textContent = "$srmMin - $srmMax"

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormRowVerticalPadding)
            .padding(horizontal = FormRowHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        styledTextWithOptions(text = unitShortName, style = AppTextStyle(color = AppTextColor.primary))
        FormSpacer()
        // The unit is passed with the text, so the view model knows which unit the typed numbers
        // are in.
        InputField(
            text = viewModel.colorRangeText,
            placeholder = textContent,
            enabled = true,
            textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Number,
            onValueChange = { viewModel.onColorRangeChanged(it, uiProgress) }
        )
    }
}

/**
 * Color slider with a header. The header shows the current value after ColorUnit.fromSrm with the
 * selected unit, and the slider works on the stored value with the unit passed to it.
 */
@Composable
fun LabeledColorInput(
    header: String,
    minMax: ProgressRange,
    viewModel: AddRecipeViewModel
) {
    // Unlike the other callers, this collects with srm as the initial value, so the first frame is
    // not blank while colorUnit has not emitted.
    val selectedUnit by viewModel.colorUnit.collectAsState(initial = ColorUnit.srm)
    val color = viewModel.colorValueText
    // Falls back to minMax.defaultValue when colorValueText is null or parseText yields null, so
    // an empty or unparsable field still positions the header and slider.
    val progressColor = color.value?.parseText()?.toFloat() ?: minMax.defaultValue
    val unit = selectedUnit ?: return
    // Uses minMax.digits decimal places, or 1 when digits is null. SliderInputField defaults to 0
    // instead.
    val colorValue = ColorUnit.fromSrm(progressColor, unit).toDouble().formatDecimal(minMax.digits ?: 1)
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(SpacingConstants.mediumSpacing.dp)) {
        SectionHeaderRow(header = header, subText = colorValue)
        FormSpacer(size = 12.dp)
        // Read again from the same text with the same fallback as progressColor, so the slider and
        // header start from the same number.
        val pickerColor = color.value?.parseText()?.toFloat() ?: minMax.defaultValue
        val pickerUnit = selectedUnit ?: return
        ColorRangeSlider(
            value = pickerColor,
            minMax = minMax,
            unit = pickerUnit,
            colorValueChanged = { viewModel.onColorChanged(it) }
        )
    }
}

/**
 * Card holding the recipe name field and a row that opens the style chooser.
 */
@Composable
fun RecipeNameCard(viewModel: AddRecipeViewModel, onPickStyleClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.cardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        val recipeNameLabel = stringResource(R.string.recipe_name)
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormRowVerticalPadding)
            .padding(horizontal = FormRowHorizontalPadding)) {
            // The change callback drops the typed text and only reruns checkInputValid, so this
            // lambda does not update the name.
            InputField(
                text = viewModel.name,
                modifier = Modifier.fillMaxWidth(),
                placeholder = recipeNameLabel,
                textStyle = AppTextStyle(color = AppTextColor.primary),
                onValueChange = { viewModel.checkInputValid() }
            )
        }
        Divider()
        // The chosen style's name comes from nameErrorState. While it is null, the row shows the
        // optional-style placeholder in the placeholder color.
        val styleName = viewModel.nameErrorState.value?.name
        val pickStyleLabel = stringResource(R.string.pick_recipe_optional)
        PickerRow(value = styleName, placeholder = pickStyleLabel, onClick = { onPickStyleClicked() })
    }
}

/**
 * Emits its rows with no container of its own, so they stack inside the caller's Column, which is
 * GravityCard. Each placeholder is the matching range's display() text.
 */
@Composable
fun BitternessAndAbvCard(viewModel: AddRecipeViewModel) {
    val abvLabel = stringResource(R.string.abv_percentage)
    val abvValue = viewModel.ibuRange.value.display()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormRowVerticalPadding)
            .padding(horizontal = FormRowHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        styledTextWithOptions(text = abvLabel, style = AppTextStyle(color = AppTextColor.primary))
        FormSpacer()
        // ABV uses the decimal keyboard, while IBU below uses the number keyboard.
        InputField(
            text = viewModel.abvText,
            placeholder = abvValue,
            enabled = true,
            textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Decimal,
            onValueChange = { viewModel.checkInputValid() }
        )
    }
    Divider()
    val ibuLabel = stringResource(R.string.bitterness_ibu)
    val ibuValue = viewModel.fermentationTemperatureRange.value.display()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormRowVerticalPadding)
            .padding(horizontal = FormRowHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        styledTextWithOptions(text = ibuLabel, style = AppTextStyle(color = AppTextColor.primary))
        FormSpacer()
        InputField(
            text = viewModel.ibuText,
            placeholder = ibuValue,
            enabled = true,
            textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Number,
            onValueChange = { viewModel.checkInputValid() }
        )
    }
    Divider()
    // Ends with the same color text row that MeasurementInputs falls back to when no color range
    // is set.
    ColorRangeRow(viewModel = viewModel)
}

/**
 * Text-field form of the measured values, shown while nameErrorState is null. It contains gravity
 * rows, variant-specific rows and a fermentation days row, all inside one rounded card.
 */
@Composable
fun GravityCard(viewModel: AddRecipeViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.cardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        val ogLabel = stringResource(R.string.original_gravity_specific_gravity)
        // The placeholder shows the range's display() text, so an empty field hints at the
        // expected values.
        val ogValue = viewModel.originalGravityRange.value.display()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormRowVerticalPadding)
                .padding(horizontal = FormRowHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            styledTextWithOptions(text = ogLabel, style = AppTextStyle(color = AppTextColor.primary))
            FormSpacer()
            InputField(
                text = viewModel.originalGravityText,
                placeholder = ogValue,
                enabled = true,
                textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal,
                onValueChange = { viewModel.checkInputValid() }
            )
        }
        Divider()
        val fgLabel = stringResource(R.string.final_gravity_specific_gravity)
        val fgValue = viewModel.finalGravityRange.value.display()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormRowVerticalPadding)
                .padding(horizontal = FormRowHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            styledTextWithOptions(text = fgLabel, style = AppTextStyle(color = AppTextColor.primary))
            FormSpacer()
            InputField(
                text = viewModel.finalGravityText,
                placeholder = fgValue,
                enabled = true,
                textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal,
                onValueChange = { viewModel.checkInputValid() }
            )
        }
        Divider()
        // Values that depend on the app variant
        if (JalreZoApp.isBrewMeister) {
            // If neither variant flag is set, nothing is drawn here and the two dividers sit
            // directly on top of each other.
            BitternessAndAbvCard(viewModel = viewModel)
        } else if (JalreZoApp.isWineMeister) {
            WineValuesCard(viewModel = viewModel)
        }
        Divider()
        val daysLabel = stringResource(R.string.fermentation_days)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormRowVerticalPadding)
                .padding(horizontal = FormRowHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            styledTextWithOptions(text = daysLabel, style = AppTextStyle(color = AppTextColor.primary))
            FormSpacer()
            // A fixed "0" placeholder, because fermentation days has no range in the view model.
            InputField(
                text = viewModel.fermentationDays,
                placeholder = "0",
                enabled = true,
                textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Number,
                onValueChange = { viewModel.checkInputValid() }
            )
        }
    }
}

/**
 * Wine rows as text fields. These are Brix, potential alcohol, total acid, pH and residual sugar.
 * Each has its range's display() text as a placeholder and calls checkInputValid on change.
 */
@Composable
fun WineValuesCard(viewModel: AddRecipeViewModel) {
    // The label is the Brix title followed by the short unit name in parentheses, built from two
    // string resources.
    val brixLabel = stringResource(R.string.recording_wine_harvest_brix) + " (" + stringResource(R.string.measurement_units_brix_short_name) + ")"
    val brixValue = viewModel.brix.value.display()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormRowVerticalPadding)
            .padding(horizontal = FormRowHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        styledTextWithOptions(text = brixLabel, style = AppTextStyle(color = AppTextColor.primary))
        FormSpacer()
        InputField(
            text = viewModel.brixText,
            placeholder = brixValue,
            enabled = true,
            textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Decimal,
            onValueChange = { viewModel.checkInputValid() }
        )
    }
    Divider()
    val alcoholLabel = stringResource(R.string.potential_alcohol)
    val alcoholValue = viewModel.potentialAlcohol.value.display()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormRowVerticalPadding)
            .padding(horizontal = FormRowHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        styledTextWithOptions(text = alcoholLabel, style = AppTextStyle(color = AppTextColor.primary))
        FormSpacer()
        InputField(
            text = viewModel.potentialAlcoholText,
            placeholder = alcoholValue,
            enabled = true,
            textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Number,
            onValueChange = { viewModel.checkInputValid() }
        )
    }
    Divider()
    val totalAcidLabel = stringResource(R.string.additional_value_total_acid_title)
    val totalAcidValue = viewModel.totalAcid.value.display()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormRowVerticalPadding)
            .padding(horizontal = FormRowHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        styledTextWithOptions(text = totalAcidLabel, style = AppTextStyle(color = AppTextColor.primary))
        FormSpacer()
        InputField(
            text = viewModel.totalAcidText,
            placeholder = totalAcidValue,
            enabled = true,
            textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Number,
            onValueChange = { viewModel.checkInputValid() }
        )
    }
    Divider()
    val phLabel = stringResource(R.string.additional_value_ph_title)
    val phValue = viewModel.phRange.value.display()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormRowVerticalPadding)
            .padding(horizontal = FormRowHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        styledTextWithOptions(text = phLabel, style = AppTextStyle(color = AppTextColor.primary))
        FormSpacer()
        InputField(
            text = viewModel.phText,
            placeholder = phValue,
            enabled = true,
            textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Number,
            onValueChange = { viewModel.checkInputValid() }
        )
    }
    Divider()
    val alreNoLabel = stringResource(R.string.additional_value_residual_sugar_title)
    val alreNoValue = viewModel.alreNo.value.display()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormRowVerticalPadding)
            .padding(horizontal = FormRowHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        styledTextWithOptions(text = alreNoLabel, style = AppTextStyle(color = AppTextColor.primary))
        FormSpacer()
        InputField(
            text = viewModel.alreNoText,
            placeholder = alreNoValue,
            enabled = true,
            textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Number,
            onValueChange = { viewModel.checkInputValid() }
        )
    }
}

/**
 * Card with the recipe URL field and the notes field. Only the URL field reruns checkInputValid on
 * change.
 */
@Composable
fun RecipeLinkAndNotesCard(viewModel: AddRecipeViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.cardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        val recipeUrlLabel = stringResource(R.string.recipe_url)
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FormRowVerticalPadding)
            .padding(horizontal = FormRowHorizontalPadding)) {
            // Like the name field, the callback ignores the new text and only triggers validation.
            InputField(
                text = viewModel.recipeUrl,
                modifier = Modifier.fillMaxWidth(),
                placeholder = recipeUrlLabel,
                textStyle = AppTextStyle(color = AppTextColor.primary),
                onValueChange = { viewModel.checkInputValid() }
            )
        }
        Divider()
        val notesLabel = stringResource(R.string.notes)
        // Notes are bound to viewModel.notes with no change callback, so editing notes does not
        // rerun validation here.
        NotesTextField(viewModel.notes)
    }
}

/**
 * Puts the header on the left and the value on the right of a full-width row.
 */
@Composable
fun SectionHeaderRow(header: String, subText: String?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        styledTextWithOptions(text = header)
        // A null subText is shown as an empty string, so the header keeps its place without a
        // value beside it.
        styledTextWithOptions(text = subText ?: "", style = AppTextStyle(color = AppTextColor.ghost))
    }
}

/**
 * Shared slider block. The header shows the formatted current value, and the slider edits
 * floatState within minMax.
 */
@Composable
fun SliderInputField(header: String, floatState: MutableState<Float>, minMax: ProgressRange, onChanged: () -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(SpacingConstants.mediumSpacing.dp)) {
        // Formats with minMax.digits decimal places, or 0 when digits is null, so a range without
        // digits shows a whole number.
        SectionHeaderRow(header = header, subText = floatState.value.toDouble().formatDecimal(minMax.digits ?: 0))
        FormSpacer(size = 8.dp)
        // onValueChange writes the state before calling onChanged, so validation sees the new
        // value. The valueRange runs from min to max, converted to Float.
        Slider(
            value = floatState.value,
            onValueChange = { floatState.value = it; onChanged() },
            valueRange = minMax.min.toFloat()..minMax.max.toFloat()
        )
    }
}

/**
 * Slider form of the measured values, shown once nameErrorState holds a style. Its layout follows
 * GravityCard, with sliders in place of the gravity and variant text fields, while fermentation
 * days stays a text field.
 */
@Composable
fun GravitySliderCard(viewModel: AddRecipeViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.cardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        val ogLabel = stringResource(R.string.original_gravity_specific_gravity)
        SliderInputField(
            header = ogLabel,
            floatState = viewModel.originalGravityState,
            minMax = viewModel.originalGravityRange.value,
            onChanged = viewModel::checkInputValid
        )
        Divider()
        val fgLabel = stringResource(R.string.final_gravity_specific_gravity)
        SliderInputField(
            header = fgLabel,
            floatState = viewModel.finalGravityState,
            minMax = viewModel.finalGravityRange.value,
            onChanged = viewModel::checkInputValid
        )
        Divider()
        // The beer variant gets the ABV, IBU and color sliders, and the wine variant gets the
        // fermentable sliders. If neither flag is set, nothing is drawn here.
        if (JalreZoApp.isBrewMeister) {
            MeasurementInputs(viewModel = viewModel)
        } else if (JalreZoApp.isWineMeister) {
            FermentableValuesSection(viewModel = viewModel)
        }
        Divider()
        val daysLabel = stringResource(R.string.fermentation_days)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormRowVerticalPadding)
                .padding(horizontal = FormRowHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            styledTextWithOptions(text = daysLabel, style = AppTextStyle(color = AppTextColor.primary))
            FormSpacer()
            InputField(
                text = viewModel.fermentationDays,
                placeholder = "0",
                enabled = true,
                textStyle = AppTextStyle(color = AppTextColor.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Number,
                onValueChange = { viewModel.checkInputValid() }
            )
        }
    }
}

/**
 * Wine sliders whose set depends on isMead. A mead style gets honey sugar and no residual sugar. A
 * non-mead style gets Brix and residual sugar. With no style at all, Brix is shown and residual
 * sugar is left out.
 */
@Composable
fun FermentableValuesSection(viewModel: AddRecipeViewModel) {
    // Only an explicit true selects honey sugar. A false value or a null style both fall through
    // to Brix.
    if (viewModel.nameErrorState.value?.isMead == true) {
        val honeySugarLabel = stringResource(R.string.sugar_in_honey)
        SliderInputField(
            header = honeySugarLabel,
            floatState = viewModel.honeySugarState,
            minMax = viewModel.honeySugar.value,
            onChanged = viewModel::checkInputValid
        )
    } else {
        val brixLabel = stringResource(R.string.recording_wine_harvest_brix)
        SliderInputField(
            header = brixLabel,
            floatState = viewModel.brixState,
            minMax = viewModel.brix.value,
            onChanged = viewModel::checkInputValid
        )
    }
    Divider()
    val alcoholLabel = stringResource(R.string.potential_alcohol)
    SliderInputField(
        header = alcoholLabel,
        floatState = viewModel.alcoholState,
        minMax = viewModel.potentialAlcohol.value,
        onChanged = viewModel::checkInputValid
    )
    Divider()
    val totalAcidLabel = stringResource(R.string.additional_value_total_acid_title)
    SliderInputField(
        header = totalAcidLabel,
        floatState = viewModel.acidState,
        minMax = viewModel.totalAcid.value,
        onChanged = viewModel::checkInputValid
    )
    Divider()
    val phLabel = stringResource(R.string.additional_value_ph_title)
    SliderInputField(
        header = phLabel,
        floatState = viewModel.phState,
        minMax = viewModel.phRange.value,
        onChanged = viewModel::checkInputValid
    )
    // Checks for an explicit false, so a null style hides the residual sugar slider even though
    // Brix was shown above.
    if (viewModel.nameErrorState.value?.isMead == false) {
        Divider()
        val alreNoLabel = stringResource(R.string.additional_value_residual_sugar_title)
        SliderInputField(
            header = alreNoLabel,
            floatState = viewModel.alreNoState,
            minMax = viewModel.alreNo.value,
            onChanged = viewModel::checkInputValid
        )
    }
}

/**
 * Padding shared by every form row in this file, so all cards keep the same row insets.
 */
private val FormRowVerticalPadding = Dimens.itemVerticalPadding
private val FormRowHorizontalPadding = Dimens.itemHorizontalPadding

/**
 * A square spacer of the given size. Inside a Row it acts as the horizontal gap between label and
 * field.
 */
@Composable
private fun FormSpacer(size: Dp = 8.dp) = Spacer(Modifier.size(size))

/** Closes the form without saving. */
@Composable
private fun BackNavigationIcon(onClick: () -> Unit) = IconButton(onClick = onClick) {
    // The content description comes from a string resource, so screen readers announce the close
    // action.
    Icon(painterResource(R.drawable.ic_baseline_close), stringResource(R.string.general_close))
}

/** A row showing [value] (or [placeholder] while none is chosen) that opens a chooser. */
@Composable
private fun PickerRow(value: String?, placeholder: String, onClick: () -> Unit) {
    // clickable comes before padding in the modifier chain, so the click area covers the padded
    // row and not just the text.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = FormRowVerticalPadding, horizontal = FormRowHorizontalPadding)) {
        // Placeholder text uses the placeholder color, and a chosen value uses the primary color.
        styledTextWithOptions(value ?: placeholder, style = AppTextStyle(color = if (value == null) AppTextColor.placeholder else AppTextColor.primary))
    }
}

/** The form: icon, name and style, the measured values (text fields, or sliders once a style gives ranges), link and notes. */
@Composable
internal fun RecipeForm(
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
    iconName: String?,
    onChooseIconClicked: () -> Unit,
    style: Style?,
    viewModel: AddRecipeViewModel,
    onChooseStyleClicked: () -> Unit,
) {
    // Scaffold padding is applied outside the scroll, so the content never scrolls under the bar.
    // The inner screenPadding scrolls with the content, and spacedBy puts the same gap between
    // cards.
    Column(
        Modifier.padding(contentPadding).verticalScroll(rememberScrollState()).padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.screenPadding),
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            // An icon stored in nameState takes priority over the iconName argument. The image is
            // drawn at size 96, and tapping it opens the icon chooser.
            ProjectImage(LocalContext.current, viewModel.nameState.value ?: iconName, 96f, Modifier.clickable { onChooseIconClicked() }, showEditVersion = true)
        }
        RecipeNameCard(viewModel, onChooseStyleClicked)
        // nameErrorState being null selects GravityCard with text fields, and any style selects
        // GravitySliderCard with sliders bounded by the view model's ranges.
        if (viewModel.nameErrorState.value == null) GravityCard(viewModel) else GravitySliderCard(viewModel)
        RecipeLinkAndNotesCard(viewModel)
    }
}
