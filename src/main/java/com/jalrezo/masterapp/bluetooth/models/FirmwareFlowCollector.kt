/*
 * Collects ByteData packets from a device and passes what the device decodes from each packet to a
 * suspend logger.
 */
package com.jalrezo.masterapp.bluetooth.models

import ble.ByteData
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants.Error
import kotlinx.coroutines.flow.FlowCollector

class SmartRefDataCollector internal constructor(
    private val device: SmartRefDevice,
    private val logger: suspend (Any) -> Unit,
    private val kind: Int
) : FlowCollector<ByteData> {
    override suspend fun emit(value: ByteData) {
        // kind 0 forwards errors other than busy, any other kind forwards warning lists
        when (kind) {
            0 -> {
                val error: Error = device.readError(value)
                // Busy readings are dropped, so the logger never receives Error.busy.
                if (error != Error.busy) {
                    this.logger(error)
                }
            }
            else -> {
                val warnings: List<*>? = device.warnings(value)
                // A null result logs nothing for that packet.
                if (warnings != null) {
                    this.logger(warnings)
                }
            }
        }
    }
}
