/*
 * Feeds the first 12 events of the flow, errors included, to a ZeroAdjustmentCollector that fills
 * the given list.
 */
package com.jalrezo.masterapp.bluetooth.models

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

internal suspend fun EasyDens2Device.collectZeroAdjustment(
    measurementFlow: Flow<MeasurementEvent>,
    measurements: ArrayList<Any?>,
) {
    measurementFlow.take(12).collect(ZeroAdjustmentCollector(this, measurements))
}
