/*
 * Input to the connect use case: the one scanned device to connect to.
 */
package app.bluetooth.connect

data class ConnectParams(
    val scannedDevice: ScannedDevice,
) {
    override fun toString(): String = "Params(scannedDevice=$scannedDevice)"
}
