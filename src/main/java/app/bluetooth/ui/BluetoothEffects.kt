package app.bluetooth.ui

/** Effect: the tapped device was not found (a snackbar). Written from BluetoothEffectCollector. */
object DeviceNotFound : BluetoothAction()

/** Effect: Bluetooth is off, ask to enable it. Written from BluetoothEffectCollector. */
object SettingsFlowAdapter : BluetoothAction()
