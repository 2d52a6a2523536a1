/*
 * Two composables share the name RecordingsScreen. The outer one waits for the readings unit, then
 * draws the inner list, and while the settings menu is open it lays the monitoring menu over that
 * list. The inner one turns each reading into a RecordingItem using conversion parameters and the
 * temperature unit from the settings. Both of those stay null until their flows emit.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.common2.InstrumentType2
import app.constants.Dimens
import app.settings3.SettingsRepository
import app.ui.widgets.AppText
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.getReadableUnit
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import components.RecordingItem
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight

/**
 * The readings of a batch to pick from (the choose-recording dialog): newest first, each with its
 * date, value in [recordingUnit] and temperature; a tap hands the reading to [onRecordingClick].
 * With [checked] set (the recordings list's select mode) each row shows whether it is checked.
 * While [recordings] is null nothing is listed; an empty list says the batch has no readings.
 */
@Composable
fun RecordingsScreen(
    dataStoreRepository: SettingsRepository,
    project: ProjectWithData?,
    recordings: List<ProjectData>?,
    recordingUnit: ReadingsUnit,
    tiltColor: TiltColor?,
    onRecordingClick: (ProjectData) -> Unit,
    checked: List<ProjectData>? = null,
) {
    val context = LocalContext.current
    // Until conversion parameters arrive, every value shows the no-value placeholder; until the
    // temperature unit arrives, temperatures are blank.
    val parameters = dataStoreRepository.conversionParameters.collectAsState(null).value
    val temperatureUnit = dataStoreRepository.temperatureUnitFlow.collectAsState(null).value
    val unitText = stringResource(recordingUnit.getReadableUnit())
    Column(Modifier.fillMaxSize().background(colorResource(R.color.backgroundScreen)).padding(horizontal = Dimens.padding)) {
        project?.let { AppText(it.project.projectName, style = TextStyleDefaults(TextWeight.semiBold)) }
        tiltColor?.let { AppText(stringResource(it.getTitle()), style = TextStyleDefaults(size = TextSize.small, color = TextColor.secondary)) }
        // Only an empty list gets the message; a null list, still loading, shows neither the
        // message nor any rows. The message's %s is filled by plain text replacement with the
        // plural label.
        if (recordings?.isEmpty() == true) {
            AppText(context.getString(R.string.project_detail_no_recordings).replace("%s", context.getString(R.string.project_plural_inline)))
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            // asReversed is a reversed view, so a list passed oldest first is shown newest first.
            // Keys are reading ids, which must be unique within the list.
            items(recordings.orEmpty().asReversed(), key = { it.id }) { recording ->
                val value = parameters?.let { recording.getValueInUnit(recordingUnit, it)?.formatValue() }
                Row(Modifier.fillMaxWidth().clickable { onRecordingClick(recording) }, verticalAlignment = Alignment.CenterVertically) {
                    // No checkbox is drawn when checked is null. onCheckedChange = null makes the
                    // box display-only, so taps reach the row. Membership is tested with equals.
                    checked?.let { Checkbox(recording in it, onCheckedChange = null) }
                    RecordingItem(
                        recording = recording,
                        value = "${value ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER} $unitText",
                        temperature = temperatureUnit?.temperatureStringified(recording.temperature, false, temperatureUnit)
                            ?.let { "$it ${temperatureUnit.unit(context)}" } ?: "",
                    )
                }
            }
        }
    }
}

/**
 * A batch's recordings list ([RecordingsScreen] above; rows show whether they are checked while
 * [isEditing]) with the settings menu over it while [showSettingsMenu]: the "Monitoring readings"
 * row shows [instrumentAggregate] and hands a pick to [onInstrumentTypeChanged]; Back calls
 * [onMenuBackClicked]. Written from its caller (the function was not in the tree).
 */
@Composable
fun RecordingsScreen(
    currentProject: ProjectWithData?,
    isEditing: State<Boolean>,
    recordings: List<ProjectData>?,
    checkedProjectDatas: List<ProjectData>,
    onRecordingSelected: (ProjectData) -> Unit,
    showSettingsMenu: Boolean,
    dataStoreRepository: SettingsRepository,
    onMenuBackClicked: () -> Unit,
    instrumentAggregate: InstrumentType2,
    tiltColor: TiltColor?,
    onInstrumentTypeChanged: (InstrumentType2) -> Unit,
) {
    // Nothing is drawn until the readings unit has been read from settings.
    val recordingUnit = dataStoreRepository.readingsUnitFlow.collectAsState(null).value ?: return
    Box {
        RecordingsScreen(
            dataStoreRepository, currentProject, recordings, recordingUnit, tiltColor, onRecordingSelected,
            if (isEditing.value) checkedProjectDatas else null,
        )
        if (showSettingsMenu) {
            // BackHandler is in the composition only while the menu is open. So Back closes the
            // menu first, and otherwise falls through to normal back handling.
            BackHandler(onBack = onMenuBackClicked)
            // expanded is forgotten when the menu leaves the composition, so the menu always
            // reopens collapsed.
            val expanded = remember { mutableStateOf(false) }
            // The menu covers the list and keeps its taps from the rows below.
            Column(Modifier.fillMaxSize().background(colorResource(R.color.backgroundScreen)).pointerInput(Unit) {}) {
                // monitoringSectionContent returns a composable, which is invoked here directly.
                monitoringSectionContent(instrumentAggregate, onInstrumentTypeChanged, expanded)()
            }
        }
    }
}
