/*
 * Converts a duration and speed of sound into a density reading through DensitySolver. The search
 * range defaults to 0.7 to 1.2, and the tolerance is configurable with a default of 1.0E-5. The
 * SolverFunction passed to the solver is built with this converter, the parameters and the
 * constant 4.
 */
package app.shape.factory

import Ub.o_2
import app.measurement.methods.SolverFunction
import conversion.ConversionParameters
import conversion.RawValue
import methodlib.DensitySolver
import methodlib.MethodLibType

class ExtendedDensityConverter(
    legacyUnit: String,
    val lowerBound: Double = 0.7,
    val upperBound: Double = 1.2,
    val tolerance: Double = 1.0E-5,
    val solver: o_2
) : ShapeFactory {

    override fun createShape(duration: Double, speedOfSound: Double, parameters: ConversionParameters): RawValue? {
        val function = SolverFunction(this, parameters, 4)
        val density = DensitySolver.solve(
            duration,
            speedOfSound,
            lowerBound,
            upperBound,
            tolerance,
            function
        )
        // A NaN density yields null, so a failed search produces no RawValue.
        return if (density.isNaN()) {
            null
        } else {
            RawValue(density, speedOfSound, MethodLibType.densitymeter)
        }
    }
}
