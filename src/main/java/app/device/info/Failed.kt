/*
 * An effect wrapping a throwable; the snackbar collector ignores its contents.
 */
package app.device.info

import app.bluetooth.connection.Effect

data class Failed(
    val throwable: Throwable
) : Effect
