package app.bluetooth.connection

import android.content.Context
import android.util.Log
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.state2.BaseViewModel
import app.bluetooth.devices.BluetoothDeviceManager
import app.bluetooth.connect.ConnectUseCase
import app.bluetooth.connect.ScanSession
import app.core.AppContextHolder
import app.data.dao.LogRepository
import app.data.dao.SyncableDao
import app.data.repository.ProjectDataRepositoryImpl
import app.feed.FeedDetailUseCase
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import app.ui.compose.SubscriptionRepository
import app.bluetooth.serializers.MeasurementOutcome
import app.bluetooth.serializers.SerializerLevel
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
import conversion.ConversionBuilder
import conversion.ConversionParameters
import conversion.WortAlcoholCorrectionParameters
import kotlinx.coroutines.launch
import pd.n
import pd.x
import app.common2.ObservableBool
import app.common2.ObservableValue

class MeasurementViewModel(
    val dataStoreRepository: SettingsRepository,
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger,
    subscriptionRepository: SubscriptionRepository,
    feedDetailUseCase: FeedDetailUseCase,
    val projectRepository: SyncableDao,
    val projectDataRepository: ProjectDataRepositoryImpl,
    val bluetoothDeviceManager: BluetoothDeviceManager,
    val scanSession: ScanSession,
    val connectUseCase: ConnectUseCase,
) : BaseViewModel() {

    var primaryValue: Double? = null
    var secondaryValue: Double? = null
    var deviceType: DeviceType? = null
    var isStarted: Boolean = false

    val isLoading = ObservableBool(false)
    val isMeasuring = ObservableBool(false)
    val isRunning = ObservableBool(false)
    val currentValueText = ObservableValue("--")
    val isZalraNexUsedTableVis = ObservableValue(false)
    val currentValueUnitOfTemperature = ObservableValue("\u00b0C")
    val currentValue = ObservableValue("--")
    val currentValueUnit = ObservableValue("--")
    val isZalvezaTableVis = ObservableValue("--")
    val resultValue = ObservableValue("--")
    val isContinuousModeTableVis = ObservableValue(false)
    val warningMessage = ObservableValue("")
    val warningVisibility = ObservableBool(true)
    val resultVisibility = ObservableBool(ABVCalculationMethod.availableAbvMethods().isNotEmpty())
    val isResultValid = ObservableBool(false)
    val primaryLiveData = dataStoreRepository.isSelectedFlow.asLiveData(getIo())
    val settingsLiveData = feedDetailUseCase(Unit).x { }.asLiveData(getIo())
    val subscriptionLiveData = subscriptionRepository.uiState.asLiveData(getIo())

    /**
     * Averaging applies only in continuous mode, when the readings unit requires it for this
     * device type, and when the selected setting is on; any failed check returns false.
     */
    suspend fun isAveragingRequired(deviceGroup: DeviceGroup): Boolean {
        val measurementMode = dataStoreRepository.measurementModeFlow.n()
        if (measurementMode != MeasurementMode.continuous) {
            return false
        }

        // Refractometers keep their readings unit under a different setting, so the unit comes
        // from another flow here.
        val readingsUnit = if (deviceGroup.measureType != MeasureType.zalveza) {
            dataStoreRepository.pageFlow.n()
        } else {
            dataStoreRepository.sortFlow.n()
        }

        val shouldAverageMeasurements = readingsUnit.averageMeasurementsInContinuousHighResMode(deviceGroup.deviceType)
        if (!shouldAverageMeasurements) {
            return false
        }

        return dataStoreRepository.isSelectedFlow.n()
    }

    fun collectMeasurements(
        group: DeviceGroup,
        onDisconnect: () -> Unit,
        onTiltInProgress: () -> Unit,
        onTiltFlipDown: () -> Unit,
        onTiltFlipUp: () -> Unit,
        blacklistCheckComplete: () -> Unit,
        onUpdateComplete: (Boolean) -> Unit,
    ) {
        // The job runs in viewModelScope, so collection is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            CollectMeasurementsJob(
                this@MeasurementViewModel,
                group,
                onUpdateComplete,
                blacklistCheckComplete,
                onDisconnect,
                onTiltFlipDown,
                onTiltFlipUp,
                onTiltInProgress
            )
        }
    }

    fun disconnectDevice(deviceGroup: DeviceGroup) {
        viewModelScope.launch {
            DisconnectDeviceCoroutine(
                viewModel = this@MeasurementViewModel,
                deviceGroup = deviceGroup
            )
        }
    }

    fun checkBlacklist(
        deviceGroup: DeviceGroup,
        onUpdateComplete: (Boolean) -> Unit,
        onCheckComplete: (Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            BlacklistCheckJob(
                viewModel = this@MeasurementViewModel,
                deviceGroup = deviceGroup,
                onUpdateComplete = onUpdateComplete,
                onCheckComplete = onCheckComplete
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
                logLevel = LogLevel.error,
                caller = "MeasurementViewModel"
            )
            return
        }

        // Refractometers store their readings unit under a separate setting, so the unit is read
        // from a different flow than for other devices.
        val readingsUnitTableVisibility =
            if (deviceGroup.measureType == MeasureType.zalveza) {
                dataStoreRepository.sortFlow.n()
            } else {
                dataStoreRepository.pageFlow.n()
            }

        val isAlcoholConversionActive = dataStoreRepository.readingsUnitFlow.n()
        val isAlcoByVolumeUsed = dataStoreRepository.isSelectedFlow.n()
        val isZalraNexUsed = dataStoreRepository.isEnabledFlow.n()
        val zalvezaCorrection = dataStoreRepository.zalvezaCorrectionFlow.n()
        val zalraNexFactor = dataStoreRepository.referenceTemperatureFlow.n()
        val alcoholCorrectionFactor = dataStoreRepository.sampleTemperatureFlow.n()
        val rawValue = dataStoreRepository.getReadingsFlow(readingsUnitTableVisibility).n()
        val temperatureUnit = dataStoreRepository.temperatureUnitFlow.n()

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

        val primaryResult = ConversionBuilder(
            readingsUnit = readingsUnitTableVisibility,
            methodLibFlavour = JalreZoApp.current().methodLibFlavour
        ).createFormatter()
            .withValue(actualRawValue1)
            .andTemperature(actualTemperatureValue)
            .fromMeasureType(measureType.methodLibType)
            .buildRawValue()
            .apply {
                // Wort correction parameters are built only when both the factor and the
                // correction method are present; otherwise null is passed and the conversion runs
                // uncorrected.
                val params = run {
                    val method = zalvezaCorrection.method
                    if (zalraNexFactor == null) {
                        // Logging is skipped when no application context exists, so this path also
                        // works where the holder was never set.
                        if (AppContextHolder.instance != null) {
                            Log.d(
                                "WortAlcoholCorrectionBuilder",
                                "Error whilst building WortAlcoholCorrection parameters: wort correction factor must be set!"
                            )
                        }
                        null
                    } else if (method != null) {
                        WortAlcoholCorrectionParameters(null, method, zalraNexFactor)
                    } else {
                        if (AppContextHolder.instance != null) {
                            Log.d(
                                "WortAlcoholCorrectionBuilder",
                                "Error whilst building WortAlcoholCorrection parameters: alcohol correction factor must be set!"
                            )
                        }
                        null
                    }
                }

                val alcoholCorrectionFactorDouble = alcoholCorrectionFactor?.toDouble()

                conversionParameters = ConversionParameters(
                    alcoholCorrectionFactor = alcoholCorrectionFactorDouble,
                    valueDouble = rawValue.toDouble(),
                    zalraNexParameters = params
                )
            }
            .build()

        val displayResult = primaryResult?.formatValue(
            isAlcoByVolumeUsed = isAlcoByVolumeUsed
        ) ?: "—"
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
                        !readingsUnitTableVisibility.temperatureRange(measureType.methodLibType)
                            .contains(temperatureValue)
                currentValueText.value = temperatureUnit.temperatureStringified(
                    actualTemperatureValue = temperatureValue,
                    isZalraNexUsed = isZalraNexUsed,
                    degUnit = temperatureUnit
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
            val secondaryResult = ConversionBuilder(
                readingsUnit = isAlcoholConversionActive,
                methodLibFlavour = JalreZoApp.current().methodLibFlavour
            ).createFormatter()
                .withValue(actualRawValue1)
                .andTemperature(actualTemperatureValue)
                .fromMeasureType(measureType.methodLibType)
                .buildRawValue()
                .apply {
                    // This repeats the primary conversion's parameter logic so both rows use the
                    // same correction settings; a change to one block must be made in the other
                    // too.
                    val params2 = run {
                        val method = zalvezaCorrection.method
                        if (zalraNexFactor == null) {
                            if (AppContextHolder.instance != null) {
                                Log.d(
                                    "WortAlcoholCorrectionBuilder",
                                    "Error whilst building WortAlcoholCorrection parameters: wort correction factor must be set!"
                                )
                            }
                            null
                        } else if (method != null) {
                            WortAlcoholCorrectionParameters(null, method, zalraNexFactor)
                        } else {
                            if (AppContextHolder.instance != null) {
                                Log.d(
                                    "WortAlcoholCorrectionBuilder",
                                    "Error whilst building WortAlcoholCorrection parameters: alcohol correction factor must be set!"
                                )
                            }
                            null
                        }
                    }

                    val alcoholCorrectionFactorDouble = alcoholCorrectionFactor?.toDouble()

                    conversionParameters = ConversionParameters(
                        alcoholCorrectionFactor = alcoholCorrectionFactorDouble,
                        valueDouble = rawValue.toDouble(),
                        zalraNexParameters = params2
                    )
                }
                .build()
            currentValueText.value = secondaryResult?.formatValue(
                isAlcoByVolumeUsed = isAlcoByVolumeUsed
            ) ?: "—"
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
                AppContextHolder.appContext().getString(readingsUnitTableVisibility.getReadableUnit())
            }, temperature: ${currentValueText.value}",
            logLevel = LogLevel.debug,
            caller = "MeasurementViewModel",
            deviceType = deviceType
        )
    }

    suspend fun runMeasurement(
        actual: MeasurementOutcome,
        deviceGroup: DeviceGroup,
        context: Context,
        onUnsupportedReading: () -> Unit,
        onUpdateComplete: (isMeasurementUnreadable: Boolean, isTemperatureOutOfRange: Boolean) -> Unit,
    ) {
        // Success and Failure both redraw the screen with a NaN raw value; they differ only in the
        // temperature, which is null on Success and NaN on Failure.
        when (actual) {
            MeasurementOutcome.Success -> {
                updateMeasurementDisplay(
                    measurementValues = MeasurementValues(
                        raw = Double.NaN,
                        temperature = null
                    ),
                    deviceGroup = deviceGroup,
                    context = context,
                    onUnsupportedReading = onUnsupportedReading,
                    onUpdateComplete = onUpdateComplete
                )
            }

            MeasurementOutcome.Failure -> {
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
            }

            else -> {
                // Other outcomes leave the display unchanged; an extra error is logged only when
                // the severity is at or below the serializer threshold.
                when {
                    actual.severity <= SerializerLevel.severity -> {
                        logRepository.log(
                            message = "Serious error during $deviceGroup measurement: $actual",
                            logLevel = LogLevel.error,
                            caller = "MeasurementViewModel"
                        )
                    }
                }
            }
        }

        // This log runs for every outcome, including Success and Failure, after the branch above.
        logRepository.log(
            message = "Measure screen received SmartBaceError during " +
                    "$deviceGroup measurement: $actual",
            logLevel = LogLevel.error,
            caller = "MeasurementViewModel"
        )
    }
}
