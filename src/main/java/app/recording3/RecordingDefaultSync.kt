package app.recording3

import androidx.lifecycle.liveData
import app.common.prepareForUpdate
import app.brewing.project.RecordingAdditionalValue
import app.data.model.local.RecordingCustomValue
import app.state2.ConnectedDeviceScreen
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.extensions.parseDouble
import java.util.UUID

/**
 * Synchronizes and persists additional values and their default types during recording.
 * <p>
 * Makes sure that a custom value entry exists for the default type, then parses the entered title as a number and
 * inserts or updates the corresponding recording value for the provided recording ID. When a new value is inserted,
 * the recording's project data is updated and synced as well. Emits an error if the entered text is no valid number,
 * otherwise success.
 *
 * @param defaultType The type of default value to sync.
 * @param id The UUID of the recording to synchronize values for.
 */
fun RecordingViewModel.RecordingDefaultSync(defaultType: RecordingCustomValueDefaultType, id: UUID) = liveData {
    // The custom value row for this default type is created first, so a recording value never
    // names a type that has no entry.
    val customValue = recordingRepository.get(defaultType.name)
    if (customValue == null) {
        val newValue = RecordingCustomValue(defaultType.name)
        recordingRepository.insertAndSync(newValue, true)
    }

        // The text being parsed is the current title; an absent title is treated like unparsable
        // text and emits an error.
        val recordIdString = titleState.value
        val recordIdInt = recordIdString?.parseDouble()
        if (recordIdInt == null) {
            emit(ConnectedDeviceScreen.error({ NumberFormatException() }))
        } else {
            val recordIdIntToLong = recordIdInt.toDouble()
            // Looks up an existing value of this type, so each recording keeps at most one value
            // per default type.
            val recordIdIntToLongValue = valueDao.getAllByRecordingId(id)
                .find { it.typeIdentifier == defaultType.name }
            if (recordIdIntToLongValue == null) {
                val value = RecordingAdditionalValue(recordingId = id, typeIdentifier = defaultType.name, value = recordIdIntToLong)
                valueDao.insert(value)
                // Project data is updated and synced only when a new value is inserted; updating
                // an existing value leaves it untouched.
                val projectData = recordRepository.get(id)
                if (projectData != null) {
                    // prepareForUpdate runs before updateAndSync, so the synced record carries its
                    // prepared state.
                    prepareForUpdate(projectData)
                    recordRepository.updateAndSync(projectData, true)
                }
            } else {
                recordIdIntToLongValue.value = recordIdIntToLong
                valueDao.update(recordIdIntToLongValue)
            }
            // Success is emitted for both insert and update paths.
            emit(ConnectedDeviceScreen.success(Unit))
        }
}
