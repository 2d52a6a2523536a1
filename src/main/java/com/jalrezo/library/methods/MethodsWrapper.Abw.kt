/*
 * Binds one native percentageWw computed from abv then fgDensity, both Doubles.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Abw` {

    external fun percentageWw(
        abv: Double,
        fgDensity: Double,
    ): Double
}
