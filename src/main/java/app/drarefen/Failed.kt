/*
 * Effect wrapping the throwable behind a failed operation, such as a missing device.
 */
package app.drarefen

import app.bluetooth.connection.Effect

data class Failed(val throwable: Throwable) : Effect
