/*
 * Reads the default types found on stored recording labels and inserts one label, marked synced,
 * for each required type not among them, passing false to insertAndSync.
 */
package app.di

import android.util.Log
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState

suspend fun addMissingRecordingLabels(app: MasterApp, requiredTypes: List<RecordingLabel.DefaultType>) {
    val recordingLabels = app.recordingLabelRepository.getAll()
    val missingTypes = recordingLabels.mapNotNull { it.defaultType }
    // Returns without writing when the count of stored default types equals the count of required
    // types.
    if (requiredTypes.size == missingTypes.size) {
        return
    }
    // For example, required A, B and C with only A stored gives B and C to insert.
    val missingDefaultTypesToInsert = requiredTypes.filter { it !in missingTypes }
    val labels = missingDefaultTypesToInsert.map { type ->
        RecordingLabel(type.name).apply {
            syncState = SyncState.synced
        }
    }
    if (labels.isEmpty()) {
        return
    }
    Log.d("MasterApp", "Inserting missing default recording labels: $labels")
    app.recordingLabelRepository.insertAndSync(labels, false)
}
