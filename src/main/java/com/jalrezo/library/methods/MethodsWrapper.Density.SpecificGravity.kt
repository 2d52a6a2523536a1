/*
 * Binds two native functions; sgTempCompensated adds a reference temperature, a water temperature
 * and alpha, all Doubles in fixed order.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Density$SpecificGravity` {

    external fun sg(density: Double, temperature: Double): Double

    external fun sgTempCompensated(
        density: Double,
        temperature: Double,
        temperature_ref: Double,
        temperature_water: Double,
        alpha: Double
    ): Double
}
