/*
 * Starts collecting raw measurement packets into the device's firstSamples; a null source does
 * nothing.
 */
package com.jalrezo.masterapp.bluetooth.models

import app.ui.compose.FlowAdapter
import kotlinx.coroutines.CoroutineScope

class MeasurementStarter(
    val source: FlowAdapter?,
    val device: SmartRefDevice,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects raw measurement packets until the flow ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source?.collect(RawSampleCollector(device, 0))
    }
}
