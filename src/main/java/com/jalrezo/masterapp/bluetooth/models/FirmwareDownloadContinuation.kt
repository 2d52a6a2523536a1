/*
 * Serves as the body of a device's connection-state flow. It emits 0 and looks up the newer
 * firmware URL. It then downloads that file from Firebase Storage into a temporary zip in the
 * cache directory and finally relays every Int the DFU coroutine sends.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.net.Uri

import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await

import java.io.File

internal class FirmwareDownloadContinuation(
    private val device: FirmwareUpdateDevice
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        collector.emit(0)
        // Throws FirmwareUpdateNotAvailableException when nothing newer exists, ending the flow
        // after the initial 0.
        val latestFirmwareUrl: String = device.getLatestFirmwareUrl()
        val address: String? = device.address
        // The address is checked before the temp file is created, so a null address leaves no file
        // behind.
        val bluetoothAddress: String = address ?: run { throw IllegalArgumentException("Address null in ${device.deviceType}") }
        val localFile: File = File.createTempFile("firmwareUpdate", ".zip", device.context.cacheDir)
        val environment: FirebaseEnvironment = device.settingsStore.firebaseEnvironmentFlow.first()
        // Uses the FirebaseApp whose name matches the environment currently chosen in settings.
        val storage: FirebaseStorage = FirebaseStorage.getInstance(FirebaseApp.getInstance(environment.name))
        // Suspends until the download finishes; a failed download throws and no DFU starts.
        storage.getReferenceFromUrl(latestFirmwareUrl).getFile(Uri.fromFile(localFile)).await()
        collector.emitAll(
            channelFlow { startDfuCoroutine(bluetoothAddress, localFile.path, device, this) }
        )
    }
}
