/*
 * Binds four native functions that share one argument order: refractive index and zalveza
 * temperature, then density and density-meter temperature. The results are computed in native code
 * through JNI. All arguments are Doubles, so a swapped argument still compiles.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Abv$Wine$MustWeight` {

    external fun percentageVv(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double

    external fun energyKj(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double

    external fun energyKcal(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double

    external fun totalExtractGramsPerLiter(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double
}
