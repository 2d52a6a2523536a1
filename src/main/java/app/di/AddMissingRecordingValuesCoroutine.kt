/*
 * Reads all recording custom values and inserts a new value for each required default type not
 * found among them, named after that type and with it set as its default type.
 */
package app.di

import android.util.Log
import com.jalrezo.masterapp.data.model.local.RecordingCustomValue
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

suspend fun addMissingRecordingValues(app: MasterApp, requiredTypes: List<RecordingCustomValueDefaultType>) {
    val recordingCustomValues = app.recordingCustomValueRepository.getAll()
    val missingTypes = recordingCustomValues.mapNotNull { it.defaultType }
    // Returns early when the counts match, so neither filtering nor a write happens.
    if (requiredTypes.size == missingTypes.size) {
        return
    }
    val missingDefaultTypesToInsert = requiredTypes.filter { it !in missingTypes }
    val labels = missingDefaultTypesToInsert.map { type ->
        RecordingCustomValue(type.name).apply {
            defaultType = type
        }
    }
    // An empty list means every required type is already stored, so nothing is inserted.
    if (labels.isEmpty()) {
        return
    }
    Log.d("MasterApp", "Inserting missing default recording labels: $labels")
    app.recordingCustomValueRepository.insert(labels)
}
