/*
 * Scans for nearby Bluetooth devices and reports the outcome as AccountDeleteState values emitted
 * into the calling flow. It first checks runtime permissions and the adapter state. It then runs
 * the session's scan flow under ScanSession.scanDuration while a ScanResultList gathers the
 * results. Matching devices are typed through DeviceType, published to the session's
 * bluetoothDeviceManager, and emitted as a success or a NoDeviceGroup failure.
 */
package app.bluetooth.connect

import android.bluetooth.BluetoothManager
import android.content.Context.BLUETOOTH_SERVICE
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout
import java.util.Locale
import app.permissions.RequiredPermissions
import app.resource.AccountDeleteState

suspend fun FlowCollector<AccountDeleteState>.scanDevices(
    session: ScanSession,
    options: ScanOptions
) {
    // Every ungranted permission is gathered so that the failure reports all of them at once, and
    // no scan starts.
    val missingPermissions = ArrayList<String>()
    for (permission in RequiredPermissions.permissions) {
        if (ContextCompat.checkSelfPermission(session.context, permission) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(permission)
        }
    }
    if (missingPermissions.isNotEmpty()) {
        emit(AccountDeleteState.Failed(MissingPermissions(missingPermissions)))
        return
    }
    val scanCollector = ScanResultList()
    val manager = session.context.getSystemService(BLUETOOTH_SERVICE) as? BluetoothManager
    val adapter = manager?.adapter
    // Scanning runs unless an adapter exists and is disabled; only in that case is BluetoothOff
    // reported.
    if (adapter == null || adapter.isEnabled) {
        emit(AccountDeleteState.Loading)
        try {
            // Either stop at the first emission that satisfies the check, or scan for the whole timeout.
            if (options.isSingleDeviceScan) {
                session.withOptions(options, scanCollector).timeout(ScanSession.scanDuration)
                    .first { scanCollector.results().isNotEmpty() }
            } else {
                withTimeout(ScanSession.scanDuration) {
                    session.withOptions(options, scanCollector).collect()
                }
            }
        } catch (e: TimeoutCancellationException) {
            Log.d("ScanUseCase", "Scan timeout $e")
        }
    } else {
        emit(AccountDeleteState.Failed(BluetoothOff))
        return
    }
    val results = scanCollector.results()
    val scanResults = ArrayList<ScannedDevice>()
    results.forEach { device ->
        for (uuid in device.data?.scanRecord?.serviceUuids ?: return@forEach) {
            val type = DeviceType.resolveDeviceType(device.device.name, uuid.uuid.toString().lowercase(Locale.ROOT))
            if (type != DeviceType.NONE) {
                // SmartBace devices only count when the device manager reports them as enabled.
                if (type == DeviceType.SMARTBACE && !session.dataStoreRepository.canConnectSmartBaceFlow.first()) {
                    continue
                }
                scanResults.add(ScannedDevice(device, type))
                // Ends this device after its first accepted type, so each device appears at most
                // once.
                return@forEach
            }
        }
    }
    // The shared list is replaced even when it is empty, which clears older results.
    session.bluetoothDeviceManager.scannedDevices.update { scanResults }
    if (scanResults.isEmpty()) {
        val group = options.filterDeviceGroup
        if (group != null) {
            // With a group filter, an empty scan fails only if no device already in devicesState
            // belongs to that group; otherwise nothing is emitted after Loading.
            val currentValue = session.bluetoothDeviceManager.devicesState.value
            var isBackedSampled = false
            for (device in currentValue) {
                if (device.deviceType?.deviceGroup == group) {
                    isBackedSampled = true
                    break
                }
            }
            if (!isBackedSampled) {
                emit(AccountDeleteState.Failed(NoDeviceGroup))
            }
        } else {
            // Without a group filter, an empty scan always fails.
            emit(AccountDeleteState.Failed(NoDeviceGroup))
        }
    } else {
        emit(AccountDeleteState.SampleBatchResult(ScanResult(scanResults)))
    }
}
