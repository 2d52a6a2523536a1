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

/**
 * An instrument's settings (job 2.16), a plain composable in place of the Composer-passing pieces of
 * app/project/viewmodel (NameItemContent, ReadingsItemContent, UrlItemContent, InstrumentsLazyColumnContent):
 * its name, connection status, readings unit (the type's setup units), ingestion URL or id, and
 * Save, which syncs it from the backend and then calls [onAction].
 */
@Composable
fun InstrumentScreen(viewModel: ProjectViewModel, onAction: () -> Unit) {
    val state by viewModel.uiStateFlow.collectAsState()
    LaunchedEffect(viewModel) { viewModel.events.collect { onAction() } }
    val instrument = state.instrument ?: return
    val units = instrument.type.setupUnits?.units.orEmpty()
    LazyColumn(Modifier.fillMaxSize().background(colorResource(R.color.backgroundScreen))) {
        item { SettingsRow(stringResource(R.string.name), groupedItemModifier(0, 2), subtitle = instrument.name) }
        item {
            SettingsRow(stringResource(R.string.instrument_status_title), groupedItemModifier(1, 2), subtitle = stringResource(instrument.connectionState.title))
        }
        if (units.isNotEmpty()) {
            item { Header(stringResource(R.string.instrument_readings_unit)) }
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
            Header(stringResource(if (instrument.type.usesUri) R.string.instrument_url_uppercase else R.string.id))
            SettingsRow(if (instrument.type.usesUri) instrument.ingestionEndpoint else instrument.id, groupedItemModifier(0, 1))
        }
        item {
            Button({ viewModel.onEvent(UnitPickerSelection.Submit) }, Modifier.fillMaxWidth().padding(Dimens.itemHorizontalPadding), enabled = !state.isRefreshing) {
                Text(stringResource(R.string.save))
            }
        }
    }
}

@Composable
private fun Header(text: String) {
    Text(text, color = colorResource(R.color.fontBody), modifier = Modifier.padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding))
}
