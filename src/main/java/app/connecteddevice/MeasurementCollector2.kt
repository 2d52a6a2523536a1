package app.connecteddevice

import app.state.AccountDeleteState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Appends each sample batch to the shared list. Either failure state is rethrown as its exception,
 * which ends collection.
 */
class MeasurementCollector2(
    private val collected: ArrayList<BluetoothDeviceSamples>
) : FlowCollector<AccountDeleteState> {

    override suspend fun emit(value: AccountDeleteState) {
        when (value) {
            is AccountDeleteState.Failed -> throw value.error.exception
            is AccountDeleteState.CommonFailed -> throw value.error.originalException
            // Idle and Loading add nothing to the list.
            AccountDeleteState.Idle -> Unit
            is AccountDeleteState.Loading -> Unit
            is AccountDeleteState.SampleBatchResult -> {
                collected.add(value.data)
            }
        }
    }
}
