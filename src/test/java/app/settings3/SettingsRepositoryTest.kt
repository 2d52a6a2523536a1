package app.settings3

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.data.dao.LogRepository
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The preference store: what a setting reads before and after it is written, and the premium gate. */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    /**
     * SupervisorJob keeps one failed DataStore job from cancelling the whole scope; close cancels
     * the scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * JUnit builds a new instance for each test, so this delete means no value carries over from
     * an earlier test.
     */
    private val file = File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, "a10test.preferences_pb").apply { delete() }
    private val logs = mutableListOf<String>()
    private val repo = SettingsRepository(
        PreferenceDataStoreFactory.create(scope = scope) { file },
        object : LogRepository {
            override fun logException(exception: Exception) { logs += exception.toString() }
            override fun log(message: String, level: LogLevel, module: String, type: DeviceType?) { logs += message }
        },
    )

    @After
    fun close() = scope.cancel()

    @Test
    fun storedSettingIsShownAgainAndDefaultsApplyWhenNothingIsStored() = runBlocking {
        assertEquals(TemperatureUnit.celsius, repo.temperatureUnitFlow.first())
        assertEquals(MeasurementMode.continuous, repo.measurementModeFlow.first())
        assertEquals(AppTheme.Auto, repo.themeFlow.first())
        assertTrue(repo.tapToChangeActiveFlow.first())
        repo.setTemperatureUnit(TemperatureUnit.fahrenheit)
        repo.setMeasurementMode(MeasurementMode.quick)
        repo.setTheme(AppTheme.Dark)
        assertEquals(TemperatureUnit.fahrenheit, repo.temperatureUnitFlow.first())
        assertEquals(MeasurementMode.quick, repo.measurementModeFlow.first())
        assertEquals(AppTheme.Dark, repo.themeFlow.first())
        // The measurement mode is stored under its key as its name, a string.
        assertEquals("quick", repo.dataStore.data.first()[PreferenceKeys.measurementMode])
    }

    @Test
    fun premiumUnitAndHigherResolutionNeedPremium() = runBlocking {
        val default = JalreZoApp.currentApp.appConfig.defaultReadingsUnit
        repo.setReadingsUnit(ReadingsUnit.InvertSugar)
        repo.setHigherResolutionEnabled(true)
        // Without premium, the stored unit and resolution are ignored and the defaults are read,
        // yet both stay stored: setting premium afterwards makes them take effect.
        assertEquals(default, repo.readingsUnitFlow.first())
        assertFalse(repo.higherResolutionFlow.first())
        repo.setPremiumMember(true)
        assertEquals(ReadingsUnit.InvertSugar, repo.readingsUnitFlow.first())
        assertTrue(repo.higherResolutionFlow.first())
        repo.setPremiumMember(false)
        // Debug premium alone, with the member flag off again, turns the timestamp flow on.
        repo.setDebugPremium(true)
        assertTrue(repo.timestampFlow.first())
    }

    @Test
    fun customParameterHasItsDefaultUntilSavedAndRestoreWritesTheDefaultBack() = runBlocking {
        val unit = ReadingsUnit.PotentialAlcoholBrix
        // While nothing is stored, the unit's default is read; writing customParameterDefaultValue
        // back gives 0.56 again, so that default equals 0.56.
        assertEquals(0.56f, repo.readingsFlow(unit).first())
        repo.setFloatValue(unit.customParameterPreferenceKey, 0.61f)
        assertEquals(0.61f, repo.readingsFlow(unit).first())
        repo.setFloatValue(unit.customParameterPreferenceKey, unit.customParameterDefaultValue)
        assertEquals(0.56f, repo.readingsFlow(unit).first())
    }

    @Test
    fun versionEditWritesUnderEachOfItsKeys() = runBlocking {
        repo.setShownAppRatingForVersion()
        assertEquals("5.8.2", repo.shownAppRatingForVersionFlow.first())
        // The migration from 5.0 returns 1, and afterwards the upsell counter's version key holds
        // the same value as the rating key.
        assertEquals(1, VersionMigration(repo).invoke(repo.dataStore.data.first(), "5.0"))
        assertEquals("5.8.2", repo.dataStore.data.first()[PreferenceKeys.measurementUpsellCounterVersion])
    }

    @Test
    fun freeAbvMeasurementsAreLimitedWithoutPremium() = runBlocking {
        val limit = JalreZoApp.currentApp.appConfig.allowedFreeABVMeasurements
        val now = System.currentTimeMillis()
        // Stores limit + 1 distinct timestamps (now, now − 1 ms, … now − limit ms), one past the
        // free allowance; with a limit of 3 that is four entries, enough to block free measuring.
        repo.dataStore.edit { it[PreferenceKeys.abvMeasurementCount] = (0..limit).map { (now - it).toString() }.toSet() }
        assertFalse(repo.canMeasureAbvFlow.first())
        repo.setPremiumMember(true)
        assertTrue(repo.canMeasureAbvFlow.first())
    }

    @Test
    fun unknownStoredCorrectionFallsBackToTheAppDefault() = runBlocking {
        repo.dataStore.edit { it[PreferenceKeys.zalvezaCorrectionFormula] = "noSuchFormula" }
        assertEquals(JalreZoApp.currentApp.appConfig.defaultAlcoholCorrectionMethod, repo.correctionFlow.first())
        assertEquals(1, logs.size)
    }
}
