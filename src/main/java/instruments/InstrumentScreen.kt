/*
 * Renders an instrument's settings as one scrolling column built from the view model's UI state,
 * and sends the user's choices back as events. Nothing is drawn until the state holds an
 * instrument. Tapping a unit sends SelectedUnit, Save sends Submit, and confirming the batch
 * removal sends Refresh. Every event the view model emits in return is answered by calling
 * onAction. Only the removal confirmation flag lives in this composable rather than in the view
 * model.
 */
package instruments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.constants.Dimens
import app.project.viewmodel.ProjectViewModel
import app.ui.settings.SettingsRow
import app.unitpicker.SelectedUnit
import app.unitpicker.UnitPickerSelection
import cards.groupedItemModifier
import com.jalrezo.masterapp.R
import app.instrument.ui.connectionState
import app.instrument.instrumentColor
import app.instrument.ui.DeleteConfirmationDialog
import app.ui.widgets.ImageSize
import app.ui.widgets.RoundInstrumentImage
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment

/**
 * An instrument's settings, a plain composable in place of the Composer-passing pieces of
 * app/project/viewmodel (NameItemContent, ReadingsItemContent, UrlItemContent, InstrumentsLazyColumnContent):
 * its image in its Tilt colour with "View readings" ([onReadingsClick], while connected), its name,
 * Tilt colour, connection status, linked batch with its removal (the Refresh event ends the
 * instrument's batch links), readings unit (the type's setup units), ingestion URL or id, and Save,
 * which syncs it from the backend and then calls [onAction].
 */
@Composable
fun InstrumentScreen(viewModel: ProjectViewModel, onAction: () -> Unit, onReadingsClick: () -> Unit) {
    // Collecting the flow as state recomposes the screen on every new UI state.
    val state by viewModel.uiStateFlow.collectAsState()
    // Keyed on the view model, so collection starts once and restarts only when a different view
    // model is passed; every event, whatever its kind, ends in onAction.
    LaunchedEffect(viewModel) { viewModel.events.collect { onAction() } }
    // Returns before drawing anything, the dialog included, while the state has no instrument.
    val instrument = state.instrument ?: return
    // A type without setup units gives an empty list, and an empty list hides the whole readings
    // unit section below.
    val units = instrument.type.setupUnits?.units.orEmpty()
    val tiltColor = instrumentColor(instrument)
    // Whether the removal confirmation dialog is open; remember keeps it across recompositions but
    // not across configuration changes.
    var confirmRemoval by remember { mutableStateOf(false) }
    LazyColumn(Modifier.fillMaxSize().background(colorResource(R.color.backgroundScreen)), horizontalAlignment = Alignment.CenterHorizontally) {
        item {
            RoundInstrumentImage(instrument.type.imageResId, instrument.type.usesVector, tiltColor, Modifier.padding(Dimens.itemVerticalPadding), style = ImageSize.xlarge)
            // The readings button shows for every connection state except an inactive one.
            if (!instrument.connectionState.isInactive) {
                Button(onReadingsClick, Modifier.padding(bottom = Dimens.itemVerticalPadding)) { Text(stringResource(R.string.view_readings)) }
            }
        }
        // The index and count pairs passed to groupedItemModifier put name at 0 of 2 and status at
        // 1 of 2, while the colour row between them counts as a one-item group of its own.
        item { SettingsRow(stringResource(R.string.name), groupedItemModifier(0, 2), subtitle = instrument.name) }
        // The colour row is added only when instrumentColor gives a colour for this instrument.
        tiltColor?.let { color -> item { SettingsRow(stringResource(R.string.instrument_tilt_color), groupedItemModifier(0, 1), subtitle = stringResource(color.getTitle())) } }
        item {
            SettingsRow(stringResource(R.string.instrument_status_title), groupedItemModifier(1, 2), subtitle = stringResource(instrument.connectionState.title))
        }
        state.linkedBatch?.let { batch ->
            item {
                SettingsRow(stringResource(R.string.project_singular), groupedItemModifier(0, 1), subtitle = batch)
                // Only opens the confirmation; the removal itself is sent from the dialog. The
                // button is disabled while the state reports an update in progress.
                TextButton({ confirmRemoval = true }, enabled = !state.isUpdating) { Text(stringResource(R.string.remove_button_title)) }
            }
        }
        if (units.isNotEmpty()) {
            item { Header(stringResource(R.string.instrument_readings_unit)) }
            // The badge marks the row whose apiName matches the selected unit's apiName, so rows
            // are compared by name rather than by object.
            itemsIndexed(units) { index, unit ->
                SettingsRow(
                    stringResource(unit.stringResId ?: R.string.not_defined),
                    groupedItemModifier(index, units.size),
                    showBadge = unit.apiName() == state.selectedUnit?.apiName(),
                    onClick = { viewModel.onEvent(SelectedUnit(unit)) },
                )
            }
        }
        item {
            // The same usesUri flag picks both the header and the value: the ingestion endpoint
            // for types that use a URI, and the instrument's id otherwise.
            Header(stringResource(if (instrument.type.usesUri) R.string.instrument_url_uppercase else R.string.id))
            SettingsRow(if (instrument.type.usesUri) instrument.ingestionEndpoint else instrument.id, groupedItemModifier(0, 1))
        }
        item {
            // Disabled while the state is refreshing, so a second Submit cannot be sent while one
            // is in progress.
            Button({ viewModel.onEvent(UnitPickerSelection.Submit) }, Modifier.fillMaxWidth().padding(Dimens.itemHorizontalPadding), enabled = !state.isRefreshing) {
                Text(stringResource(R.string.save))
            }
        }
    }
    // The first callback sets the flag back to false; the second sends Refresh, which the view
    // model answers with an event and so with onAction.
    if (confirmRemoval) DeleteConfirmationDialog({ confirmRemoval = false }, { viewModel.onEvent(UnitPickerSelection.Refresh) })
}

/**
 * Section title drawn in the body font colour, using the list's horizontal and vertical item
 * padding.
 */
@Composable
private fun Header(text: String) {
    Text(text, color = colorResource(R.color.fontBody), modifier = Modifier.padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding))
}
