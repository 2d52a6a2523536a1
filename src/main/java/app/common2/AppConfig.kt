package app.common2

import app.measurement.ProgressRange
import appconfig.DisplayUnit
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

/**
 * Per-app settings with defaults, built once per flavour in JalreZoApp. The reading units, the two
 * subscription ids, the default measurement method and project style and the three recording /
 * display lists have to be passed in. The free ABV limit allows 20 measurements per window. The window is 30 *
 * 24 * 3600000 = 2,592,000,000 ms, which is larger than Int.MAX_VALUE, so the field must stay
 * Long. defaultTemperatureUnit is private, so callers outside the class cannot read it.
 * energyMethod and energyUnit default to null, independently of supportsCalories.
 */
data class AppConfig(
    val availableReadingsUnits: List<ReadingsUnit>,
    val defaultReadingsUnit: ReadingsUnit,

    val availableFermentations: List<FermentationEnum> = emptyList(),
    val defaultFermentation: FermentationEnum? = null,
    val abvMethodInfoLink: String? = null,

    val availableAlcoholCorrectionMethods: List<ZalvezaCorrection> = emptyList(),
    val defaultAlcoholCorrectionMethod: ZalvezaCorrection = ZalvezaCorrection.BeerStandard,
    val alcoholCorrectionLink: String? = null,

    val supportsZalraNex: Boolean = false,
    val connectableDeviceTypes: List<MeasureType> = MeasureType.entries,
    val showSmartRefBadge: Boolean = false,

    // iap
    val premiumYearlySubscriptionIdentifier: String,
    val premiumMonthlySubscriptionIdentifier: String,
    val dma35AdBuyNowLink: String = "https://www.lab-instruments.example/next-step-dma-35",
    val zalraNexFactor: Double? = null,

    val standardAlpha: Double? = 0.00033,

    val numAlphaDigits: Int = 6,
    val allowedFreeABVMeasurements: Int = 20, // limit for non-subscribed users
    val allowedFreeABVMeasurementsIntervalMs: Long = 30L * 24 * 3600000, // interval (30 days) for the limit
    val easyDens1HeartbeatTimeInterval: Long = 2000,

    val defaultMeasurementMethod: MeasureType,

    val defaultProjectStyle: String,

    val availableRecordingLabels: List<RecordingLabel.DefaultType>,
    val availableRecordingCustomValues: List<RecordingCustomValueDefaultType>,
    val availableDisplayUnits: List<DisplayUnit>,
    val availableInstrumentTypes: List<InstrumentType> = emptyList(),

    private val defaultTemperatureUnit: TemperatureUnit = TemperatureUnit.celsius,

    val defaultPressureUnit: PressureUnit? = null,
    val defaultColorUnit: ColorUnit? = null,

    val maxFreeCustomValues: Int = 2,
    val maxCustomValues: Int = 10,

    val supportsCalories: Boolean = false,

    // defaults
    val ibuBitternessDefault: Int? = null,
    val progressRange: ProgressRange = ProgressRange(0, 125, 0),

    val availableTools: Set<Tool<*, *>> = emptySet(),

    val availableApplicationTypes: Set<ApplicationType> = emptySet(),

    val defaultOxfordBarMode: BeerEnergyMode? = null,
    val defaultBeerEnergyUnit: EnergyUnit? = null,
    /** The timeframes (minutes) of constant tracking by a Wi-Fi hydrometer; no flavour sets any here. */
    val constantFlowTrackingTimeframeInMinutes: List<Int> = emptyList(),
) {
    val supportedReadingsUnits: List<ReadingsUnit> get() = availableReadingsUnits
    val measurementMethod: MeasureType get() = defaultMeasurementMethod
    val energyMethod: BeerEnergyMode? get() = defaultOxfordBarMode
    val energyUnit: EnergyUnit? get() = defaultBeerEnergyUnit
    /** The ZalraNex factor the default alcohol correction uses (null: none). */
    val alcoholCorrectionFactor: Double? get() = zalraNexFactor
    /** The temperature coefficient (alpha) default conversions use. */
    val conversionReferenceValue: Double? get() = standardAlpha
    /** The custom values the app itself offers; these cannot be deleted. */
    val navigationCustomValues: List<RecordingCustomValueDefaultType> get() = availableRecordingCustomValues
}
