/*
 * Collects a reading step by step, each setter returning this for chaining, and writes it into the
 * builder as one RawValue when buildRawValue is called. Unset parts keep their defaults, so
 * withValue(12.0).buildRawValue() stores RawValue(12.0, 20.0, densitymeter).
 */
package formatting

import conversion.RawValue
import conversion.WortAlcoholCorrectionBuilder
import methodlib.MethodLibType

/**
 * Steps that set the raw reading of a [WortAlcoholCorrectionBuilder]: value, temperature and the
 * instrument it was read with; [buildRawValue] stores the reading and hands the builder back.
 */
class WortAlcoholFormatter(val builder: WortAlcoholCorrectionBuilder) {
    private var value = Double.NaN
    private var temperature = 20.0
    private var measureType = MethodLibType.densitymeter

    fun withValue(value: Double) = apply { this.value = value }

    fun andTemperature(temperature: Double) = apply { this.temperature = temperature }

    fun fromMeasureType(measureType: MethodLibType) = apply { this.measureType = measureType }

    fun buildRawValue(): WortAlcoholCorrectionBuilder =
        builder.also { it.rawValue = RawValue(value, temperature, measureType) }
}
