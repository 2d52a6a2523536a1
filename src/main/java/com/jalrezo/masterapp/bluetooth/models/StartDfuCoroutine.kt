/*
 * Runs a firmware update as a channel producer. It sends 0, starts the DFU service with the zip,
 * registers a listener that forwards progress, and suspends until the listener or the collector
 * closes the channel.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.os.Build
import com.jalrezo.masterapp.services.DfuService
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

internal suspend fun startDfuCoroutine(
    deviceAddress: String,
    zipPath: String,
    owner: FirmwareUpdateDevice,
    channel: ProducerScope<Int>
) {
    // Ensures 0 reaches the collector before any library progress.
    channel.trySendBlocking(0)

    DfuServiceInitiator(deviceAddress)
        .setDeviceName(deviceAddress)
        .setKeepBond(false)
        .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        .setZip(zipPath)
        .start(owner.context, DfuService::class.java)

    val context = owner.context

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        DfuServiceInitiator.createDfuNotificationChannel(context)
    }
    val dfuProgressListener = DfuProgressListener(channel)
    DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener)

    // Runs on close or when the collector cancels.
    channel.awaitClose { ServiceActionFunction(owner, dfuProgressListener, 0).invoke() }
}
