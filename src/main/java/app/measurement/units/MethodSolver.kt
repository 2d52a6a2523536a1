package app.measurement.units

import measurement.invert

/** Finds the raw reading whose conversion gives a target value (inverse of a library formula). */
object MethodSolver {
    /** The density in [minValue]..[maxValue] whose conversion at [temperature] is [target]; NaN if none. */
    fun solve(
        target: Double,
        temperature: Double,
        minValue: Double = 0.7,
        maxValue: Double = 1.7,
        conversionSupplier: (Double, Double) -> Double,
    ): Double = invert(target, minValue, maxValue) { conversionSupplier(it, temperature) }

    /** As [solve] for a refractive index nD. */
    fun solveRefractive(
        target: Double,
        temperature: Double,
        minValue: Double = 1.30,
        maxValue: Double = 1.55,
        conversionSupplier: (Double, Double) -> Double,
    ): Double = solve(target, temperature, minValue, maxValue, conversionSupplier)
}
