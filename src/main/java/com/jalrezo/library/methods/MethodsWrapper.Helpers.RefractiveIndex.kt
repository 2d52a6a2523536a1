package com.jalrezo.library.methods

/**
 * The '$' name must match the native symbol.
 */
object `MethodsWrapper$Helpers$RefractiveIndex` {

    /**
     * Refractive index of water vs temperature [°C].
     * @param temperature Temperature in °C
     */
    external fun refractiveIndexAtTemperature(temperature: Double): Double
}
