package app.common2

import com.jalrezo.masterapp.enums.PressureUnit

/** Converts a pressure given in [current] to bar. */
fun Double.toBar(current: PressureUnit) = when (current) {
    PressureUnit.bar -> this
    // For example, 10 psi gives 0.6894757 bar.
    PressureUnit.psi -> 0.06894757 * this
    PressureUnit.kPa -> 0.01 * this
}
