package com.jalrezo.masterapp.bluetooth.models

import app.ui.compose.FlowAdapter
import com.jalrezo.masterapp.enums.LogLevel

// Collects the flow, if there is one; failures during collection are ignored
internal suspend fun SmartRefDevice.collectFirmwareFlow(
    flow: FlowAdapter<UByte>?,
    handler: suspend (UByte) -> Unit,
) {
    if (flow != null) {
        try {
            // Every failure, including cancellation, is swallowed and ends collection silently;
            // the handler runs after each log line.
            flow.collect { version: UByte ->
                logger.log("firmware version ${version.toInt()}", LogLevel.debug)
                handler(version)
            }
        } catch (e: Throwable) {
        }
    }
}
