/*
 * The screen's whole state is the typed password, held as an immutable value.
 */
package app.password

import app.state2.LedIntensityStateData

data class State(val password: String) : LedIntensityStateData
