/*
 * Collects a flow into ref according to mode. Mode 0 appends each value's bytes to the ByteData
 * already in ref, modes 1 and 2 keep the first value and stop the flow with AbortFlowException,
 * and any other mode keeps the last value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrezo.masterapp.bluetooth.models

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

private class ReadCollector(private val ref: Ref.ObjectRef<Any?>, private val mode: Int): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val value = value as ByteData
                ref.element = ByteData((ref.element as ByteData).bytes + value.bytes)
            }
            1 -> {
                ref.element = value
                throw AbortFlowException(this)
            }
            2 -> {
                ref.element = value
                throw AbortFlowException(this)
            }
            3 -> ref.element = value
            else ->  ref.element = value
        }
    }
}
