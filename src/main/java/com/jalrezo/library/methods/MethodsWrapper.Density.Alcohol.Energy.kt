/*
 * Binds native functions taking plato_og then plato_fg; both are Doubles, so a swap still
 * compiles.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Density$Alcohol$Energy` {

    external fun beerKjOxford(plato_og: Double, plato_fg: Double): Double
    external fun beerKjMebak(plato_og: Double, plato_fg: Double): Double
    external fun beerKcalOxford(plato_og: Double, plato_fg: Double): Double
    external fun beerKcalMebak(plato_og: Double, plato_fg: Double): Double
}
