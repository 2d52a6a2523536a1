/*
 * Binds one native platoToSpecificGravity with a single Double argument.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Helpers$Generic$Plato` {

    external fun platoToSpecificGravity(plato: Double): Double
}
