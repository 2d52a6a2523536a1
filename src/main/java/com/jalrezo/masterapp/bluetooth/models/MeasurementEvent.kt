package com.jalrezo.masterapp.bluetooth.models

/** What a device's sample stream reports to its collectors. */
sealed class MeasurementEvent {
    data object Idle : MeasurementEvent()
    data object Loading : MeasurementEvent()
    data object AdjustmentFailedEvent : MeasurementEvent()
    data class MeasurementValueEvent(val data: MeasurementValues) : MeasurementEvent()
    data class MeasurementErrorEvent(val error: BaseBluetoothDevice.MeasurementError) : MeasurementEvent()
}
