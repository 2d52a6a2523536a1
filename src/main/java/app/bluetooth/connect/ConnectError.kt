package app.bluetooth.connect

/** Why a connect failed: group already connected, device not connectable here, or unknown. */
abstract class ConnectError {
    /** The connect gave no device (no supported type, or the device manager refused it). */
    object Unknown : ConnectError()
}

/** What a successful connect gives: the connected device or a device in bootloader mode. */
sealed class ConnectResult

