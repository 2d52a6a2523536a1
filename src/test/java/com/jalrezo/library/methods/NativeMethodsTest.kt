/*
 * Calls the formula wrappers directly with known inputs and checks each result within a tolerance.
 * A wrapper that returns 0 fails every assertion here.
 */
package com.jalrezo.library.methods

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The formula library must give real results under Robolectric, not 0-returning stubs. */
@RunWith(RobolectricTestRunner::class)
class NativeMethodsTest {
    // No System.loadLibrary here: MasterApp (the test application) loads the library.

    @Test
    fun formulasReturnRealValues() {
        // 100 °C is exactly 212 °F, so the tolerance can be tight.
        assertEquals(212.0, `MethodsWrapper$Helpers$Generic$Temperature`.celsiusToFahrenheit(100.0), 1e-9)
        // Zero Plato is plain water, so the specific gravity is 1.0.
        assertEquals(1.0, `MethodsWrapper$Helpers$Generic$Plato`.platoToSpecificGravity(0.0), 1e-4)
        // This is a round trip: 12 Plato goes to gravity and back, and only needs to land within
        // 0.05 of where it started.
        assertEquals(12.0, `MethodsWrapper$Helpers$Generic$SpecificGravity`.specificGravityToPlato(
            `MethodsWrapper$Helpers$Generic$Plato`.platoToSpecificGravity(12.0)), 0.05)
        assertEquals(13.125, `MethodsWrapper$Fermentation`.Beer.standard(1.1, 1.0), 1e-9)
    }
}
