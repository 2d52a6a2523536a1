package app.connecteddevice

import android.util.Log
import app.data.repository.LogRepositoryImpl
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice.MeasurementError
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.FlowCollector

class MeasurementCollector(private val viewModel: ConnectedDeviceViewModel) : FlowCollector<n5.AccountDeleteState> {

    /**
     * Loading and Idle are ignored; only errors and sample batches produce output.
     */
    override suspend fun emit(state: n5.AccountDeleteState) {
        when (state) {
            n5.AccountDeleteState.Loading,
            is n5.AccountDeleteState.Idle -> {}
            is n5.AccountDeleteState.ErrorResult -> {
                (viewModel.logRepository as LogRepositoryImpl).log(
                    message = "Failed Reading measurements with error: ${state.error}",
                    logLevel = LogLevel.error,
                    tag = "ConnectedDeviceViewModel", deviceType = DeviceType.SMARTBACE,
                )
            }

            is n5.AccountDeleteState.Failed -> {
                (viewModel.logRepository as LogRepositoryImpl).log(
                    message = "Failed Reading measurements with error: ${(state.error as MeasurementError).reason}",
                    logLevel = LogLevel.error,
                    tag = "ConnectedDeviceViewModel", deviceType = DeviceType.SMARTBACE,
                )
            }

            is n5.AccountDeleteState.SampleBatchResult -> {
                // Sample batches go only to the debug log and are not stored.
                Log.d(
                    "ConnectedDeviceViewModel",
                    "read measurement: ${state.data}",
                )
            }
        }
    }
}
