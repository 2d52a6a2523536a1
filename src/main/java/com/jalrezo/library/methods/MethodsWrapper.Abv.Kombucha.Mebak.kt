/*
 * Binds one native percentageVv whose four Double arguments keep the zalveza-then-density order.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Abv$Kombucha$Mebak` {

    external fun percentageVv(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double
}
