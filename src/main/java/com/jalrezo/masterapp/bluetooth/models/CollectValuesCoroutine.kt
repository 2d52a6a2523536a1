/*
 * Sends each value from an optional measurement flow into a StateCollector for the device and
 * ignores any failure that collection throws.
 */
package com.jalrezo.masterapp.bluetooth.models

import app.bluetooth.collectors.StateCollector
import kotlinx.coroutines.flow.Flow

internal suspend fun collectValues(
    dataFlow: Flow<MeasurementValues>?,
    device: BaseMeasurementDevice
) {
    try {
        // A null flow means nothing is collected and the function returns at once.
        dataFlow?.collect(StateCollector(device))
    } catch (e: Throwable) {
        // Failures while collecting are ignored
    }
}
