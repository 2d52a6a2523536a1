/*
 * Gives a device type to every stored measured recording whose device type is NONE. The whole list
 * is then written back with one upsert, and the count is logged.
 */
package app.data.repository

import android.util.Log
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.extensions.getSupportedMeasureType
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.CoroutineScope

class MeasuredRecordingMigration(private val repository: ProjectDataRepositoryImpl) {

  suspend fun migrate(scope: CoroutineScope) {
    val allMeasuredRecordingsWithDeviceTypeNONE =
      repository.dao.getMeasuredRecordingsWithDeviceTypeNone()
    allMeasuredRecordingsWithDeviceTypeNONE.forEach { recording ->
      val density = recording.measuredValue
      if (density != null) {
        // A density above 1.3 picks SMARTREF1, and anything else picks ED2; for example, 1.35
        // gives SMARTREF1 and 1.05 gives ED2.
        recording.deviceType =
          if (density > 1.3) DeviceType.SMARTREF1.type else DeviceType.ED2.type
      }

      // A known manual unit overrides the device type derived from the density
      val unit =
        recording.manualUnit?.let { name -> ReadingsUnit.entries.find { it.name == name } } ?: return@forEach
      // If the unit is unknown or supports no measure type, the density-based type is kept.
      val measureType = unit.getSupportedMeasureType().firstOrNull() ?: return@forEach
      recording.deviceType = measureType.getDefaultDeviceType().type
    }

    // With nothing to migrate, the upsert and the log are both skipped.
    if (allMeasuredRecordingsWithDeviceTypeNONE.isEmpty()) return

    repository.dao.upsert(allMeasuredRecordingsWithDeviceTypeNONE)

    // The log tag is the class name of the passed scope.
    Log.d(
      scope::class.java.simpleName,
      "migrateMeasuredRecordingsWithDeviceTypeNONE: ${allMeasuredRecordingsWithDeviceTypeNONE.size}",
    )
  }
}
