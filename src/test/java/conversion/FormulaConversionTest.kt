package conversion

import app.common2.FullBeerKcalMebak
import app.formulas.SwitchableFormula
import com.jalrezo.library.methods.`MethodsWrapper$Abv$Beer$Full` as Full
import com.jalrezo.library.methods.`MethodsWrapper$Density$Brix` as DensityBrix
import com.jalrezo.library.methods.`MethodsWrapper$Helpers$Generic$Plato` as Plato
import com.jalrezo.library.methods.`MethodsWrapper$RefractiveIndex$Brix` as RiBrix
import methodlib.MethodLibType
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's conversions over the native formula library: round trips, corrections, error paths. */
@RunWith(RobolectricTestRunner::class)
class FormulaConversionTest {
    // The library is loaded by the program itself: Robolectric creates MasterApp, whose companion loads it.

    @Test
    fun densityAndRefractiveIndexConvertBothWays() {
        val density = RawValue(1.0400, 20.0, MethodLibType.densitymeter)
        val nd = density.convertToRefractiveIndex()!!
        assertEquals(MethodLibType.zalveza, nd.measureType)
        assertTrue(nd.value in 1.34..1.36)
        assertEquals(DensityBrix.degreesBrix(1.04, 20.0), RiBrix.degreesBrix(nd.value, 20.0), 1e-6)
        assertEquals(1.0400, nd.convertToDensity()!!.value, 1e-6)
        assertSame(density, density.convertToDensity())
    }

    @Test
    fun unsupportedOrOutOfRangeReadingsGiveNull() {
        assertNull(RawValue(7.0, 20.0, MethodLibType.phmeter).convertToRefractiveIndex())
        assertNull(RawValue(7.0, 20.0, MethodLibType.phmeter).convertToDensity())
        val nd = RawValue(1.3500, 20.0, MethodLibType.zalveza)
        assertNull(nd.correctOg(null, 1.03))                       // no correction formula
        val needsFactor = object : app.formulas.ZalvezaFormula() {
            override fun computeCorrection(og: Double, fg: Double, zalraNexFactor: Double) = 1.0
        }
        assertNull(nd.correctOg(needsFactor, null))                // only SwitchableFormula runs without a factor
        assertNull(RawValue(1.2, 20.0, MethodLibType.zalveza).correctOg(SwitchableFormula(2), 1.03)) // nD below 1.3157
        assertNull(RawValue(1.35, 5.0, MethodLibType.zalveza).correctOg(SwitchableFormula(2), 1.03))  // below 10 °C
    }

    @Test
    fun correctionsOfDensityPassThroughAndZalvezaIsCorrectedForWort() {
        val og = RawValue(1.0500, 20.0, MethodLibType.densitymeter).correctOg(SwitchableFormula(3), 1.03)!!
        assertEquals(CorrectionResult(1.05, 20.0, false, false), og)
        val corrected = RawValue(1.3500, 20.0, MethodLibType.zalveza).correctOg(SwitchableFormula(2), 1.03)!!
        assertTrue(corrected.correctedForWort && !corrected.correctedForAlcohol)
        assertTrue(corrected.value in 1.0..1.2)
    }

    @Test
    fun switchableFormulaCase1DividesByTheFactorAndUsesPlatoToSg() {
        val f = SwitchableFormula(1)
        assertEquals(5.0, f.computeAbv(12.0, 10.3, 2.06), 1e-9)
        assertEquals(Plato.platoToSpecificGravity(5.0), f.computeCorrection(12.0, 10.3, 2.06), 1e-12)
        assertTrue(f.computeAbv(12.0, 10.3, 0.0).isInfinite())
    }

    @Test
    fun beerEnergyAdapterForwardsToTheLibrary() {
        val kcal = FullBeerKcalMebak(Full.Energy)(1.3420, 20.0, 1.0100, 20.0)
        assertEquals(Full.Energy.kcalMebak(1.3420, 20.0, 1.0100, 20.0), kcal, 0.0)
        assertTrue(kcal > 20 && kcal < 80)
    }
}
