/*
 * Effect carrying a Throwable, sent when no device is found for an address.
 */
package app.led

import app.bluetooth.connection.Effect

data class LedIntensityUpdateFailed(val error: Throwable): Effect
