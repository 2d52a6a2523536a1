/*
 * Declares JNI entry points that turn a refractive index with its zalveza temperature, plus a
 * density with its density-meter temperature, into one Double computed in native code. The
 * backticked name fixes the JVM class name MethodsWrapper$Abv$Beer$Full, which is part of every
 * native symbol, so renaming the object or package breaks linking. Nothing is stored on the Kotlin
 * side, and each call throws UnsatisfiedLinkError until the native library is loaded.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Abv$Beer$Full` {

    /**
     * All four arguments are Doubles, so the compiler cannot catch a swap. Pass zalveza
     * values first and density-meter values second, each followed by its own temperature.
     */
    external fun percentageVv(
        refractive_index: Double,
        zalveza_temperature: Double,
        density: Double,
        densitymeter_temperature: Double
    ): Double

    /**
     * JNI matches only types and order, so these parameter names are never checked against the
     * native side.
     */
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
     * Compiles to the class MethodsWrapper$Abv$Beer$Full$Energy, so its native symbols carry the
     * extra Energy segment.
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
