/*
 * Binds one native specificGravityToPlato taking a single Double argument.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Helpers$Generic$SpecificGravity` {
    external fun specificGravityToPlato(specificGravity: Double): Double
}
