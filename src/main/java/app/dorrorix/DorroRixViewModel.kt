/*
 * Drives the ABV measurement screen by exposing observable flags and text fields for data binding,
 * then filling them from a density meter and a refractive-index device found through the Bluetooth
 * device manager. measure is the central path. It caches the latest samples in the density and
 * refract fields and formats them. It then checks the settings and whether the density is
 * plausible, runs the selected calculation method, and passes the result of buildExportItems to
 * the caller. setPlato and setPlatoAlt keep a °Plato value, its text and its specific-gravity text
 * in step, and raise change notifications. buildExportItems reads the text fields that measure
 * last wrote, so its items reflect the most recent measure call.
 */
package app.dorrorix

import android.content.Context
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.state2.BaseViewModel
import app.bluetooth.devices.BluetoothDeviceManager
import callback.MeasurementCallback
import com.jalrezo.library.methods.*
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.extensions.getAttenuationStringified
import com.jalrezo.masterapp.extensions.getReadableUnit
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import appinfo.current
import app.bluetooth.connect.ConnectUseCase
import app.bluetooth.connect.ScanSession
import app.data.repository.AbvRecordingSyncRepository
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import app.measurement.units.UnitRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import measurement.AttenuationItem
import measurement.ConvertedDensityItem
import measurement.DensityItem
import measurement.EnergyKcalItem
import measurement.EnergyKjItem
import app.measurement.MeasurementItem
import app.measurement.OriginalGravityItem
import measurement.OriginalGravitySgItem
import measurement.PlatoItem
import app.measurement.RealExtractItem
import app.measurement.RealExtractSgItem
import app.measurement.RefractiveIndexItem
import measurement.SpecificGravityItem
import app.measurement.TotalExtractItem
import androidx.databinding.ObservableBoolean as ObservableBool
import androidx.databinding.ObservableField as ObservableValue
import app.zalveza.legacy.RefractiveIndexMethod as RefractiveIndexCalculationUnit
import app.data.dao.LogRepository
import app.data.dao.SyncableDao
import methodlib.MethodLibType as SensorType
import formatting.NumberFormatter
import conversion.ConversionParameters as ConversionSettings
import conversion.RawValue

/**
 * DorroRixViewModel is the ViewModel for the measure ABV screen
 */
