package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.bluetooth.throwables.APIFirmwareError
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/** Relays firmware-update progress to [channel]; a negative value ends it with [APIFirmwareError.Undefined]. */
class IntegerResultCollector(val channel: ProducerScope<Int>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value >= 0) {
            channel.trySend(value)
        } else {
            channel.close(APIFirmwareError.Undefined)
        }
    }
}
