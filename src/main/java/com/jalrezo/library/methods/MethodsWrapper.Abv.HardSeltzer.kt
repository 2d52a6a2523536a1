/*
 * Binds native percentageVv; the zalveza pair must precede the density-meter pair, all Doubles.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Abv$HardSeltzer` {
    external fun percentageVv(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double
}
