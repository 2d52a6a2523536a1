package app.common2

import app.measurement.ProgressRange
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

/**
 * Per-app settings with defaults. Only the two reading-unit fields, the two in-app purchase
 * product ids, defaultBatchType, defaultProjectStyleIcon and the three recording/display lists
 * have to be passed in. The free ABV limit allows 20 measurements per window. The window is 30 *
 * 24 * 3600000 = 2,592,000,000 ms, which is larger than Int.MAX_VALUE, so the field must stay
 * Long. defaultTemperatureUnit is private, so callers outside the class cannot read it.
 * energyMethod and energyUnit default to null, independently of supportsCalories.
 */
data class AppConfig(
    val supportedReadingsUnits: List<ReadingsUnit>,
    val defaultReadingsUnit: ReadingsUnit,

    val supportedAlcoholCalculationFormulas: List<FermentationEnum> = emptyList(),

    val defaultAlcoholCalculationFormula: FermentationEnum? = null,

    val alcoholCalculationFormulasLearnMoreLink: String? = null,

    val supportedZalvezaCorrectionFormulas: List<ZalvezaCorrection> = emptyList(),

    val defaultZalvezaCorrectionFormula: ZalvezaCorrection = ZalvezaCorrection.BeerStandard,

    val alcoholCorrectionLearnMoreLink: String? = null,

    val supportsZalraNex: Boolean = false,

    val connectableDeviceTypes: List<MeasureType> = MeasureType.entries,

    val showSmartRefBadge: Boolean = false,

    // iap
    val iapOneYearFreeYearlySub: String,
    val iapOneWeekFreeMonthlySub: String,
    val dma35AdBuyNowLink: String = "https://www.lab-instruments.example/next-step-dma-35",
    val zalraNexFactor: Double? = null,

    val standardAlpha: Double? = 0.00033,

    val numAlphaDigits: Int = 6,
    val allowedFreeABVMeasurements: Int = 20, // limit for non-subscribed users
    val allowedFreeABVMeasurementsIntervalMs: Long = 30L * 24 * 3600000, // interval (30 days) for the limit
    val easyDens1HeartbeatTimeInterval: Long = 2000,

    val defaultBatchType: MeasureType,

    val defaultProjectStyleIcon: String,

    val availableRecordingLabels: List<String>,
    val availableRecordingCustomValues: List<String>,
    val availableDisplayUnits: List<String>,

    private val defaultTemperatureUnit: TemperatureUnit = TemperatureUnit.celsius,

    val defaultPressureUnit: PressureUnit? = null,
    val defaultColorUnit: ColorUnit? = null,

    val maxFreeCustomValues: Int = 2,
    val maxCustomValues: Int = 10,

    val availableInstruments: List<String> = emptyList(),

    val supportsCalories: Boolean = false,

    // defaults
    val ibuBitternessDefault: Int? = null,
    val ibuMinMaxDefault: ProgressRange = ProgressRange(0, 125, 0),

    val appSpecificTools: Set<String> = emptySet(),

    val availableApplicationTypes: Set<String> = emptySet(),

    val energyMethod: BeerEnergyMode? = null,
    val energyUnit: EnergyUnit? = null,
)
