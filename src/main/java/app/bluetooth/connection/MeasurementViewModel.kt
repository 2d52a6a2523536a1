package app.bluetooth.connection

import android.content.Context
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.state2.BaseViewModel
import app.bluetooth.devices.BluetoothDeviceManager
import app.bluetooth.connect.ConnectUseCase
import app.bluetooth.connect.ScanSession
import app.bluetooth.connect.ScannedDevice
import app.devices.blacklist.BlacklistingInfo
import app.brewing.project.Project
import app.data.dao.LogRepository
import app.data.dao.SyncableDao
import app.data.repository.ProjectDataRepositoryImpl
import app.measurement.units.UnitRegistry
import app.ui.devices.OperationResult
import app.settings.error.ErrorInfo
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import app.ui.compose.SubscriptionRepository
import com.jalrezo.masterapp.bluetooth.models.MeasurementValues
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.extensions.averageMeasurementsInContinuousHighResMode
import com.jalrezo.masterapp.extensions.getMeasureScreenStringPair
import com.jalrezo.masterapp.extensions.getReadableUnit
import com.jalrezo.masterapp.extensions.getSupportedMeasureType
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters
import conversion.RawValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The screen's observables, read and written as values.
@Suppress("UNCHECKED_CAST")
private var <T> ObservableField<T>.value: T get() = get() as T; set(v) = set(v)
private var ObservableBoolean.value: Boolean get() = get(); set(v) = set(v)

