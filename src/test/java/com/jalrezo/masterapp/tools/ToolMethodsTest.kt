/*
 * Calls the tools' calculation methods and converters directly, with Robolectric's application
 * context for resources, and compares the strings they produce. shown flattens a result into its
 * main value followed by each card item's value. repo builds a SettingsRepository over a
 * preference DataStore file in filesDir, with a log repository that discards everything. The
 * Zalveza method needs that repository for its fermentation setting.
 */
package com.jalrezo.masterapp.tools

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.tools.items.brix_acid.ToolBrixAcidMethod
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolBrixToTdsMethod
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod
import com.jalrezo.masterapp.tools.items.plato_to_sg.ToolPlatoToSGInputItem
import com.jalrezo.masterapp.tools.items.telnetec.ToolBrixToCuttingOilMethod
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionMethod
import com.jalrezo.methods_library.fermentation.FermentationEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The formula library through the tools' own methods: each calculation with the native formula library's values, and its error paths. */
@RunWith(RobolectricTestRunner::class)
class ToolMethodsTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private fun repo() = SettingsRepository(PreferenceDataStoreFactory.create { File(ctx.filesDir, "t.preferences_pb") }, object : app.data.dao.LogRepository {
        override fun logException(exception: Exception) {}
        override fun log(message: String, level: com.jalrezo.masterapp.enums.LogLevel, module: String, type: com.jalrezo.masterapp.enums.DeviceType?) {}
    })

    /**
     * For example, brix acid with 10 and 1.0 gives the list [10.2, 1.00, + 0.20].
     */
    private fun shown(r: app.tools.ui.ToolMethodCalculateResult) = listOf(r.toolResult.valueToShow) + r.cardItems.orEmpty().map { it.value }

    @Test
    fun brixAcidAddsTheCitricAcidCorrection() = assertEquals(listOf("10.2", "1.00", "+ 0.20"), shown(ToolBrixAcidMethod.calculate(10.0, 1.0, ctx)))

    @Test
    fun cuttingOilIsBrixTimesTheOilFactor() = assertEquals("6.0", ToolBrixToCuttingOilMethod.calculate(ctx, 5.0, 1.2).toolResult.valueToShow)

    @Test
    fun brixToTdsAndNaClFreezingPointFromTheNativeLibrary() {
        // Entries in declaration order: with Brix 10 and factor 0.85, the first method gives 8.26
        // and the second 8.50.
        assertEquals(listOf("8.26", "8.50"), ToolBrixToTdsMethod.entries.map { it.calculate(ctx, 10.0, 0.85).toolResult.valueToShow })
        assertEquals(listOf("-0.6", "30.9"), FreezingPointNaClMethod.entries.map { it.calculate(ctx, 10.0).toolResult.valueToShow })
    }

    @Test
    fun platoToGravityDashesAValueOutOfTheTargetRange() {
        assertEquals("1.048", ToolPlatoToSGInputItem.plato.converted(12.0).single().value)
        // An SG of 5.0 gives a dash instead of a number.
        assertEquals("—", ToolPlatoToSGInputItem.sg.converted(5.0).single().value)
    }

    @Test
    fun zalvezaCorrectionAddsAbvAndAttenuationOnlyWithAnOriginalGravity() {
        val r = repo()
        // The fermentation is set before calculating, since the method reads it through the
        // repository.
        runBlocking { r.setFermentation(FermentationEnum.BeerStandard) }
        val z = ToolZalvezaBrixCorrectionMethod.plato
        // With an OG of 12 the result has its value and four card items.
        assertEquals(listOf("5.3", "8.0", "1.04", "3.6", "55.8"), shown(z.calculate(ctx, 8.0, 1.04, 12.0, r)))
        // Without an OG only two card items remain.
        assertEquals(2, z.calculate(ctx, 8.0, 1.04, null, r).cardItems!!.size)
    }
}
