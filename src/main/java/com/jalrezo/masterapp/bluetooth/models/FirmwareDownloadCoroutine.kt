/*
 * Emits 0 first, fetches update info, downloads the file from its url, then re-emits every upload
 * flow value.
 */
package com.jalrezo.masterapp.bluetooth.models

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Int>.updateFirmware(device: SmartBaceDevice) {
    emit(0)
    val updateDto = device.fetchFirmwareUpdate()
    val file = device.downloadFirmware(updateDto.url)
    emitAll(device.firmwareUploadFlow(file))
}
