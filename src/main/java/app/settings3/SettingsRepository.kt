package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import app.account.DisplayOption
import app.common2.AbvSettings
import app.data.dao.LogRepository
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters
import conversion.WortAlcoholCorrectionParameters
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import java.util.Date

class SettingsRepository(
    val dataStore: DataStore<Preferences>,
    val config: LogRepository,
) {

    fun readingsFlow(unit: ReadingsUnit) =
        dataStore.data.readingsFlow(timestampFlow, unit)

    val fermentationFlow = dataStore.data.fermentationFlow()
    /**
     * Declared before every property that receives timestampFlow, because property initializers
     * run top to bottom. A flow that refers to a later property would get null during
     * construction.
     */
    val timestampFlow = dataStore.data.timestampFlow(this)
    val densityFlow = dataStore.data.densityFlow()
    val valueFlow = dataStore.data.valueFlow()
    val temperatureFlow = dataStore.data.temperatureFlow()
    val alcoholFlow = dataStore.data.alcoholFlow()
    val originalGravityFlow = dataStore.data.originalGravityFlow(timestampFlow)
    val fermentationModeFlow = dataStore.data.fermentationModeFlow()
    val abvFlow = dataStore.data.abvFlow(timestampFlow)
    val readingsUnitFlow = dataStore.data.readingsUnitFlow(timestampFlow)
    val temperatureUnitFlow = dataStore.data.temperatureUnitFlow(this)
    val wortFlow = dataStore.data.wortFlow(this)

    val premiumFlow = dataStore.data.premiumFlow()
    val indexFlow = dataStore.data.indexFlow()
    val measurementFlow = dataStore.data.measurementFlow()
    val modeFlow = dataStore.data.modeFlow()
    val customFlow = dataStore.data.customFlow()
    val profileFlow = dataStore.data.profileFlow()
    val hintFlow = dataStore.data.hintFlow()
    val readingFlow = dataStore.data.readingFlow()
    val pageFlow = dataStore.data.pageFlow()
    val enabledFlag = dataStore.data.enabledFlag()
    val tempUnitFlow = dataStore.data.tempUnitFlow()
    val corrErrorFlow = dataStore.data.corrErrorFlow()
    /**
     * Passing this during construction hands over a partly built repository. Properties declared
     * below this line are still null at that point.
     */
    val unitFlag = dataStore.data.unitFlag(this)
    val conversionFlow = dataStore.data.conversionFlow()
    val brewCorrectionFlow = dataStore.data.brewCorrectionFlow()
    val brewFlow = dataStore.data.brewFlow()
    val fermentationDaysFlow = dataStore.data.fermentationDaysFlow()
    val measurementValueFlow = dataStore.data.measurementValueFlow()
    val valuesFlow = dataStore.data.valuesFlow()
    val correctionFlow = dataStore.data.correctionFlow()
    val sortFlow = dataStore.data.sortFlow()
    val densityUnitFlow = dataStore.data.densityUnitFlow()
    val correctionMethodFlow = dataStore.data.correctionMethodFlow(this)
    /**
     * brewFlow must be initialized above this line, because it is passed in directly.
     */
    val brewModeFlow = dataStore.data.brewModeFlow(brewFlow)
    val gravityUnitFlow = dataStore.data.gravityUnitFlow()
    val lastReadingFlow = dataStore.data.lastReadingFlow()
    val timestampsFlow = dataStore.data.timestampsFlow()
    /**
     * Re-emits whenever any of the three sources changes, bundling their latest values.
     */
    val timestampsCombinedFlow = combine(timestampsFlow, timestampFlow, valueFlow) { x, y, z -> Triple(x, y, z) }

    val languageFlow = dataStore.data.languageFlow()
    val themeFlow = dataStore.data.themeFlow()
    val sampleNameFlow = dataStore.data.sampleNameFlow()
    val deviceNameFlow = dataStore.data.deviceNameFlow()
    val onboardingFlag = dataStore.data.onboardingFlag()
    val tutorialFlag = dataStore.data.tutorialFlag()
    val stateCheckFlow = dataStore.data.stateCheckFlow(dataStore.data.stateFlow(), this)

    val correctedReadingFlow =
        combine(readingFlow, correctionFlow, readingsUnitFlow, correctionMethodFlow) { reading, correctionValue, readingsUnit, correction ->

            val specificGravity = readingsFlow(readingsUnit).first().toFloat()

            ConversionParameters(
                reading = reading?.toDouble(),
                wort = specificGravity.toDouble(),
                abvConversion = WortAlcoholCorrectionParameters(null, correction.method, correctionValue)
            )
        }

    val brewCheckFlow =
        combine(
            dataStore.data.brewTimestampFlow(),
            brewFlow,
            conversionFlow,
            brewCorrectionFlow,
        ) { timestamp, brew, conversion, correction ->

            val brew = (brew ?: BrewEnums.BrewMeister) == BrewEnums.BrewMeister
            // True only when the brew resolves to BrewMeister (a null brew counts as BrewMeister),
            // conversion equals 6, a brew timestamp exists and the correction is enabled.
            val cond = brew && conversion == 6 && timestamp != null && correction.enabled

            Pair(brew, cond)
        }

    suspend fun appendValue(value: Long) {
        // Appended at the end as a decimal string. Duplicates are kept.
        val values = (valuesFlow.first() + value.toString()).toMutableList()
        dataStore.edit(MeasurementTimestampsSave(values))
    }

    suspend fun appendTimestamp() {

        val current = Date()

        // If the flow completes without emitting, the list is treated as empty.
        val currentTimestamps = timestampsFlow.firstOrNull()

        val finalTimestamps = (currentTimestamps ?: emptyList()).toMutableList()

        // Keeps at most one timestamp per local day by replacing that day's entry with the current
        // time. For example, [Mon 09:00, Tue 08:00] saved on Tue 17:00 becomes [Mon 09:00, Tue
        // 17:00].
        finalTimestamps.removeAll { it.toDate().isSameLocalDay(current) }

        // The current time goes at the end, so entries stay in the order they were saved.
        finalTimestamps.add(current.time)

        dataStore.edit(AbvMeasurementCountUpdate(finalTimestamps))
    }

    suspend fun setFermentation(fermentationOption: FermentationEnum) {
        dataStore.edit(SaveFermentationPreference(fermentationOption, this))
    }

    suspend fun setStringValue(newString: String?) {
        dataStore.edit(SaveOptionalStringPreference(newString, this))
    }

    suspend fun setName(newString: String?) {
        dataStore.edit(SaveOptionalNamePreference(newString, this))
    }

    suspend fun setFloatValue(key: String, value: Float) {
        // The key is rebuilt from its name on every call. The same name always addresses the same
        // stored float.
        val key = floatPreferencesKey(key)
        dataStore.edit(FloatPrefEditor(key, value))
    }

    suspend fun setIntValue(value: Int) {
        dataStore.edit(IntPrefEditor(value))
    }

    suspend fun setState(option: DisplayOption?) {
        dataStore.edit(SetOptionalEnumEdit(option, this))
    }

    suspend fun setMeasurementMode(mode: MeasurementMode) {
        dataStore.edit(SetMeasurementModeEdit(mode))
    }

    suspend fun setReadingsUnit(value: ReadingsUnit) {

        // Sunset units are replaced by the unit from the app configuration
        val newUnit =
            if (value.isLabMeisterSunsetUnit(AbvSettings.instance().methodLibFlavour)) {
                // This replacement unit is what gets stored, not the unit that was passed in.
                AbvSettings.instance().appConfig.definedUnit
            } else {
                value
            }

        dataStore.edit(DefinedReadingsUnitUpdate(newUnit))
    }

    suspend fun setCorrection(newCorrection: ZalvezaCorrection) {
        dataStore.edit(ZalvezaCorrectionUpdate(newCorrection, this))
    }

    suspend fun setTemperatureUnit(value: TemperatureUnit) {
        dataStore.edit(SetTemperatureUnitEdit(value))
    }

}
