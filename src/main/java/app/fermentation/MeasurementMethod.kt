/*
 * Sets the contract of an alcohol formula: readings are converted first, then the result is
 * computed from the initial and final gravities.
 */
package app.fermentation

import com.jalrezo.masterapp.enums.JalreZoApp
import conversion.ConvertedValue
import conversion.RawValue

/**
 * An alcohol-from-gravities formula of the formula library (see FermentationEnum.getMethod):
 * [convert] brings a raw reading into the unit [calculate] takes its gravities in.
 */
abstract class MeasurementMethod {
    /**
     * volume may be null; each subclass decides how to use it.
     */
    abstract fun calculate(sgInitial: Double, sgFinal: Double, volume: Double?): Double
    /**
     * Both the result and temperature may be null, so a caller must handle a null before calling
     * calculate.
     */
    abstract fun convert(sgInitial: RawValue, flavour: JalreZoApp, temperature: Double?): ConvertedValue?
}
