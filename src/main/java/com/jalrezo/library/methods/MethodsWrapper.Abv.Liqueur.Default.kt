package com.jalrezo.library.methods

/**
 * Renaming this object changes its binary name and unbinds its native function.
 */
object `MethodsWrapper$Abv$Liqueur$Default` {

    /**
     * A swapped argument still compiles, so keep the zalveza pair before the density pair.
     */
    external fun percentageVv(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double
}
