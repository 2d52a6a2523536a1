package app.connecteddevice

import kotlinx.coroutines.flow.Flow

suspend fun ConnectedDeviceViewModel.collectMeasurementsCoroutine(
    flow: Flow<BluetoothDeviceSamples>,
    collected: ArrayList<BluetoothDeviceSamples>
) {
    // The same list is handed to both sampleFlow and the collector, so both see the batches as
    // they are gathered.
    flow.sampleFlow(CollectedSamples(collected))
        .collect(MeasurementCollector2(collected))
}
