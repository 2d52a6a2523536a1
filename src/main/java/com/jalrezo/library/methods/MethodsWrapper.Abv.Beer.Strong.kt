/*
 * Binds native functions that take the same four readings as the other beer wrappers and return
 * one Double each, with all arithmetic in native code reached through JNI. The backticked name
 * fixes the JVM class name MethodsWrapper$Abv$Beer$Strong, so the native symbols depend on it and
 * on the package. These functions are not @JvmStatic, so each native call receives the object's
 * singleton instance as its receiver.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Abv$Beer$Strong` {

    /**
     * All four parameters are Doubles, so a swapped argument still compiles. Keep the
     * zalveza pair before the density-meter pair.
     */
    external fun percentageVv(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double

    external fun percentageWw(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double

    external fun originalGravity(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double

    external fun realExtract(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double

    /**
     * Compiles to MethodsWrapper$Abv$Beer$Strong$Energy, whose name the native symbols must match;
     * moving these functions out of Energy breaks the binding.
     */
    object Energy {

        external fun kcalMebak(
            refractive_index: Double,
            zalveza_temperature: Double,
            density: Double,
            densitymeter_temperature: Double
        ): Double

        external fun kcalOxford(
            refractive_index: Double,
            zalveza_temperature: Double,
            density: Double,
            densitymeter_temperature: Double
        ): Double

        external fun kjMebak(
            refractive_index: Double,
            zalveza_temperature: Double,
            density: Double,
            densitymeter_temperature: Double
        ): Double

        external fun kjOxford(
            refractive_index: Double,
            zalveza_temperature: Double,
            density: Double,
            densitymeter_temperature: Double
        ): Double
    }
}
