package app.bluetooth.collectors

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow.observe
import app.model.units.MeasureUnit
import app.model.units.SettingsViewModel
import app.animation.visible.AppSettingsHolder
import typography.TextStyleDefaults as AppTextStyle
import typography.TextColor
import typography.TextSize
import app.constants.CardCornerRadius
import app.ui2.SegmentedControl
import app.constants.SpacingConstants
import app.ui.widgets.ghostButton
import app.ui.widgets.styledTextWithOptions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

// -------------------------------------------------------------------------
// Main settings screen
// -------------------------------------------------------------------------

/**
 * Reading units settings screen.
 *
 * Shows the display units of [viewModel] inside a card, followed by a
 * description text and a "Learn more" button.
 *
 * When the user selects a unit, [viewModel] handles it via
 * [SettingsViewModel.switchMeasurementUnit].
 *
 * @param viewModel Provides the display units, the current unit flow and
 *   the actions triggered from this screen.
 * @param onNavigate Forwarded to [DisplayUnitsList].
 */
@Composable
fun ReadingUnitsScreen(
    viewModel: SettingsViewModel,
    onNavigate: () -> Unit
) {
    // Recomposes whenever the settings list changes; that list becomes the rows of
    // DisplayUnitsList.
    val settings by viewModel.settingsStateFlow.collectAsState()
    // Until sourceFlow emits, the unit stored in AppSettingsHolder is shown, so the first frame
    // reflects the saved setting rather than a blank or placeholder selection.
    val currentUnit by viewModel.sourceFlow
        .collectAsState(initial = AppSettingsHolder.getInstance(JalreZoApp).readingsUnit)

    // Open every link emitted by the view model
    val syncEffects = viewModel.syncService.observe()
    // Read during composition, outside the effect, because composition locals cannot be read from
    // inside the coroutine.
    val uriHandler = LocalUriHandler.current
    // Keyed on syncEffects, so the collector keeps running across recompositions and restarts only
    // when observe() returns a different flow; it is cancelled when the screen leaves composition.
    LaunchedEffect(syncEffects) {
        syncEffects.collect { effect -> uriHandler.openUri(effect) }
    }

    // Children are centred horizontally, so the learn-more button sits in the middle beneath the
    // full-width card.
    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // -- Units card ----------------------------------------------------
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Selection is not stored here: the tap is forwarded to the view model, and the
            // highlighted row changes only when sourceFlow emits the new unit.
            DisplayUnitsList(
                currentReadingsUnit = currentUnit,
                displayUnits = settings,
                onNavigate = onNavigate,
                onClick = { unit -> viewModel.switchMeasurementUnit(unit) }
            )
        }

        // -- Description + learn more link ---------------------------------

        val description = stringResource(R.string.display_unts_description)
        // Sits below the card with a standard top gap, in tiny secondary text.
        description.styledTextWithOptions(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_standard)),
            textStyle = AppTextStyle(
                fontSize = TextSize.tiny,
                fontColor = TextColor.secondary
            )
        )

        // Opening the link happens through the view model; a URI it emits reaches the effect
        // above.
        stringResource(R.string.learn_more).ghostButton(onClick = {
            viewModel.redirectToLearnMore()
        })

    }
}

// -------------------------------------------------------------------------
// Unit picker list
// -------------------------------------------------------------------------

@Composable
fun DisplayUnitsList(
    currentReadingsUnit: ReadingsUnit,
    displayUnits: List<MeasureUnit>,
    onNavigate: () -> Unit,
    onClick: (MeasureUnit) -> Unit
) {
    // A LazyColumn nested in a Column is given no height bound, so this list relies on the outer
    // Column not being vertically scrollable.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // One row per display unit
        items(displayUnits) { displayUnit ->
            DisplayUnitRow(displayUnit, currentReadingsUnit, onNavigate, onClick)
        }
    }
}

// -------------------------------------------------------------------------
// Segmented unit selector widget
// -------------------------------------------------------------------------

/**
 * A labeled segmented-control widget for selecting a measurement unit.
 *
 * @param modifier Modifier applied to the root row.
 * @param titleRes String resource for the control label.
 * @param items List of selectable [MeasureUnit] options shown as segments.
 * @param currentSelected The currently active [MeasureUnit].
 * @param onSelect Called with the newly chosen [MeasureUnit] when a segment is tapped.
 */
@Composable
fun ReadingUnitsContent(
    modifier: Modifier,
    @StringRes titleRes: Int,
    items: List<MeasureUnit>,
    currentSelected: MeasureUnit,
    onSelect: (MeasureUnit) -> Unit
) {
    // SpaceBetween pushes the label to the start and the segmented control to the end of the row.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        stringResource(titleRes).styledTextWithOptions()
        // Segments get a fixed height of 32 dp; the 50 dp value is passed positionally to
        // SegmentedControl.
        SegmentedControl(
            Modifier.height(32.dp),
            50.dp,
            items,
            currentSelected
        ) { onSelect(it) }
    }
}

// -------------------------------------------------------------------------
// Navigation row
// -------------------------------------------------------------------------

/**
 * A tappable row that navigates somewhere when clicked: shows a [label]
 * text, a [description] text and a forward-arrow icon on the right.
 *
 * @param modifier Modifier applied to the row and to the arrow icon.
 * @param onNavigate Invoked on click.
 * @param label String resource for the primary label text.
 * @param description String resource for the secondary description text.
 */
@Composable
fun NavigationRow(
    modifier: Modifier,
    onNavigate: () -> Unit,
    @StringRes label: Int,
    @StringRes description: Int
) {
    // Both paddings come before clickable, so the tap target excludes the padded area and taps on
    // the margins do nothing.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .padding(start = SpacingConstants.inset, end = 8.dp)
            .clickable(onClick = onNavigate)
    ) {
        // The label takes the start of the row, while the description and arrow are grouped at the
        // end.
        stringResource(label).styledTextWithOptions()
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            stringResource(description).styledTextWithOptions(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.padding_standard)),
                textStyle = AppTextStyle(fontColor = TextColor.secondaryLight)
            )
            // The caller's modifier is applied here as well as on the outer row, so any size,
            // padding or click it carries affects the arrow too; the size set here follows the
            // caller's modifier.
            Image(
                painter = painterResource(R.drawable.ic_baseline_arrow_forward_ios),
                contentDescription = "",
                modifier = modifier.size(dimensionResource(R.dimen.image_size_form_arrow)),
                colorFilter = ColorFilter.tint(colorResource(R.color.backgroundNavigationArrow))
            )
        }
    }
}
