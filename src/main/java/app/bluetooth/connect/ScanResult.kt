/*
 * Holds a list of scan results whose element type is left unchecked.
 */
package app.bluetooth.connect

data class ScanResult(
    val results: List<*>
)
