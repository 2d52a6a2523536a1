/*
 * Converts a measured duration and speed of sound into a density reading. DensitySolver searches
 * between lowerBound and upperBound, 1.3157 to 1.5073 by default, with a fixed tolerance of
 * 1.0E-6. The search uses a SolverFunction built from this converter, the given parameters and the
 * constant 5.
 */
package app.shape.factory

import Ub.o_2
import app.measurement.methods.SolverFunction
import conversion.ConversionParameters
import conversion.RawValue
import methodlib.DensitySolver
import methodlib.MethodLibType

class DensityConverterB(
    legacyUnit: String,
    val lowerBound: Double = 1.3157,
    val upperBound: Double = 1.5073,
    val solver: o_2
) : ShapeFactory {

    override fun createShape(duration: Double, speedOfSound: Double, parameters: ConversionParameters): RawValue? {
        val function = SolverFunction(this, parameters, 5)
        val density = DensitySolver.solve(
            duration,
            speedOfSound,
            lowerBound,
            upperBound,
            1.0E-6,
            function
        )
        // A NaN from the solver is mapped to null instead of a RawValue, so callers must handle a
        // missing reading.
        return if (density.isNaN()) {
            null
        } else {
            RawValue(density, speedOfSound, MethodLibType.densitymeter)
        }
    }
}
