package com.jalrezo.library.methods

/**
 * The binary name must match the native symbol.
 */
object `MethodsWrapper$Density$Baume` {
    /**
     * Degrees Baumé from a density measured at the given temperature.
     */
    external fun degreesBaume(
        density: Double,
        temperature: Double,
        alpha: Double
    ): Double
}
