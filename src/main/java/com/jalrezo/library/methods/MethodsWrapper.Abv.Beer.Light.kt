/*
 * Binds one native percentageVv taking the same four Doubles, in order, as the other beer
 * wrappers.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Abv$Beer$Light` {
    external fun percentageVv(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double
}
