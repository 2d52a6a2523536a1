/*
 * Builds the Compose UI of a measurement card whose rows edit values held in the view model
 * reached through HasViewModel: a reading name under the current readings unit, a temperature
 * under the current temperature unit, and a date with a time. MeasurementCard stacks the three
 * rows with dividers and keeps no state of its own, because each row reads and writes view-model
 * state directly. Each row is editable only when there is no project data or that data carries
 * additionalData. The date row keeps its dialog flags locally and writes results back into the
 * shared Date state, with the day picked first and the hour and minute second.
 */
package app.customtype

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.common.RowSpacer
import app.ui.widgets.AppText
import app.components.InputTextField
import app.components.SectionDivider
import app.components.SectionHorizontalPadding
import app.components.SectionVerticalPadding
import app.dialogs.DatePickerDialog
import app.dialogs.TimePickerDialog
import app.constants.Dimens
import app.settings3.DateFormats
import app.brewing.project.ProjectData
import app.modifiers.inputFieldStyle
import typography.TextStyleDefaults as AppTextStyle
import typography.TextColor as TextColorType
import app.util.getCurrentInstance
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.readableUnit
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Has no state of its own; its composables take every input as a parameter or read it from the
 * view model.
 */
object SettingsSections {

    /**
     * Here the enabled rule checks the measurement passed in, while the temperature and reading
     * rows check the project data in loggedInData, so the rows can differ when the two are not the
     * same object.
     */
    @Composable
    fun HasViewModel.MeasurementCard(
        measurement: ProjectData?
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.RoundedCornerShape4))
                .background(colorResource(id = R.color.backgroundCustomCardView))
        ) {
            ReadingUnitSection(this@MeasurementCard)
            SectionDivider()
            TemperatureSection(this@MeasurementCard)
            SectionDivider()
            // Gets the view model's own date state, not a copy, so picks made in the dialogs
            // update the view model directly.
            DateAndTimeSection(
                getViewModel().date,
                measurement == null || (measurement.additionalData != null)
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DateAndTimeSection(date: MutableState<Date>, isEnabled: Boolean) {
        // Dialog visibility flags; they survive recomposition but belong only to this row.
        val showDatePicker = remember { mutableStateOf(false) }
        val showTimePicker = remember { mutableStateOf(false) }

        // shifted by the local raw offset before it is handed to the date picker
        val dateMillis = date.value.time + TimeZone.getDefault().rawOffset

        val datePickerState = rememberDatePickerState()
        // Reassigned on every recomposition of this row, so the calendar follows the current value
        // of date and not just its first value.
        datePickerState.selectedDateMillis = dateMillis

        val is24HourFormat = DateFormat.is24HourFormat(LocalContext.current)
        // Starts at 00:00 and follows the device's 12- or 24-hour setting; onDatePicked copies in
        // the real hour and minute before the dialog shows them.
        val timePickerState = rememberTimePickerState(
            initialHour = 0,
            initialMinute = 0,
            is24Hour = is24HourFormat,
        )
        val timePickerStateInitialized = remember {
            mutableStateOf(false)
        }

        // Runs after a date is picked and before the time picker opens, and seeds the time picker with the hour and minute already
        // held in date, so a later time pick starts from the current time instead of 00:00. A new
        // date pick resets the stored time to the picked day's midnight, so the seeded values come
        // from that.
        val onDatePicked = remember(date, timePickerState) {
            {
                val calendar = Calendar.getInstance().apply { time = date.value }
                timePickerState.hour = calendar.get(Calendar.HOUR_OF_DAY)
                timePickerState.minute = calendar.get(Calendar.MINUTE)
                timePickerStateInitialized.value = true
            }
        }

        // Copies only the hour and minute into date and keeps its day, seconds and milliseconds.
        // For example, a date at 00:00 of some day with the picker at 14:30 becomes 14:30 on that
        // same day.
        val onTimePicked = remember(date, timePickerState) {
            {
                val calendar = Calendar.getInstance().apply { time = date.value }
                calendar.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                calendar.set(Calendar.MINUTE, timePickerState.minute)
                date.value = calendar.time
                timePickerStateInitialized.value = false
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SectionHorizontalPadding, vertical = SectionVerticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = stringResource(id = R.string.date_and_time)
            )
            RowSpacer()

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = DateFormats.date.format(Date(date.value.time)),
                    modifier = Modifier
                        .clickable(
                            enabled = isEnabled,
                            onClick = { showDatePicker.value = true }
                        )
                        .inputFieldStyle()
                )
                // Seeds the picker from date right before the dialog opens, so it shows the stored
                // time and not whatever was last left in the picker state.
                AppText(
                    text = DateFormats.time.format(date.value),
                    modifier = Modifier
                        .clickable(
                            enabled = isEnabled,
                            onClick = {
                                onDatePicked()
                                showTimePicker.value = true
                            }
                        )
                        .inputFieldStyle()
                )
            }
        }
        when {
            // If both flags are ever true, the date dialog wins, so only one dialog shows at a
            // time.
            showDatePicker.value -> {
                DatePickerDialog(
                    datePickerState = datePickerState,
                    onDateSelected = { selectedDateMillis: Long? ->
                        if (selectedDateMillis != null) {
                            // Undoes the shift applied above. The picker reports the picked day at
                            // UTC midnight, so with a raw offset of +2 h this subtracts 2 h and
                            // gives 00:00 local time on that day, which drops any earlier hour and
                            // minute. Only the raw offset is used, without daylight saving.
                            date.value = Date(selectedDateMillis - TimeZone.getDefault().rawOffset)
                        }
                        showDatePicker.value = false
                        onDatePicked()
                    },
                    onDismissRequest = { showDatePicker.value = false }
                )
            }

            showTimePicker.value -> {
                // The dialog gets only a dismiss callback, so every close that goes through it
                // commits the picker's hour and minute by way of onTimePicked.
                TimePickerDialog(
                    timePickerState = timePickerState,
                    onDismissRequest = {
                        showTimePicker.value = false
                        onTimePicked()
                    }
                )
            }
        }
    }

    @Composable
    fun TemperatureSection(viewModelHolder: HasViewModel) {
        // The current project data is read here only to decide below whether editing is allowed.
        val projectData = viewModelHolder.getViewModel().loggedInData.value?.projectData

        val context = LocalContext.current

        // The unit flow starts as null. While it is null, the function returns before emitting
        // anything, so the row appears only once a unit arrives.
        val temperatureUnit by viewModelHolder.getViewModel().settings.temperatureUnit
            .collectAsState(initial = null)
        val temperatureUnitValue = temperatureUnit?.temperatureIncludingUnit(context) ?: return

        val temperature = viewModelHolder.getViewModel().temperature
        val isEnabled = projectData == null || projectData.additionalData != null
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = SectionVerticalPadding)
                .padding(horizontal = SectionHorizontalPadding),
            horizontalArrangement = Arrangement.Start
        ) {
            AppText(
                text = temperatureUnitValue,
                style = AppTextStyle(colorType = TextColorType.primary)
            )
            RowSpacer()
            // Writes go straight into the view model's temperature state. "0" is only a hint, so
            // an empty field stays empty.
            InputTextField(
                state = temperature,
                hintText = "0",
                isEnabled = isEnabled,
                textStyle = AppTextStyle(colorType = TextColorType.input, size = 6),
                keyboardType = KeyboardType.Decimal,
                inputFilter = DecimalInputFilter()
            )
        }
    }

    @Composable
    fun ReadingUnitSection(viewModelHolder: HasViewModel) {
        val projectData = viewModelHolder.getViewModel().loggedInData.value?.projectData
        // Starts from the app instance's current unit, so unlike the temperature row there is no
        // null phase and the label shows on the first frame.
        val readingUnit by viewModelHolder.getViewModel().settings.readingsUnit
            .collectAsState(initial = JalreZoApp.getCurrentInstance().readingsUnit)
        val inputTextStyle = AppTextStyle(colorType = TextColorType.input, size = 6)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = SectionVerticalPadding)
                .padding(horizontal = SectionHorizontalPadding),
            horizontalArrangement = Arrangement.Start
        ) {
            AppText(
                text = stringResource(id = readingUnit.readableUnit),
                style = AppTextStyle(colorType = TextColorType.primary)
            )
            RowSpacer()
            // Remembered per holder so the same lambda is passed on each recomposition; the view
            // model decides what a focus change means.
            val onFocusChanged = remember(viewModelHolder) {
                { focusState: androidx.compose.ui.focus.FocusState ->
                    viewModelHolder.getViewModel().onReadingNameFocusChanged(focusState)
                }
            }
            // A null name shows as an empty field.
            val readingName = viewModelHolder.getViewModel().readingName.value ?: ""
            val isEnabled = projectData == null || projectData.additionalData != null
            // Also keyed on projectData, so each edit is reported together with the project data
            // current at that composition.
            val onReadingNameChanged = remember(viewModelHolder, projectData) {
                { newName: String ->
                    viewModelHolder.getViewModel().onReadingNameChanged(newName, projectData)
                }
            }
            // Plain field: decorationBox draws only the inner text, so there is no border, label
            // or placeholder. The decimal keyboard is just a hint, and every change, whatever was
            // typed, reaches onReadingNameChanged.
            BasicTextField(
                value = readingName,
                onValueChange = onReadingNameChanged,
                modifier = Modifier.onFocusChanged(onFocusChanged),
                enabled = isEnabled,
                textStyle = inputTextStyle.toTextStyle(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                cursorBrush = SolidColor(colorResource(id = R.color.fontGhostSmallButton)),
                decorationBox = { innerTextField ->
                    innerTextField()
                }
            )
        }
    }

}
