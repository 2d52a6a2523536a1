package app.recording3

import app.brewing.project.ProjectData
import app.measurement.units.UnitRegistry
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import java.util.UUID
import kotlinx.coroutines.flow.first

/**
 * Convert a reading into its raw value and persist it as a ProjectData entry for the given recording.
 *
 * Converts `referenceTemperature` with the calculation unit for `unit` and the app's method library flavour, using a reference temperature of 20.0 and the stored conversion parameters. The converted value, the input value, the unit name and the device type identifier are saved to the repository as a new ProjectData record associated with `recordingId`.
 *
 * @param unit The reading unit describing how the value should be interpreted and stored.
 * @param referenceTemperature The input value to convert and insert.
 * @param recordingId The identifier of the recording to associate the inserted reading with.
 */
suspend fun RecordingViewModel.insertReading(unit: ReadingsUnit, referenceTemperature: Double, recordingId: UUID) {
    val unitType = JalreZoApp.current().methodLibFlavour
    val unitForCalc = UnitRegistry.getUnitForCalculation(unit, unitType)
    val parameters = dataStoreRepository.dataFlow.first()

    // When the unit has no calculation unit for this flavour, calcValue stays null and the
    // measured value is stored as null.
    val calcValue = unitForCalc?.let { unitForCalculation ->
            unitForCalculation.toRawValue(
                rawValue = referenceTemperature,
                rawValueA = 20.0,
                conversionParameters = parameters
            )
    }

    // The unconverted input is kept as the source value beside the converted one, so it can be
    // converted again later.
    val data = ProjectData(
        recordingId = recordingId,
        referenceTemperature = 20.0,
        refTemperatureMeasuredValue = calcValue?.value,
        refTemperatureMeasuredSource = referenceTemperature,
        refTemperatureDisplayUnit = unit.name,
        refTemperatureDeviceType = DeviceType.ED2.type
    )
    recordRepository.insertAndSync(data, true)
}
