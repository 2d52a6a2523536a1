/*
 * Saves an entered reading as a recording. It reads the unit, conversion and temperature settings,
 * turns the entered value into a calculated value, and fills either the selected label's existing
 * recording or a new one. Wort alcohol correction parameters are built only when the settings
 * carry such a correction. An edit that clashes with the project's OG or FG recording is refused
 * before anything is persisted.
 */
package app.recording

import app.animation.visible.AppSettingsHolder
import app.brewing.project.ProjectData
import app.common2.AbvSettings
import app.measurement.units.UnitRegistry
import app.storage.save
import com.jalrezo.library.methods.`MethodsWrapper$Helpers$Generic$Temperature` as Temperature
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.extensions.ValueCaptured
import com.jalrezo.masterapp.extensions.getBaseDeviceType
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.WortAlcoholCorrectionParameters
import java.util.UUID
import kotlinx.coroutines.flow.first

/**
 * Returns without saving when no project is selected, or when lastUpdated or selectedProject is
 * null or value2double yields null for it.
 */
internal suspend fun ProjectViewModel.saveReading(deviceId: UUID, isNew: Boolean) {
    val pwd = selectedProjectWithData.value ?: return
    val readingsUnit = dataStoreRepository.readingsUnitFlow.first()
    val project = pwd.project
    val currentSettings = dataStoreRepository.conversionSettingsFlow.first()
    val wortSettings = currentSettings.wortAlcoholCorrection
    val wortParams = if (wortSettings != null) {
        // The factor comes from the project first, then the conversion settings, then the app
        // default; the correction method follows the same order.
        val correctionFactor = project.projWortCorrFactor
            ?: wortSettings.zalraNexFactor
            ?: AppSettingsHolder.getInstance(JalreZoApp).defaultZalraNexFactor
        val pd = pwd.projectData()
        val rawValue = pd?.getRawValue(currentSettings)
        val alcoholCorrectionMethod = project.projAlcoholCorrectionMethod?.getMethod()
            ?: currentSettings.wortAlcoholCorrection?.zalvezaCorrectionMethod
            ?: AppSettingsHolder.getInstance(JalreZoApp).defaultZalvezaCorrection.getMethod()
        WortAlcoholCorrectionParameters(rawValue, alcoholCorrectionMethod, correctionFactor)
    } else {
        null
    }
    val correctedSettings = currentSettings.withWortAlcoholCorrection(wortParams)
    val value = ValueCaptured.value2double(lastUpdated.value ?: return) ?: return
    var temperatureValue = ValueCaptured.value2double(selectedProject.value ?: return) ?: return
    val tempUnit = dataStoreRepository.temperatureUnitFlow.first()
    // Temperature is kept in Celsius for calculation and storage, so an entry of 68 under a
    // Fahrenheit setting becomes 20.
    if (tempUnit == TemperatureUnit.fahrenheit) {
        temperatureValue = Temperature.fahrenheitToCelsius(temperatureValue)
    }
    // Refractive index and density readings are kept as entered; other units go through the unit
    // registry, and calculatedValue stays null when no unit is found.
    val calculatedValue = when (readingsUnit) {
        ReadingsUnit.RefractiveIndex, ReadingsUnit.Density -> value
        else -> {
            val unitType = AbvSettings.current().getMethodLibFlavour()
            val unit = UnitRegistry.getUnitForCalculation(readingsUnit, unitType)
            unit?.toRawValue(value, temperatureValue, correctedSettings)?.value
        }
    }
    val recordingLabel = labelsMerged.value?.find { it.isSelected }?.recordingLabel
    // With no selected label recording, a new one gets a random id and the device type of the
    // current readings unit.
    val recording = selectedLabelLive.value?.projectData ?: ProjectData(
        recId = UUID.randomUUID(), deviceId = deviceId, deviceType = readingsUnit.getBaseDeviceType().getType()
    )
    // An existing recording without a measured value keeps its stored values
    if (recording.measuredValue != null || selectedLabelLive.value?.projectData == null) {
        recording.measuredValue = value
        recording.manualUnit = readingsUnit.name
        recording.manualValue = calculatedValue
        recording.temperature = temperatureValue
        recording.deviceType = readingsUnit.getBaseDeviceType().getType()
    }
    recording.createdAt = createdAt.value.time
    recording.notes = if (noteText.value.isNullOrEmpty()) null else noteText.value
    if (!isNew) {
        // An OG-labelled edit conflicts when the project's OG already points at another recording,
        // likewise for FG; under any other label, editing the project's current OG or FG recording
        // conflicts.
        val failureCondition = when (recordingLabel?.getDefaultType()) {
            RecordingLabel.DefaultType.OG -> project.projOriginalGravityDataId != null && recording.recId != project.projOriginalGravityDataId
            RecordingLabel.DefaultType.FG -> project.projFinalGravityDataId != null && recording.recId != project.projFinalGravityDataId
            else -> (project.projOriginalGravityDataId != null && recording.recId == project.projOriginalGravityDataId) ||
                    (project.projFinalGravityDataId != null && recording.recId == project.projFinalGravityDataId)
        }
        // A conflicting edit is not saved; label state, conversions and the repository upsert are
        // skipped too.
        if (failureCondition) { isBusy.value = true; return }
    }
    save(recording)
    updateLabelState(recordingLabel, project, recording)
    convertMeasurements(recording)
    recordingRepository.upsert(recording)
    // Observers are notified only after the upsert.
    stateTrigger.postValue(recording)
}
