/*
 * Binds one native function returning a Double for a temperature argument.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Helpers$Density` {

    external fun densityOfWaterAtTemperature(temperature: Double): Double
}
