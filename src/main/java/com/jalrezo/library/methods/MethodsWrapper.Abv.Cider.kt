/*
 * Binds one native percentageVv: refractive index and zalveza temperature, then density and its
 * temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Abv$Cider` {
    external fun percentageVv(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double
}
