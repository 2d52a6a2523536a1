package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import kotlinx.coroutines.channels.ProducerScope
import measurement.MeasurementData
import kotlin.jvm.internal.Ref

internal suspend fun handleError(
    error: SmartRefConstants.Error?,
    tempConnected: Ref.BooleanRef,
    callback: ProducerScope<MeasurementData>
) {
    // A null error does nothing, and busy is not treated as a failure, so the connection flag
    // stays unchanged.
    error?.let { errorCode ->
        if (errorCode != SmartRefConstants.Error.busy) {
            tempConnected.element = false
            val exception = SmartRef1ErrorException()
            // The Failed item is sent before close so consumers receive it; after close, trySend
            // would fail.
            callback.trySend(
                MeasurementData.Failed(
                    BaseBluetoothDevice.MeasurementError(
                        exception
                    )
                )
            )
            callback.close(exception)
        }
    }
}
