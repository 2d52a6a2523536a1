package app.bluetooth.connect

/** Why a scan found nothing to connect: missing permissions (PermissionError), Bluetooth off, no device. */
abstract class ScanError

/** The Bluetooth adapter is switched off. */
object BluetoothOff : ScanError()

/** No supported device (of the asked group) answered the scan. */
object NoDeviceGroup : ScanError()