class DorroRixViewModel(
    val projectRepository: SyncableDao,
    val abvRecordingRepository: AbvRecordingSyncRepository,
    private val bluetoothDeviceManager: BluetoothDeviceManager,
    val dataStoreRepository: SettingsRepository,
    val logRepository: LogRepository,
    private val analytics: AnalyticsLogger,
    private val scanSession: ScanSession?,
    private val connectUseCase: ConnectUseCase?
) : BaseViewModel() {

    /**
     * When true, the first measure call that yields a displayable ABV clears this flag and calls
     * markFirstRunDone, so that happens at most once unless the flag is set again.
     */
    var isFirstRun = false

    val isExportEnabled = ObservableBool(false)
    val isStateReady = ObservableBool(false)
    val hasDensityValues = ObservableBool(false)
    val hasRefractValues = ObservableBool(false)
    val isDensityInfoVisible = ObservableBool(false)
    val isZalvezaInfoVisible = ObservableBool(false)
    val isOriginalGravityInfoVisible = ObservableBool(false)
    val isRealExtractInfoVisible = ObservableBool(false)
    val isEnergyInfoVisible = ObservableBool(false)
    val isAttenuationInfoVisible = ObservableBool(false)
    /**
     * Set from abvText only in the calculation branch of measure, so it keeps its previous value
     * when the inputs are missing or the density is implausible.
     */
    val isAbvValid = ObservableBool(false)
    /**
     * Mirrors the calculationEnabled setting; measure writes it on every path except when the
     * setting is off, where it is written before returning.
     */
    val isCalculationEnabled = ObservableBool(true)
    val displayState = ObservableBool(false)
    /**
     * Gates the caller's callbacks: measure invokes onStart and onFinish only while this is true,
     * and hasValidAbv returns false whenever it is false. Nothing shown here sets it to true.
     */
    val isBusy = ObservableBool(false)
    val isTotalExtractInfoVisible = ObservableBool(false)

    // The screen's states that DorroRixFragment and its bindings (DorroRixBinding, ResultDetailBinding)
    // read and set: which instrument is present and connected, and the measurement's state.
    val isTemperatureReady = ObservableBool(false)
    val isDensityReady = ObservableBool(false)
    val isPlatoReady = ObservableBool(false)
    val isRefractReady = ObservableBool(false)
    val hasReading = ObservableBool(false)
    val isMeasurementDone = ObservableBool(false)
    val isCalibrated = ObservableBool(false)
    val isSaveEnabled = ObservableBool(false)
    val isRecording = ObservableBool(false)
    val isFormatted = ObservableBool(false)
    val isMeasureButtonVisible = ObservableBool(true)
    // The devices-connection row's saving line (DorroRixConnectionBinding); its setters, the sync
    // collectors of another version of this screen, are not in the build.
    val isSaving = ObservableBool(false)
    var isBeerStyleEnabled = false

    /** Ends the ABV measurement: the result is no longer being measured. */
    fun stopAbvMeasurement() {
        isBusy.set(false)
    }

    /**
     * Read once when the ViewModel is created. buildExportItems picks its item list from this
     * field, whereas measure reads the method afresh from the abvCalculationMethod setting.
     */
    val calculationMethod = ObservableValue<ABVCalculationMethod?>(ABVCalculationMethod.fromDataStore(dataStoreRepository))

    /**
     * True whenever the appUnit setting holds a non-null value, delivered as LiveData on the io
     * context.
     */
    val isVolumeVisible = dataStoreRepository.appUnit.map { it != null }.asLiveData(io)

    /**
     * True while any connected device belongs to the easydens group; recomputed on every emission
     * of the connected-device list.
     */
    val isDensityMeterConnected = bluetoothDeviceManager.connectedDevices
        .map { devices -> devices.any { it.deviceGroup == DeviceGroup.easydens } }
        .asLiveData(io)

    val isZalvezaConnected = bluetoothDeviceManager.connectedDevices
        .map { devices -> devices.any { it.deviceGroup == DeviceGroup.smartref } }
        .asLiveData(io)

    /**
     * Read once at construction by blocking the calling thread. setPlato, setPlatoAlt and the ABV
     * text use this snapshot, while measure and buildExportItems read the setting again on each
     * call.
     */
    val useTwoDecimals: Boolean = runBlocking { dataStoreRepository.useTwoDecimals.first() }

    /**
     * Formatted density reading, or the "—" placeholder when conversion gave null. measure writes
     * it and buildExportItems reads it.
     */
    var densityReading: String = ""

    var densityTemp: String = ""

    var refractReading: String = ""

    var refractTemp: String = ""

    val abvText = ObservableValue("")

    val abwText = ObservableValue("")

    /**
     * Last density sample, NaN until one arrives. measure falls back to it when no density device
     * or summary is available, and stores the chosen value back here.
     */
    var densityValue = Double.NaN

    var densityTemperature = Double.NaN

    var refractValue = Double.NaN

    var refractTemperature = Double.NaN

    var isInitialState = true

    /**
     * Original gravity in °Plato written by setPlato; measure converts it back to a raw value to
     * derive the attenuation.
     */
    var platoLiveValue: Double = Double.NaN
        private set

    var platoAltValue: Double = Double.NaN
        private set

    /**
     * Starts as the "—" placeholder and changes only through setPlato.
     */
    var platoText: String = "\u2014"
        private set

    var sgText: String = "\u2014"
        private set

    var attenuationText: String = "\u2014"
        private set

    /**
     * Starts as "0" and changes only when both an energy serving and an energy unit are known
     * during a measurement.
     */
    var energyText: String = "0"
        private set

    var platoAltText: String = "\u2014"
        private set

    var sgAltText: String = "\u2014"
        private set

    var densityPlatoText: String = "\u2014"
        private set

    var densitySgText: String = "\u2014"
        private set

    /**
     * Reads the current samples of both devices, calculates ABV and the derived values,
     * then hands the export items to [onItems]. Returns whether a valid ABV is available.
     */
    suspend fun measure(
        context: Context,
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onItems: (List<MeasurementItem>) -> Unit
    ): Boolean {
        // Note that onStart fires only when isBusy is already set, since measure never sets isBusy
        // itself.
        if (isBusy.value) onStart()

        // Each device is asked for sampleSummary(false) separately for its value and its
        // temperature. If the device or its summary is missing, the cached field is used instead;
        // with no density meter ever connected, densityValue stays NaN.
        val densityDevice = findDevice(DeviceGroup.easydens)
        val hydrometerDevice = findDevice(DeviceGroup.smartref)
        val selectedDensity = densityDevice?.sampleSummary(false)?.value ?: densityValue
        val selectedDensityTemperature = densityDevice?.sampleSummary(false)?.temperature ?: densityTemperature
        val selectedRefract = hydrometerDevice?.sampleSummary(false)?.value ?: refractValue
        val selectedRefractTemperature = hydrometerDevice?.sampleSummary(false)?.temperature ?: refractTemperature
        // Stored back so that buildExportItems, and later calls made without a device, reuse these
        // readings.
        densityValue = selectedDensity
        densityTemperature = selectedDensityTemperature
        refractValue = selectedRefract
        refractTemperature = selectedRefractTemperature

        val twoDecimals = dataStoreRepository.useTwoDecimals.first()
        // The !! throws if the registry has no density unit for the current app.
        val densityConverted = UnitRegistry.getUnitForCalculation(ReadingsUnit.Density, JalreZoApp.currentApp)!!.fromRawValue(
            RawValue(densityValue, densityTemperature, SensorType.densitymeter),
            ConversionSettings()
        )
        val refractConverted = RefractiveIndexCalculationUnit().fromRawValue(
            RawValue(selectedRefract, selectedRefractTemperature, SensorType.zalveza),
            ConversionSettings()
        )
        // the density must be a valid reading between 0.7 and 1.2
        val isDensityPlausible = densityConverted != null &&
            densityConverted.unit == ReadingsUnit.Density &&
            !densityConverted.value.isNaN() &&
            !densityConverted.temperature.isNaN() &&
            0.7 <= densityConverted.value && densityConverted.value <= 1.2

        // The "—" placeholder written here is exactly what the check before the calculation looks
        // for.
        densityReading = densityConverted?.format(twoDecimals) ?: "\u2014"
        densityTemp = formatTemperature(context, selectedDensityTemperature)
        refractReading = refractConverted?.format(twoDecimals) ?: "\u2014"
        refractTemp = formatTemperature(context, selectedRefractTemperature)

        // With calculation switched off, the results are cleared to "—" and NaN, every binding is
        // refreshed, and the method returns false before onItems is called.
        val calculationEnabled = dataStoreRepository.calculationEnabled.first()
        if (!calculationEnabled) {
            abvText.set("\u2014")
            setPlato(Double.NaN)
            setPlatoAlt(Double.NaN)
            isCalculationEnabled.set(calculationEnabled)
            notifyChange()
            if (isBusy.value) onFinish()
            return false
        }

        // When the setting yields no method, measure returns false without clearing the results or
        // calling onItems.
        val method = dataStoreRepository.abvCalculationMethod.firstOrNull() ?: run {
            if (isBusy.value) onFinish()
            isCalculationEnabled.set(calculationEnabled)
            return false
        }

        // Any missing text or implausible density skips the calculation. For example, a density of
        // 0.65 fails the range check even when all four texts are present. The results are cleared
        // only while isBusy is true; otherwise the previous texts stay, and onItems is still
        // called below.
        if (listOf(densityReading, densityTemp, refractReading, refractTemp).contains("\u2014") || !isDensityPlausible) {
            if (isBusy.value) {
                onFinish()
                abvText.set("\u2014")
                setPlato(Double.NaN)
                setPlatoAlt(Double.NaN)
            }
        } else {
            // Every method call below takes the refract value and temperature first, then the
            // density value and temperature.
            val abvValue = method.abv(selectedRefract, selectedRefractTemperature, selectedDensity, selectedDensityTemperature)
            // ABV uses one or two decimals depending on the construction-time snapshot, while ABW
            // is always formatted with one decimal.
            abvText.set(
                if (abvValue.isNaN()) "\u2014"
                else NumberFormatter.formatWithDecimals(abvValue, if (useTwoDecimals) 2 else 1)
            )

            val abwValue = method.abw(selectedRefract, selectedRefractTemperature, selectedDensity, selectedDensityTemperature)
            abwText.set(if (abwValue.isNaN()) "\u2014" else NumberFormatter.formatWithDecimals(abwValue, 1))

            // Derived from the formatted text, so a NaN ABV becomes "—" and yields false.
            val hasAbv = abvText.value != "\u2014"
            isAbvValid.set(hasAbv)

            val energyServing = dataStoreRepository.energyServing.first()
            var energyUnit = dataStoreRepository.energyUnit.first()
            // Falls back to the app configuration's default energy unit when the setting is unset.
            if (energyUnit == null) {
                energyUnit = JalreZoApp.current().appConfig.energyUnit
            }

            // setPlato updates platoLiveValue here, and the attenuation step below depends on that
            // new value.
            setPlato(method.og(selectedRefract, selectedRefractTemperature, selectedDensity, selectedDensityTemperature))
            setPlatoAlt(method.realExtract(selectedRefract, selectedRefractTemperature, selectedDensity, selectedDensityTemperature))

            // Converts the original gravity back to a raw value so it can be compared with the
            // current density. A missing Plato unit gives a null raw value to
            // getAttenuationStringified.
            val platoUnit = UnitRegistry.getUnitForCalculation(ReadingsUnit.Plato, JalreZoApp.current())
            val originalGravityRaw = platoUnit?.toRawValue(platoLiveValue, selectedDensityTemperature, ConversionSettings())
            val densityRaw = RawValue(selectedDensity, selectedDensityTemperature, SensorType.densitymeter)
            attenuationText = getAttenuationStringified(originalGravityRaw, densityRaw, null, null)
            notifyPropertyChanged(20)

            // If either the serving or the unit is missing, energyText keeps whatever value it had
            // before.
            if (energyServing != null && energyUnit != null) {
                energyText = method.energyString(
                    selectedRefract,
                    selectedRefractTemperature,
                    selectedDensity,
                    selectedDensityTemperature,
                    energyServing,
                    energyUnit
                )
                notifyPropertyChanged(23)
            }

            // Re-expresses the density reading in °Plato and in SG2020 units for display, falling
            // back to "—" when no unit or conversion is available.
            val densityPlatoUnit = UnitRegistry.getUnitForCalculation(ReadingsUnit.Plato, JalreZoApp.current())
            densityPlatoText = densityPlatoUnit?.fromRawValue(densityRaw, ConversionSettings())?.format(twoDecimals) ?: "\u2014"
            notifyPropertyChanged(24)

            val sgUnit = UnitRegistry.getUnitForCalculation(ReadingsUnit.SG2020, JalreZoApp.current())
            densitySgText = sgUnit?.fromRawValue(
                RawValue(selectedDensity, selectedDensityTemperature, SensorType.densitymeter),
                ConversionSettings()
            )?.format(twoDecimals) ?: "\u2014"
            notifyPropertyChanged(25)

            // Requires a displayable ABV, so a run that produced only "—" leaves the first-run
            // flag untouched.
            if (isFirstRun && hasAbv) {
                isFirstRun = false
                dataStoreRepository.markFirstRunDone()
            }
            if (isBusy.value) onFinish()
        }

        // Reached from both the calculation branch and the skipped branch, so the items show
        // whatever texts are current, including cleared ones.
        onItems(buildExportItems(context))
        logRepository.log("ABV: ${abvText.value}", LogLevel.debug, "DorroRixViewModel", null)
        isCalculationEnabled.set(calculationEnabled)
        // hasValidAbv also requires isBusy, so this returns false after a successful calculation
        // made while not busy.
        return hasValidAbv()
    }

    /** Builds the items shown for the current measurement, depending on the selected calculation method. */
    suspend fun buildExportItems(context: Context): List<MeasurementItem> {
        // All settings are read once per call, so the items are consistent with one snapshot of
        // the settings.
        val twoDecimals = dataStoreRepository.useTwoDecimals.first()
        val conversionSettings = dataStoreRepository.conversionSettings.first()
        val energyUnit = dataStoreRepository.energyUnit.first()

        val attenuationItem = AttenuationItem(context, attenuationText)
        // The energy item is left out when no energy unit is set. Unlike measure, no fallback to
        // the app default is applied here.
        val energyItem: MeasurementItem? = when (energyUnit) {
            EnergyUnit.Kj -> EnergyKjItem(context, energyText)
            EnergyUnit.Kcal -> EnergyKcalItem(context, energyText)
            null -> null
        }
        val originalGravityItem = OriginalGravityItem(context, platoText, twoDecimals)
        val originalGravitySgItem = OriginalGravitySgItem(context, sgText, twoDecimals)
        val realExtractItem = RealExtractItem(context, platoAltText, twoDecimals)
        val realExtractSgItem = RealExtractSgItem(context, sgAltText, twoDecimals)
        val platoItem = PlatoItem(context, densityPlatoText)
        val specificGravityItem = SpecificGravityItem(context, densitySgText)

        val temperatureUnit = dataStoreRepository.temperatureUnit.first()
        val densityItem = DensityItem(context, densityReading, densityTemp, temperatureUnit)
        val refractiveIndexItem = RefractiveIndexItem(context, refractReading, refractTemp, false, temperatureUnit)

        // Unlike measure, this conversion uses the stored conversion settings and the user's
        // chosen density unit.
        val densityUnit = dataStoreRepository.densityUnit.first()
        val unitForCalculation = UnitRegistry.getUnitForCalculation(densityUnit, JalreZoApp.current())
        val convertedDensity = unitForCalculation?.fromRawValue(
            RawValue(densityValue, densityTemperature, SensorType.densitymeter),
            conversionSettings
        )
        val convertedDensityItem = ConvertedDensityItem(
            context,
            convertedDensity?.format(twoDecimals) ?: "\u2014",
            context.getString(densityUnit.getReadableUnit()),
            twoDecimals
        )

        // Always calculated, although only the wineMustWeight list includes its item.
        val wineTotalExtractGramsPerLiter = ABVCalculationMethod.wineMustWeight.wineTotalExtractGramsPerLiter(
            refractValue,
            refractTemperature,
            densityValue,
            densityTemperature
        )
        val totalExtractItem = TotalExtractItem(
            context,
            NumberFormatter.format(wineTotalExtractGramsPerLiter, ReadingsUnit.SugarConcentration, twoDecimals),
            twoDecimals
        )

        // A null method yields only the two raw-reading items. wineMustWeight yields up to six
        // items, and any other method up to ten; filterNotNull drops the energy item when no unit
        // is set.
        return when (calculationMethod.value) {
            null -> listOf(densityItem, refractiveIndexItem)
            ABVCalculationMethod.wineMustWeight -> listOf(
                attenuationItem, energyItem, convertedDensityItem, totalExtractItem, densityItem, refractiveIndexItem
            ).filterNotNull()
            else -> listOf(
                attenuationItem,
                energyItem,
                originalGravityItem,
                originalGravitySgItem,
                realExtractItem,
                realExtractSgItem,
                platoItem,
                specificGravityItem,
                densityItem,
                refractiveIndexItem
            ).filterNotNull()
        }
    }

    /**
     * Returns null when no device of the group is known to the manager.
     */
    fun findDevice(deviceGroup: DeviceGroup): BaseBluetoothDevice? {
        return bluetoothDeviceManager.getDevice(deviceGroup)
    }

    /**
     * Both conditions must hold: a displayable ABV text and isBusy set.
     */
    fun hasValidAbv(): Boolean {
        return abvText.value != "\u2014" && isBusy.value
    }

    /**
     * Blocks the calling thread twice to read the temperature unit and the formatting flag, then
     * fills the string resource with the number and the unit's symbol.
     */
    fun formatTemperature(context: Context, value: Double): String {
        val unit = runBlocking { dataStoreRepository.temperatureUnit.first() }
        val temperatureString = unit.temperatureStringified(
            value,
            runBlocking { dataStoreRepository.isFormatted.first() },
            unit
        )
        return context.getString(
            R.string.at_temperature_value_and_unit,
            temperatureString,
            unit.unit(context)
        )
    }

    /**
     * Does not run measure itself. It calls onStart and then reports what hasValidAbv answers at
     * that moment, inside viewModelScope.
     */
    fun launchMeasure(
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        viewModelScope.launch {
            onStart()
            if (hasValidAbv()) onSuccess() else onError()
        }
    }

    /** Updates the original gravity in °Plato and its specific gravity. */
    fun setPlato(plato: Double) {
        // Passing NaN, as measure does when clearing, turns the value and both texts into their
        // formatted NaN form.
        platoLiveValue = plato
        platoText = NumberFormatter.format(plato, ReadingsUnit.Plato, useTwoDecimals)
        notifyPropertyChanged(26)
        // The specific gravity is derived from the same °Plato value and uses the same decimal
        // snapshot.
        sgText = NumberFormatter.format(
            `MethodsWrapper$Helpers$Generic$Plato`.platoToSpecificGravity(plato),
            ReadingsUnit.SG2020,
            useTwoDecimals
        )
        notifyPropertyChanged(27)
        notifyPropertyChanged(28)
    }

    /** Updates the real extract in °Plato and its specific gravity. */
    fun setPlatoAlt(plato: Double) {
        // Mirrors setPlato for the real extract, updating platoAltValue, platoAltText and
        // sgAltText.
        platoAltValue = plato
        platoAltText = NumberFormatter.format(plato, ReadingsUnit.Plato, useTwoDecimals)
        notifyPropertyChanged(30)
        sgAltText = NumberFormatter.format(
            `MethodsWrapper$Helpers$Generic$Plato`.platoToSpecificGravity(plato),
            ReadingsUnit.SG2020,
            useTwoDecimals
        )
        notifyPropertyChanged(31)
        notifyPropertyChanged(29)
    }

    /**
     * Returns silently when either device is missing. The callback runs in viewModelScope, so it
     * is cancelled together with the ViewModel.
     */
    fun startMeasurement(callback: MeasurementCallback) {
        val density = findDevice(DeviceGroup.easydens) ?: return
        val hydrometer = findDevice(DeviceGroup.smartref) ?: return
        viewModelScope.launch {
            callback.onDevicesReady(density, hydrometer)
        }
    }
}