class MeasurementViewModel(
    val dataStoreRepository: SettingsRepository,
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger,
    subscriptionRepository: SubscriptionRepository,
    feedDetailUseCase: FeedDetailUseCase,
    val projectRepository: SyncableDao,
    // The readings of the projects (SaveDeviceMeasurementJob stores a reading through it).
    val projectDataRepository: ProjectDataRepositoryImpl,
    val bluetoothDeviceManager: BluetoothDeviceManager,
    val scanSession: ScanSession,
    val connectUseCase: ConnectUseCase,
) : BaseViewModel() {

    var primaryValue: Double? = null
    var secondaryValue: Double? = null
    var deviceType: DeviceType? = null
    var isStarted: Boolean = false

    val isLoading = ObservableBoolean(false)
    val isMeasuring = ObservableBoolean(false)
    val isRunning = ObservableBoolean(false)
    val isContinuousMeasuring = ObservableBoolean(false)
    // The measure line's states (MeasurementResultBinding): a measurement has started, and the
    // line or the value is being animated.
    val measurementStarted = ObservableBoolean(false)
    val measurementAnimationRunning = ObservableBoolean(false)
    val valueAnimationRunning = ObservableBoolean(false)
    val messageDisplay = ObservableField("")
    val currentValueText = ObservableField("--")
    val isZalraNexUsedTableVis = ObservableField(false)
    val currentValueUnitOfTemperature = ObservableField("\u00b0C")
    val currentValue = ObservableField("--")
    val currentValueUnit = ObservableField("--")
    val isZalvezaTableVis = ObservableField("--")
    val resultValue = ObservableField("--")
    val isContinuousModeTableVis = ObservableField(false)
    val warningMessage = ObservableField("")
    val warningVisibility = ObservableBoolean(true)
    val resultVisibility = ObservableBoolean(ABVCalculationMethod.availableValues().isNotEmpty())
    val isResultValid = ObservableBoolean(false)
    val primaryLiveData = dataStoreRepository.higherResolutionFlow.asLiveData(io)
    val settingsLiveData = feedDetailUseCase(Unit).asLiveData(io)
    val subscriptionLiveData = subscriptionRepository.uiState.asLiveData(io)

    /** The running measurement (StartMeasurementJob), cancelled when it is stopped. */
    var measurementJob: Job? = null

    /** The device's stop (disconnectDevice); the next measurement starts once it is done, or its late steps would stop that one. */
    var stopJob: Job? = null

    /** The readings unit of the group: the refractometer's own for SmartRef, else the densitymeter's. */
    suspend fun readingsUnit(deviceGroup: DeviceGroup): ReadingsUnit =
        (if (deviceGroup.measureType == MeasureType.zalveza) dataStoreRepository.zalvezaReadingsUnitFlow
        else dataStoreRepository.densitymeterReadingsUnitFlow).first() ?: dataStoreRepository.readingsUnitFlow.first()

    /** The value of a reading in [unit] as text, null where the unit has no value for it. */
    suspend fun convert(unit: ReadingsUnit, raw: Double, temperature: Double, measureType: MeasureType, showExtraDigit: Boolean): String? =
        UnitRegistry.getUnitForCalculation(unit, JalreZoApp.currentApp)
            ?.fromRawValue(RawValue(raw, temperature, measureType.getMethodLibType()), dataStoreRepository.conversionParameters.first())
            ?.formatValue(showExtraDigit)

    /**
     * Averaging applies only in continuous mode, when the readings unit requires it for this
     * device type, and when the selected setting is on; any failed check returns false.
     */
    suspend fun isAveragingRequired(deviceGroup: DeviceGroup): Boolean {
        val measurementMode = dataStoreRepository.measurementModeFlow.first()
        if (measurementMode != MeasurementMode.continuous) {
            return false
        }

        // Refractometers keep their readings unit under a different setting, so the unit comes
        // from another flow here.
        val readingsUnit = readingsUnit(deviceGroup)

        val shouldAverageMeasurements = readingsUnit.averageMeasurementsInContinuousHighResMode(deviceGroup.deviceType)
        if (!shouldAverageMeasurements) {
            return false
        }

        return dataStoreRepository.higherResolutionFlow.first()
    }

    fun disconnectDevice(deviceGroup: DeviceGroup) {
        stopJob = viewModelScope.launch {
            disconnectDeviceCoroutine(
                method = this@MeasurementViewModel,
                deviceGroup = deviceGroup
            )
        }
    }

    /**
     * Stores the latest raw and temperature readings, fills both display rows and their units,
     * then reports the outcome through exactly one of the two callbacks, unless the device type
     * has no measure type.
     */
    suspend fun updateMeasurementDisplay(
        measurementValues: MeasurementValues?,
        deviceGroup: DeviceGroup,
        context: Context,
        onUnsupportedReading: () -> Unit,
        onUpdateComplete: (isMeasurementUnreadable: Boolean, isTemperatureOutOfRange: Boolean) -> Unit,
    ) {
        primaryValue = measurementValues?.raw
        secondaryValue = measurementValues?.temperature

        // NaN stands in for a missing reading so the conversion builder always receives a Double;
        // a null raw or temperature therefore yields a NaN input rather than an exception.
        val actualRawValue1 = primaryValue ?: Double.NaN
        val actualTemperatureValue = secondaryValue ?: Double.NaN

        // Any group other than the SMARTREF1 group is handled as ED2, and the chosen type is also
        // stored in the property for later use.
        val deviceType = if (deviceGroup == DeviceType.SMARTREF1.deviceGroup) {
            DeviceType.SMARTREF1
        } else {
            DeviceType.ED2
        }.also {
            this.deviceType = it
        }

        // Without a measure type no conversion is possible, so the update stops here and neither
        // callback is called.
        val measureType = deviceType.measureType ?: run {
            logRepository.log(
                message = "Device type $deviceType has no measure type defined.",
                level = LogLevel.error,
                module = "MeasurementViewModel"
            )
            return
        }

        // Refractometers store their readings unit under a separate setting, so the unit is read
        // from a different flow than for other devices.
        val readingsUnitTableVisibility = readingsUnit(deviceGroup)

        val isAlcoholConversionActive = dataStoreRepository.secondaryReadingsUnitFlow.first()
        val isAlcoByVolumeUsed = dataStoreRepository.higherResolutionFlow.first()
        val isZalraNexUsed = dataStoreRepository.detailedMeasurementFlow.first()
        val temperatureUnit = dataStoreRepository.temperatureUnitFlow.first()

        val currentValueStringPair = readingsUnitTableVisibility.getMeasureScreenStringPair()

        currentValue.value = context.getString(currentValueStringPair.first)

        val currentValueUnitResourceId = currentValueStringPair.second
        val newUnitOfMeasurement = currentValueUnitResourceId?.run { context.getString(this) }
        // A unit string hides the warning; when the readings unit has no unit resource, the unit
        // label is cleared and the warning shown instead.
        if (newUnitOfMeasurement != null) {
            warningVisibility.value = false
            currentValueUnit.value = newUnitOfMeasurement
        } else {
            warningVisibility.value = true
            currentValueUnit.value = ""
        }

        // The labels are pushed before the conversions run so the screen updates even if a later
        // step returns early or takes time.
        notifyChange()

        val displayResult = convert(readingsUnitTableVisibility, actualRawValue1, actualTemperatureValue, measureType, isAlcoByVolumeUsed) ?: "—"
        resultValue.value = displayResult

        isContinuousModeTableVis.value = true

        // Without a secondary readings unit, the second row shows the temperature
        val step1 = if (isAlcoholConversionActive == null) {
            // This branch runs only when no secondary readings unit is set, so the second row
            // shows temperature and its unit instead of a converted value.
            val temperatureValue = secondaryValue
            val isOutOfRange = if (temperatureValue != null) {
                val isTemperatureValueValid =
                    (measurementValues != null) && (measurementValues.temperature != null) && !measurementValues.temperature.isNaN()
                // Out-of-range is reported only for a real temperature: a null or NaN reading is
                // never flagged, so a missing sensor value does not raise the temperature warning.
                val outOfRange = isTemperatureValueValid &&
                        !readingsUnitTableVisibility.temperatureRange(measureType.getMethodLibType())
                            .contains(temperatureValue)
                currentValueText.value = temperatureUnit.temperatureStringified(
                    temperature = temperatureValue,
                    isDetailedMeasurement = isZalraNexUsed,
                    current = temperatureUnit
                )
                outOfRange
            } else {
                currentValueText.value = "—"
                false
            }
            isZalraNexUsedTableVis.value = false
            currentValueUnitOfTemperature.value = temperatureUnit.unit(context)
            isOutOfRange
        } else {
            false
        }

        if (isAlcoholConversionActive != null) {
            currentValueText.value = convert(isAlcoholConversionActive, actualRawValue1, actualTemperatureValue, measureType, isAlcoByVolumeUsed) ?: "—"
            isZalraNexUsedTableVis.value = true
            val secondaryStringPair = isAlcoholConversionActive.getMeasureScreenStringPair()
            currentValueUnitOfTemperature.value = context.getString(secondaryStringPair.first)
            isZalvezaTableVis.value =
                secondaryStringPair.second?.let { context.getString(it) }.orEmpty()
        } else {
            isZalvezaTableVis.value = ""
        }

        // The result is valid only when both rows hold a value; the dash is the shared placeholder
        // for a failed or absent conversion in either row.
        isResultValid.value =
            resultValue.value != "—"
                    && currentValueText.value != "—"

        // Unreadable means the device sent a real raw number but a conversion still produced the
        // dash; a NaN or absent raw value is treated as no reading, not as unreadable.
        val isMeasurementUnreadable =
            ((measurementValues != null) && (measurementValues.raw != null) && !measurementValues.raw.isNaN())
                    && (resultValue.value.contains("—")
                    || currentValueText.value.contains("—"))

        // When the readings unit does not support this device's measure type, only the unsupported
        // callback runs and the readable/out-of-range result is not reported.
        if (!readingsUnitTableVisibility.getSupportedMeasureType().contains(deviceGroup.measureType)) {
            onUnsupportedReading()
        } else {
            onUpdateComplete(
                isMeasurementUnreadable,
                step1
            )
        }

        notifyChange()

        logRepository.log(
            message = "Shown Measurement Value: ${resultValue.value}, unit: ${
                context.getString(readingsUnitTableVisibility.getReadableUnit())
            }, temperature: ${currentValueText.value}",
            level = LogLevel.debug,
            module = "MeasurementViewModel",
            type = deviceType
        )
    }

    /** A failed connect during a measurement: the screen is redrawn with no reading. */
    suspend fun runMeasurement(
        actual: Throwable,
        deviceGroup: DeviceGroup,
        context: Context,
        onUnsupportedReading: () -> Unit,
        onUpdateComplete: (isMeasurementUnreadable: Boolean, isTemperatureOutOfRange: Boolean) -> Unit,
    ) {
        updateMeasurementDisplay(
            measurementValues = MeasurementValues(
                raw = Double.NaN,
                temperature = Double.NaN
            ),
            deviceGroup = deviceGroup,
            context = context,
            onUnsupportedReading = onUnsupportedReading,
            onUpdateComplete = onUpdateComplete
        )
        logRepository.log(
            message = "Measure screen received error during " +
                    "$deviceGroup measurement: $actual",
            level = LogLevel.error,
            module = "MeasurementViewModel"
        )
    }

    /** The project a reading is saved to (the measure root's "projectId" result). */
    var projectId: java.util.UUID? = null

    /** The outcome of each saveMeasurement, shown by the measure screen once: a page view made anew does not get the last one again. */
    val saveResult = object : androidx.lifecycle.MediatorLiveData<OperationResult>() {
        var pending = false
        override fun setValue(value: OperationResult?) { pending = true; super.setValue(value) }
        override fun observe(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in OperationResult>) =
            super.observe(owner) { if (pending) { pending = false; observer.onChanged(it) } }
    }

    /** Starts a measurement on the group's connected device; its readings update the screen. */
    fun startMeasurement(
        group: DeviceGroup,
        onFinished: () -> Unit,
        context: Context,
        onUnsupportedReading: () -> Unit,
        onUpdateComplete: (isMeasurementUnreadable: Boolean, isTemperatureOutOfRange: Boolean) -> Unit,
    ) {
        val device = bluetoothDeviceManager.findDeviceByGroup(group) ?: return
        deviceType = device.deviceType
        measurementJob?.cancel()
        val stop = stopJob
        measurementJob = viewModelScope.launch { stop?.join(); StartMeasurementJob(device, onFinished, this@MeasurementViewModel, group, context, onUnsupportedReading, onUpdateComplete)(this) }
    }

    /** The readings of a continuous measurement, watched again when the screen comes back. */
    fun startValuesMonitoring(
        group: DeviceGroup,
        context: Context,
        onUnsupportedReading: () -> Unit,
        onUpdateComplete: (isMeasurementUnreadable: Boolean, isTemperatureOutOfRange: Boolean) -> Unit,
    ) {
        if (isLoading.get() && measurementJob?.isActive != true) startMeasurement(group, {}, context, onUnsupportedReading, onUpdateComplete)
    }

    /** Ends the group's measurement: the device stops sending and the screen stops loading. */
    fun startMeasuring(group: DeviceGroup) {
        measurementJob?.cancel()
        measurementJob = null
        isLoading.set(false)
        disconnectDevice(group)
    }

    /** The scan and connect of the group's device (CollectMeasurementsJob), while it runs. */
    var connectJob: Job? = null

    /**
     * The group's device as the page opens or is tapped: a known device is found (connected or
     * still connecting); without one a scan for the group connects the one device found
     * (CollectMeasurementsJob). Bluetooth off ends in [onBluetoothOff], several found in
     * [onSeveralFound], a device in bootloader mode in [onBootloader], missing permissions, none found
     * or a failed connect in [onError]; [onCompleted] ends every attempt.
     */
    fun measureWithCallbacks(
        group: DeviceGroup,
        onConnected: () -> Unit,
        onDisconnected: () -> Unit,
        onFound: () -> Unit,
        onNewDevice: () -> Unit,
        onError: () -> Unit,
        onCompleted: (ErrorInfo?) -> Unit,
        onBluetoothOff: () -> Unit = onError,
        onSeveralFound: () -> Unit = onError,
        onBootloader: () -> Unit = onError,
    ) {
        val device = bluetoothDeviceManager.findDeviceByGroup(group)
        if (device == null) {
            // A second tap while the scan runs joins it.
            if (connectJob?.isActive == true) return
            val failed = { onError(); onCompleted(null) }
            val connected = {
                deviceType = bluetoothDeviceManager.findDeviceByGroup(group)?.deviceType
                onConnected()
                onCompleted(null)
            }
            val ended = { then: () -> Unit -> { then(); onCompleted(null) } }
            connectJob = viewModelScope.launch(block = CollectMeasurementsJob(this, group, ended(onBluetoothOff), { failed() }, failed, connected, ended(onBootloader), ended(onSeveralFound)))
            return
        }
        deviceType = device.deviceType
        if (device.connected) onConnected() else onFound()
        onCompleted(null)
    }

    /** Connects [device], the one a scan found (ScanCollectJob): connected, in bootloader mode or failed. */
    suspend fun startMeasuring(device: Any?, onFailure: () -> Unit, onEmpty: () -> Unit, onSuccess: () -> Unit) =
        ScanCollectJob(this, device as ScannedDevice, onFailure, onEmpty, onSuccess).invoke()

    /**
     * After a connect: a newer firmware for the group's device opens its update ([onFirmwareFound],
     * with the address), else a blacklisted or warned serial number its dialog ([onBlacklisted]).
     */
    fun checkBlacklist(
        deviceGroup: DeviceGroup,
        onFirmwareFound: (String) -> Unit,
        onBlacklisted: (BlacklistingInfo) -> Unit,
    ) {
        viewModelScope.launch {
            BlacklistCheckJob(this@MeasurementViewModel, deviceGroup, onFirmwareFound, onBlacklisted).invoke()
        }
    }

    /** Runs the group's device operation (the zero adjustment) and reports its error code. */
    fun performDeviceOperation(group: DeviceGroup, force: Boolean, onStatus: (DeviceGroup, ErrorInfo?) -> Unit) {
        viewModelScope.launch { deviceOperationCoroutine(this@MeasurementViewModel, group, force, onStatus) }
    }

    /** Saves the shown reading into the selected project; without one the screen asks for a project. */
    fun saveMeasurement(group: DeviceGroup) {
        val id = projectId ?: return saveResult.setValue(OperationResult.error<Any>(ScanTimeoutException()))
        val type = deviceType ?: group.deviceType
        val source = liveData(block = SaveDeviceMeasurementJob(this, type, id))
        saveResult.addSource(source) { saveResult.value = it }
    }
}
