/*
 * The permissions are recomputed on each read: Android 12 (S) and later ask for the nearby-device
 * scan and connect permissions, and older versions ask for fine location.
 */
package app.permissions

import android.Manifest
import android.os.Build

/** The runtime permissions a Bluetooth scan and connect need on this Android version. */
object RequiredPermissions {
    val permissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
}
