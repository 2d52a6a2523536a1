/*
 * Binds two native functions on a density and temperature; percentageVv also needs a
 * temperature_ref.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Density$Alcohol$Ethanol` {

    external fun percentageWw(density: Double, temperature: Double): Double

    external fun percentageVv(density: Double, temperature: Double, temperature_ref: Double): Double
}
