/*
 * Exposes stored app settings as Kotlin flows derived from the single DataStore preferences
 * stream, and writes them back through suspend setters. Each read flow maps or combines
 * dataStore.data and fills absent keys with a literal default or a value from the current app's
 * configuration. Several flows also combine with the premium flow, so premium-only settings fall
 * back while premium is off. Writes go through the private edit helper, which casts each of the
 * package's edit-block objects to a DataStore transform, so each setter runs as one DataStore
 * transaction. Derived flows such as conversionParameters and canMeasureAbvFlow read properties
 * declared above them, so their declaration order matters.
 */
package app.settings3

import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.account.DisplayOption
import app.data.dao.LogRepository
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.SortOption
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.util.Date
import java.util.UUID

/**
 * The app's preference store on DataStore: one flow per stored setting (with the app's default when
 * nothing is stored) and one setter per setting, written through the edit blocks of this package.
 */
class SettingsRepository(
    val dataStore: DataStore<Preferences>,
    val config: LogRepository,
) {
    /**
     * Maps every preferences snapshot to the value at key, or to default when the key is absent.
     * The flow re-emits on any change to the store, not only on changes to this key.
     */
    private fun <T> pref(key: Preferences.Key<T>, default: T): Flow<T> = dataStore.data.map { it[key] ?: default }

    /**
     * Like pref, but yields null for an absent key, so callers can tell a key that was never set
     * apart from a default value.
     */
    private fun <T> optional(key: Preferences.Key<T>): Flow<T?> = dataStore.data.map { it[key] }

    /**
     * A getter rather than a stored field, so each read consults JalreZoApp.currentApp when a flow
     * evaluates instead of capturing the config once at construction.
     */
    private val appConfig get() = JalreZoApp.currentApp.appConfig

    /** The package's decompiled suspend lambdas (Function3 with a continuation) as combine transforms. */
    @Suppress("UNCHECKED_CAST")
    private fun <R> lambda3(block: Any) = block as suspend (Preferences, Boolean) -> R

    /** Runs one of the package's edit blocks (a Function2 suspend lambda over MutablePreferences). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun edit(block: Any) = dataStore.edit(block as suspend (MutablePreferences) -> Unit)

    /**
     * Premium state: the stored membership or the debug override. Declared before every property
     * that receives it, because property initializers run top to bottom.
     */
    val timestampFlow: Flow<Boolean> = dataStore.data.map {
        (it[PreferenceKeys.isPremiumMember] ?: false) || (it[PreferenceKeys.debugPremium] ?: false)
    }
    /**
     * Carries the debug override on its own; timestampFlow ORs this same key with the stored
     * membership.
     */
    val debugPremiumFlow: Flow<Boolean> = pref(PreferenceKeys.debugPremium, false)

    /** Custom parameter of a readings unit, or its default when none is stored. */
    fun readingsFlow(unit: ReadingsUnit): Flow<Float> =
        combine(dataStore.data, timestampFlow, lambda3<Float>(ReadCustomParameterValue(unit, null)))

    /** Readings unit: sunset units and premium units without premium fall back to the app's default. */
    val readingsUnitFlow: Flow<ReadingsUnit> = combine(dataStore.data, timestampFlow, lambda3(ReadUnitPreference(3, null)))

    /** Secondary readings unit, only with premium. */
    val secondaryReadingsUnitFlow: Flow<ReadingsUnit?> = combine(dataStore.data, timestampFlow, lambda3(ReadUnitPreference2(3, null)))
    /**
     * Nullable so that an absent key stays absent. A stored name that matches no ReadingsUnit
     * constant makes valueOf throw IllegalArgumentException inside the flow.
     */
    val densitymeterReadingsUnitFlow: Flow<ReadingsUnit?> =
        optional(PreferenceKeys.densitymeterReadingsUnit).map { it?.let { ReadingsUnit.valueOf(it) } }
    val zalvezaReadingsUnitFlow: Flow<ReadingsUnit?> =
        optional(PreferenceKeys.zalvezaReadingsUnit).map { it?.let { ReadingsUnit.valueOf(it) } }

    /**
     * Falls back straight to celsius without consulting the app configuration, unlike the
     * pressure, color and energy units below.
     */
    val temperatureUnitFlow: Flow<TemperatureUnit> = dataStore.data.map {
        it[PreferenceKeys.temperatureUnit]?.let { name -> TemperatureUnit.valueOf(name) } ?: TemperatureUnit.celsius
    }
    /**
     * Falls back in order: the stored name, then the config default, then bar. For example, with
     * nothing stored and a null defaultPressureUnit in the config, the flow emits
     * PressureUnit.bar.
     */
    val pressureUnitFlow: Flow<PressureUnit> = dataStore.data.map {
        it[PreferenceKeys.pressureUnit]?.let { name -> PressureUnit.valueOf(name) } ?: appConfig.defaultPressureUnit ?: PressureUnit.bar
    }
    val colorUnitFlow: Flow<ColorUnit> = dataStore.data.map {
        it[PreferenceKeys.colorUnit]?.let { name -> ColorUnit.valueOf(name) } ?: appConfig.defaultColorUnit ?: ColorUnit.ebc
    }
    val energyUnitFlow: Flow<EnergyUnit> = dataStore.data.map {
        it[PreferenceKeys.energyUnit]?.let { name -> EnergyUnit.valueOf(name) } ?: appConfig.energyUnit ?: EnergyUnit.Kcal
    }
    /**
     * Left as a raw, unparsed string; setEnergyMethod writes this same key directly.
     */
    val energyMethodFlow: Flow<String?> = optional(PreferenceKeys.energyCalculationFormula)

    val measurementModeFlow: Flow<MeasurementMode> = dataStore.data.map {
        it[PreferenceKeys.measurementMode]?.let { name -> MeasurementMode.valueOf(name) } ?: MeasurementMode.continuous
    }
    val detailedMeasurementFlow: Flow<Boolean> = pref(PreferenceKeys.detailedMeasurement, false)

    /** Higher resolution only counts while premium is unlocked; the stored value is kept. */
    val higherResolutionFlow: Flow<Boolean> = combine(dataStore.data, timestampFlow, lambda3(ReadBooleanFlag(3, null)))
    /**
     * Matches by name with find, so an absent or unknown stored name falls back to the app's
     * default method instead of throwing.
     */
    val devicesTabFlow: Flow<MeasureType> = dataStore.data.map { preferences ->
        MeasureType.entries.find { it.name == preferences[PreferenceKeys.devicesTabPreference] } ?: appConfig.defaultMeasurementMethod
    }
    /**
     * Themes are stored by their mode int. An absent value becomes -1, which selects a theme only
     * if one has mode -1; otherwise the flow emits Auto.
     */
    val themeFlow: Flow<AppTheme> = dataStore.data.map { preferences ->
        AppTheme.entries.find { it.mode == (preferences[PreferenceKeys.appTheming] ?: -1) } ?: AppTheme.Auto
    }
    /**
     * A stored string that is not a valid UUID makes UUID.fromString throw
     * IllegalArgumentException inside the flow.
     */
    val deviceIdFlow: Flow<UUID?> = optional(PreferenceKeys.deviceId).map { it?.let { UUID.fromString(it) } }

    /** Temperature coefficient α; the app default when none is stored. */
    val alphaCoefficientFlow: Flow<Float?> = dataStore.data.map {
        // The config's standardAlpha is converted to Float. When neither a stored value nor a
        // config value exists, the flow emits null.
        it[PreferenceKeys.alphaCoefficient] ?: appConfig.standardAlpha?.toFloat()
    }
    /**
     * Falls back to the FermentationEnum constant rather than to a value from the app
     * configuration.
     */
    val wineStandardConstantFlow: Flow<Float> = pref(PreferenceKeys.wineStandardConstant, FermentationEnum.wineStandardConstant)

    /** Wort-correction factor; stored as the raw bits of a double. */
    val zalraNexFactor: Flow<Double> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.zalraNexFactor]?.let { java.lang.Double.longBitsToDouble(it) } ?: appConfig.zalraNexFactor ?: 1.0
    }
    /**
     * Each collection of this cold flow starts its own collection of dataStore.data. Every
     * snapshot is handed to a FermentationSettingCollector built from this flow's collector and
     * the repository.
     */
    val fermentationFlow: Flow<FermentationEnum?> = flow { dataStore.data.collect(FermentationSettingCollector(this, this@SettingsRepository)) }
    /**
     * Built the same way as fermentationFlow, but each snapshot goes to a
     * CorrectionSettingCollector; conversionParameters combines this flow.
     */
    val correctionFlow: Flow<ZalvezaCorrection> = flow { dataStore.data.collect(CorrectionSettingCollector(this, this@SettingsRepository)) }
    /**
     * Defaults to true, so the confirmation counts as wanted until a false value is stored.
     */
    val showConfirmSmartRefSettingsFlow: Flow<Boolean> = pref(PreferenceKeys.showConfirmSmartRefSettings, true)

    /** The SmartRef settings confirmation shows while wanted, the device is enabled and the app offers SmartRef. */
    fun showConfirmSmartRefFlow(enabled: Flow<Boolean>): Flow<Boolean> = combine(dataStore.data, enabled, lambda3(IsEnabledPreference(3, null)))

    /** Badge on the Calculations row: the SmartRef settings confirmation once a SmartRef was used. */
    val showCalculationsBadgeFlow: Flow<Boolean> get() = showConfirmSmartRefFlow(smartref1Used)
    val showManualZalvezaRecordingHintFlow: Flow<Boolean> = pref(PreferenceKeys.showManualZalvezaRecordingHint, true)

    /** Alpha coefficient, the wort-correction factor, the readings unit's custom factor and the correction, for conversions. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val conversionParameters: Flow<ConversionParameters> = combine(
        alphaCoefficientFlow,
        zalraNexFactor,
        readingsUnitFlow.flatMapLatest { readingsFlow(it) },
        correctionFlow,
    ) { alpha, factor, customFactor, correction ->
        @Suppress("UNCHECKED_CAST")
        (BuildCorrectionResult(5, null) as suspend (Float?, Double, Float, ZalvezaCorrection) -> ConversionParameters)(alpha, factor, customFactor, correction)
    }

    /**
     * An absent name means production; a stored name that is not a CloudEnvironment constant makes
     * valueOf throw.
     */
    val cloudEnvironmentFlow: Flow<CloudEnvironment> = dataStore.data.map {
        it[PreferenceKeys.cloudEnvironment]?.let { name -> CloudEnvironment.valueOf(name) } ?: CloudEnvironment.production
    }
    /**
     * Also feeds canMeasureAbvFlow, so changing the Firebase environment can change whether an ABV
     * measurement is allowed.
     */
    val firebaseEnvironmentFlow: Flow<FirebaseEnvironment> = dataStore.data.map {
        it[PreferenceKeys.firebaseEnvironment]?.let { name -> FirebaseEnvironment.valueOf(name) } ?: FirebaseEnvironment.production
    }
    /**
     * Emits null until a sync time is stored; no default is substituted.
     */
    val projectsSyncedAtFlow: Flow<Long?> = optional(PreferenceKeys.projectsLastSyncedAt)
    val recipesSyncedAtFlow: Flow<Long?> = optional(PreferenceKeys.recipesLastSyncedAt)
    /**
     * The sort choice is stored as an index into SortOption.entries. An absent index means the
     * first entry, and an index at or past the size of entries throws IndexOutOfBoundsException.
     */
    val projectSortFlow: Flow<SortOption> = dataStore.data.map { SortOption.entries[it[PreferenceKeys.preferredProjectSortType] ?: 0] }
    val recipeSortFlow: Flow<SortOption> = dataStore.data.map { SortOption.entries[it[PreferenceKeys.preferredRecipeSortType] ?: 0] }

    val tapToChangeActiveFlow: Flow<Boolean> = pref(PreferenceKeys.tapToChangeActive, true)
    val firstAppStartFlow: Flow<Boolean> = pref(PreferenceKeys.firstAppStart, true)
    /**
     * The usage flags all default to false; smartref1Used also drives showCalculationsBadgeFlow.
     */
    val ed1Used: Flow<Boolean> = pref(PreferenceKeys.usedEasyDensGenOne, false)
    val ed2Used: Flow<Boolean> = pref(PreferenceKeys.usedEasyDensGenTwo, false)
    val smartref1Used: Flow<Boolean> = pref(PreferenceKeys.usedSmartRef, false)
    val userWasConnectedOnceFlow: Flow<Boolean> = pref(PreferenceKeys.userWasConnectedOnce, false)
    val hasCreatedDefaultProjectFlow: Flow<Boolean> = pref(PreferenceKeys.hasCreatedDefaultProject, false)
    val canConnectSmartBaceFlow: Flow<Boolean> = pref(PreferenceKeys.canConnectSmartBace, false)
    val easyDens1HeartbeatEnabledFlow: Flow<Boolean> = pref(PreferenceKeys.easyDens1HeartbeatEnabled, false)
    val shownAppRatingForVersionFlow: Flow<String> = pref(PreferenceKeys.shownAppRatingForVersion, "")

    /**
     * Null means no token is stored; no default is substituted.
     */
    val authTokenFlow: Flow<String?> = optional(PreferenceKeys.authToken)
    val authorizedUserUuidFlow: Flow<String?> = optional(PreferenceKeys.authorizedFirebaseUserUuid)
    /**
     * A stored name that matches no DisplayOption constant makes valueOf throw inside the flow.
     */
    val loginTypeFlow: Flow<DisplayOption?> = optional(PreferenceKeys.loginType).map { it?.let { DisplayOption.valueOf(it) } }
    /**
     * Starts at 0 when absent, while the upsell counter below starts at 1.
     */
    val failedAuthorizedCounterFlow: Flow<Int> = pref(PreferenceKeys.failedAuthorizedCounter, 0)
    val measurementUpsellCounterFlow: Flow<Int> = pref(PreferenceKeys.measurementUpsellCounter, 1)

    /** Measurement timestamps, as decimal strings separated by commas. */
    val valuesFlow: Flow<List<String>> =
        optional(PreferenceKeys.measurementTimestamps).map { it?.split(",")?.filter(String::isNotEmpty) ?: emptyList() }
    /**
     * Reads a string set, parses each entry as a Long, drops entries that do not parse and sorts
     * ascending. For example, the set {"30", "x", "10"} emits [10, 30].
     */
    val timestampsFlow: Flow<List<Long>> =
        pref(PreferenceKeys.abvMeasurementCount, emptySet()).map { set -> set.mapNotNull { it.toLongOrNull() }.sorted() }

    /** Whether another ABV measurement is allowed: premium and signed-in users always, others within the free limit. */
    val canMeasureAbvFlow: Flow<Boolean> = combine(timestampsFlow, timestampFlow, firebaseEnvironmentFlow) { timestamps, premium, environment ->
        @Suppress("UNCHECKED_CAST")
        (RateLimitCheck(4, null) as suspend (List<Long>, Boolean, FirebaseEnvironment) -> Boolean)(timestamps, premium, environment)
    }

    /** Base64 encryption key stored for [key], decoded; null when absent. */
    fun encryptionKeyFlow(key: String): Flow<ByteArray?> = KeyedFlowMapper(dataStore.data, key, 0) as Flow<ByteArray?>

    /** Device name stored for a serial number. */
    fun deviceNameFlow(serial: String): Flow<String?> = KeyedFlowMapper(dataStore.data, serial, 1) as Flow<String?>

    suspend fun appendValue(value: Long) {
        // Reads the current list once with first, appends the new value as a decimal string and
        // passes the whole list to the edit block, which stores it.
        val values = ArrayList(valuesFlow.first() + value.toString())
        edit(MeasurementTimestampsSave(values, null))
    }

    suspend fun clearValues() {
        edit(RemovePreferenceEdit(2, null))
    }

    suspend fun appendTimestamp() {
        // One Date supplies both the day key and the stored milliseconds, so the two always agree.
        val current = Date()
        // firstOrNull covers a flow that ends without emitting. The ArrayList copy is mutable, so
        // the same day's entry can be removed below.
        val finalTimestamps = ArrayList(timestampsFlow.firstOrNull() ?: emptyList())
        // Keeps at most one timestamp per local day by replacing that day's entry with the current time.
        val today = DateFormats.dateFormat.format(current)
        // Example: with stored entries for yesterday at 09:00 and today at 08:00, a call today at
        // 17:00 removes the 08:00 entry and adds 17:00, leaving two entries.
        finalTimestamps.removeAll { DateFormats.dateFormat.format(Date(it)) == today }
        finalTimestamps.add(current.time)
        // The whole replacement list is written in one edit, so readers never see the day's entry
        // removed without its replacement.
        edit(AbvMeasurementCountUpdate(finalTimestamps, null))
    }

    suspend fun setFermentation(fermentationOption: FermentationEnum?) {
        edit(SaveFermentationPreference(fermentationOption, this, null))
    }

    suspend fun setStringValue(newString: String?) {
        edit(SaveOptionalStringPreference(newString, this, null))
    }

    suspend fun setName(newString: String?) {
        edit(SaveOptionalNamePreference(newString, this, null))
    }

    suspend fun setFloatValue(key: String, value: Float) {
        // The key name is taken verbatim from the caller, with no namespace added, so any float
        // key can be written.
        edit(FloatPrefEditor(floatPreferencesKey(key), value, null))
    }

    suspend fun setIntValue(value: Int) {
        edit(IntPrefEditor(value, null))
    }

    suspend fun setState(option: DisplayOption?) {
        edit(SetOptionalEnumEdit(option, this, null))
    }

    suspend fun setUpsellCounter(value: Int?) {
        edit(SetOptionalIntEdit(value, this, null))
    }

    suspend fun setMeasurementMode(mode: MeasurementMode) {
        edit(SetMeasurementModeEdit(mode, null))
    }

    suspend fun setReadingsUnit(value: ReadingsUnit) {
        // Sunset units are replaced by the unit from the app configuration; the replacement is what gets stored.
        val newUnit =
            if (value.isLabMeisterSunsetUnit(JalreZoApp.currentApp.getMethodLibFlavour())) appConfig.defaultReadingsUnit else value
        // Example: if a sunset unit is passed in, the config's defaultReadingsUnit is stored, and
        // readingsUnitFlow later emits that unit, not the one requested.
        edit(DefinedReadingsUnitUpdate(newUnit, null))
    }

    suspend fun setSecondaryReadingsUnit(value: ReadingsUnit?) {
        // A null value clears the setting through a removal block, because a DataStore key cannot
        // hold null.
        edit(if (value == null) SecondaryUnitRemoval(2, null) else SecondaryUnitUpdate(value, null))
    }

    suspend fun setDensitymeterReadingsUnit(value: ReadingsUnit) {
        edit(ReadingsUnitPrefEditor(value, null))
    }

    suspend fun setZalvezaReadingsUnit(value: ReadingsUnit) {
        edit(ZalvezaUnitUpdate(value, null))
    }

    suspend fun setCorrection(newCorrection: ZalvezaCorrection?) {
        edit(ZalvezaCorrectionUpdate(newCorrection, this, null))
    }

    suspend fun setTemperatureUnit(value: TemperatureUnit) {
        edit(SetTemperatureUnitEdit(value, null))
    }

    suspend fun setPressureUnit(value: PressureUnit) {
        edit(SetPressureUnitEdit(value, null))
    }

    suspend fun setColorUnit(value: ColorUnit) {
        edit(ColorUnitPrefEditor(value, null))
    }

    suspend fun setEnergyUnit(value: EnergyUnit) {
        edit(EnergyUnitPrefEditor(value, null))
    }

    /** The energy formula (a BeerEnergyMode name) that energyMethodFlow reads. */
    suspend fun setEnergyMethod(value: String) {
        // Writes with an inline lambda instead of one of the package's edit blocks. The value is
        // stored as given, without being checked against any enum.
        dataStore.edit { it[PreferenceKeys.energyCalculationFormula] = value }
    }

    suspend fun setDetailedMeasurement(value: Boolean) {
        edit(BooleanFlagEditor(value, null))
    }

    suspend fun setHigherResolutionEnabled(value: Boolean) {
        edit(SetEnabledEdit(value, null))
    }

    suspend fun setDevicesTab(value: MeasureType) {
        edit(MeasureTypePrefEditor(value, null))
    }

    suspend fun setTheme(value: AppTheme) {
        edit(SaveThemePreference(value, null))
    }

    suspend fun setDeviceId(value: UUID) {
        edit(UuidPrefEditor(value, null))
    }

    suspend fun setAlphaCoefficient(value: Float) {
        edit(SaveFloatPreference(value, null))
    }

    suspend fun setWineStandardConstant(value: Float) {
        edit(SetFloatEdit(value, null))
    }

    suspend fun setZalraNexFactor(value: Double) {
        // zalraNexFactor decodes this key with longBitsToDouble, so whatever is stored must be the
        // double's bit pattern held as a Long.
        edit(SetDoublePreference(value, null))
    }

    suspend fun setCloudEnvironment(value: CloudEnvironment) {
        edit(CloudEnvironmentPrefEditor(value, null))
    }

    suspend fun setFirebaseEnvironment(value: FirebaseEnvironment) {
        edit(SetEnvironmentEdit(value, null))
    }

    suspend fun setDebugPremium(value: Boolean) {
        // While this flag is true, timestampFlow emits true whatever the stored membership says.
        edit(SetFlagEdit(value, null))
    }

    suspend fun setPremiumMember(value: Boolean) {
        // Either this flag or the debug flag being true is enough for timestampFlow to report
        // premium.
        edit(SetAutoEnabledEdit(value, null))
    }

    suspend fun setProjectsSyncedAt(value: Long) {
        edit(ProjectsSyncedAtUpdate(value, null))
    }

    suspend fun setRecipesSyncedAt(value: Long) {
        edit(RecipesSyncedAtUpdate(value, null))
    }

    suspend fun setProjectSort(value: SortOption) {
        // projectSortFlow reads this back as an index into SortOption.entries.
        edit(SetSortOptionEdit(value, null))
    }

    suspend fun setRecipeSort(value: SortOption) {
        edit(SetSortOrderEdit(value, null))
    }

    suspend fun setCanConnectSmartBace(value: Boolean) {
        edit(BooleanPrefEditor(value, null))
    }

    suspend fun setEasyDens1HeartbeatEnabled(value: Boolean) {
        edit(BooleanToggleEditor(value, null))
    }

    suspend fun setUsedEasyDensGenOne(value: Boolean) {
        edit(SetBooleanPreferenceEdit(value, null))
    }

    suspend fun setUsedEasyDensGenTwo(value: Boolean) {
        edit(SetSecondBooleanEdit(value, null))
    }

    suspend fun setUsedSmartRef(value: Boolean) {
        edit(SetThirdBooleanEdit(value, null))
    }

    suspend fun markFirstRunDone() {
        edit(ClearBooleanFlagEdit(2, null))
    }

    suspend fun markUserWasConnectedOnce() {
        edit(SetTrueEdit(2, null))
    }

    suspend fun markDefaultProjectCreated() {
        edit(SetBooleanTrueEdit(2, null))
    }

    suspend fun hideManualZalvezaRecordingHint() {
        edit(SetBooleanFalseEdit(2, null))
    }

    suspend fun hideConfirmSmartRefSettings() {
        edit(ShowConfirmSmartRefReset(2, null))
    }

    suspend fun setShownAppRatingForVersion() {
        // Passes the key itself to the block, and the block supplies the value to store; the
        // method takes no version argument.
        edit(SetVersionEdit(PreferenceKeys.shownAppRatingForVersion, null))
    }

    /** Stores the encryption key for [key] (a device address) as Base64, where [encryptionKeyFlow] reads it. */
    suspend fun setEncryptionKey(key: String, value: ByteArray) {
        dataStore.edit {
            // The key name joins the app's package name, a fixed infix and the caller's key, so
            // each device address gets its own entry. Base64.DEFAULT wraps its output with
            // newlines every 76 characters.
            it[stringPreferencesKey("${MasterApp.appContext.packageName}.encryptionKey.$key")] = Base64.encodeToString(value, Base64.DEFAULT)
        }
    }

    suspend fun setDeviceName(serial: String, name: String) {
        // The serial goes into the block along with the name, so each device keeps its own stored
        // name; deviceNameFlow looks the name up by the same serial.
        edit(DeviceNamePrefEditor(serial, name, null))
    }
}
