/*
 * Emits value downstream, then sends the request held in ref through the device and reports
 * whether to go on; a null response also means go on.
 */
package com.jalrezo.masterapp.bluetooth.models

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private suspend fun zeroCheck(
    collector: FlowCollector<ByteData>,
    value: ByteData,
    device: SmartBaceDevice,
    ref: Ref.ObjectRef<ByteData>
): Boolean {
    collector.emit(value)
    val response = device.sendRequest(ref.element)
    // Keep going while the response holds no zero byte
    return response?.bytes?.none { byte -> byte == 0x00.toByte() } ?: true
}
