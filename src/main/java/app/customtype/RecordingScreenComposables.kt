/*
 * Builds the add-reading form as a Compose screen whose fields read and write ProjectViewModel
 * state directly. The view model's settings flows and LiveData are collected as Compose state, so
 * the unit label, temperature label and out-of-range flag update whenever the view model emits.
 * Two local flags decide whether the date or time dialog is shown, and each dialog writes
 * viewModel.date only when OK is pressed. The label list and the custom value types are drawn
 * through a HasViewModel holder that hands those helpers this same view model.
 */
package app.customtype

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.asFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.recording.ProjectViewModel
import app.ui.widgets.AppText
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getReadableUnit
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The add-reading form: the value in the reading unit (flagged when out of the unit's range), the
 * temperature, date and time, the label and notes. The sheet's toolbar item saves.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecordingScreen(viewModel: ProjectViewModel) {
    // Until the settings flow emits, the app config's default readings unit is used, so the value
    // field's label is never empty.
    val unit by viewModel.settings.readingsUnitFlow.collectAsState(JalreZoApp.currentApp.appConfig.defaultReadingsUnit)
    // Starts as null, and the temperature field's label falls back to the plain temperature string
    // until a unit arrives.
    val temperatureUnit by viewModel.settings.temperatureUnitFlow.collectAsState(null)
    // The asFlow call is wrapped in remember so recomposition does not build a new flow and
    // restart collection each time.
    val outOfRange by remember { viewModel.isOutOfRange.asFlow() }.collectAsState(false)
    val labels by remember { viewModel.labelsLive.asFlow() }.collectAsState(null)
    val defaultLabel by remember { viewModel.defaultLabelLive.asFlow() }.collectAsState(null)
    val context = LocalContext.current
    val showDatePicker = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }
    // One decimal keyboard setup is shared by the value field and the temperature field.
    val decimal = KeyboardOptions(keyboardType = KeyboardType.Decimal)

    Column(
        Modifier.fillMaxWidth().navigationBarsPadding().imePadding().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The out-of-range flag both turns the field red and shows the supporting message, and the
        // message exists only while the flag is true.
        OutlinedTextField(
            value = viewModel.readingName.value ?: "",
            onValueChange = { viewModel.onReadingNameChanged(it, null) },
            label = { Text(stringResource(unit.getReadableUnit())) },
            isError = outOfRange,
            supportingText = if (outOfRange) ({ Text(stringResource(R.string.out_of_range)) }) else null,
            keyboardOptions = decimal,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = viewModel.temperature.value ?: "",
            onValueChange = viewModel::onTemperatureChanged,
            label = { Text(temperatureUnit?.temperatureIncludingUnit(context) ?: stringResource(R.string.temperature)) },
            keyboardOptions = decimal,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // Date and time: each opens its picker; a picked date keeps the time of day, a picked time the date.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            AppText(stringResource(R.string.date_and_time), Modifier.weight(1f))
            // The date uses the default locale's default date style and the time uses its short
            // style, both taken from the same viewModel.date value.
            AppText(DateFormat.getDateInstance().format(viewModel.date.value), Modifier.clickable { showDatePicker.value = true })
            AppText(DateFormat.getTimeInstance(DateFormat.SHORT).format(viewModel.date.value), Modifier.clickable { showTimePicker.value = true })
        }
        // The holder is keyed on the view model, so it is rebuilt only when a different view model
        // is passed in.
        val holder = remember(viewModel) { HasViewModel { viewModel } }
        // The label (none chosen means the general label), adding or deleting custom labels.
        holder.typeList(true)
        OutlinedTextField(
            value = viewModel.noteText.value ?: "",
            onValueChange = { viewModel.noteText.value = it },
            label = { Text(stringResource(R.string.notes)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // The custom value types with this reading's values, and adding or deleting a type.
        holder.renderAdditionalValuesScreen()
    }

    if (showDatePicker.value) {
        // The picker works in UTC midnight millis; the local offset is applied both ways.
        val offset = TimeZone.getDefault().rawOffset
        // The picker starts on the stored date shifted by the offset. For example, with a raw
        // offset of 7,200,000 ms (two hours ahead of UTC), a local midnight lands on the picker's
        // UTC midnight for the same day.
        val state = rememberDatePickerState(viewModel.date.value.time + offset)
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    state.selectedDateMillis?.let { picked ->
                        val time = Calendar.getInstance().apply { time = viewModel.date.value }
                        // The old time of day is read before the date is overwritten. Dismissing
                        // the dialog, or confirming with no date selected, leaves viewModel.date
                        // unchanged.
                        viewModel.date.value = Calendar.getInstance().apply {
                            // Subtracting the offset turns the picker's UTC midnight back into
                            // local midnight before the hour and minute are copied over.
                            timeInMillis = picked - offset
                            set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY))
                            set(Calendar.MINUTE, time.get(Calendar.MINUTE))
                        }.time
                    }
                    showDatePicker.value = false
                }) { Text(stringResource(R.string.general_ok)) }
            },
        ) { DatePicker(state) }
    }
    if (showTimePicker.value) {
        // The calendar is rebuilt from the current date on each recomposition, and the confirm
        // lambda updates that calendar, so day, month and year carry over.
        val calendar = Calendar.getInstance().apply { time = viewModel.date.value }
        // The dialog's 12- or 24-hour display follows the device's own clock setting.
        val state = rememberTimePickerState(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(context))
        // A text-entry TimeInput is used instead of a dial, and closing the dialog without OK
        // keeps the old time.
        AlertDialog(
            onDismissRequest = { showTimePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    calendar.set(Calendar.HOUR_OF_DAY, state.hour)
                    calendar.set(Calendar.MINUTE, state.minute)
                    viewModel.date.value = Date(calendar.timeInMillis)
                    showTimePicker.value = false
                }) { Text(stringResource(R.string.general_ok)) }
            },
            text = { TimeInput(state) },
        )
    }
}
