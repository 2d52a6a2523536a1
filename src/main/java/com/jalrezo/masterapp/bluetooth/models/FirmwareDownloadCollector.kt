/*
 * Feeds an optional ByteData stream into a kind-0 SmartRefDataCollector, so each decoded error
 * other than busy reaches the logger; nothing happens when the flow is null.
 */
package com.jalrezo.masterapp.bluetooth.models

import ble.ByteData
import flows.SuspendFlow
import kotlinx.coroutines.CoroutineScope

class FirmwareDownloadCollector(
    private val flow: SuspendFlow<ByteData>?,
    private val device: SmartRefDevice,
    private val logger: suspend (Any) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        flow?.let {
            // Any exception thrown during collection is caught and discarded.
            kotlin.runCatching {
                collect(it, logger)
            }
        }
    }

    suspend fun collect(flow: SuspendFlow<ByteData>, logger: suspend (Any) -> Unit) {
        flow.collect(SmartRefDataCollector(device, logger, 0))
    }
}
