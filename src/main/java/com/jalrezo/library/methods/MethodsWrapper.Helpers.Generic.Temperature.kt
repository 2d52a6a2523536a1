/*
 * Binds two native one-argument conversions between celsius and fahrenheit values.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Helpers$Generic$Temperature` {

    external fun celsiusToFahrenheit(celsius: Double): Double
    external fun fahrenheitToCelsius(fahrenheit: Double): Double
}
