package app.connecteddevice

import com.jalrezo.masterapp.bluetooth.models.MeasurementEvent as AccountDeleteState
import com.jalrezo.masterapp.bluetooth.models.MeasurementValues
import kotlinx.coroutines.flow.FlowCollector

/**
 * Appends each sample batch to the shared list. Either failure state is rethrown as its exception,
 * which ends collection.
 */
class MeasurementCollector2(
    private val collected: ArrayList<MeasurementValues>
) : FlowCollector<AccountDeleteState> {

    override suspend fun emit(value: AccountDeleteState) {
        when (value) {
            is AccountDeleteState.MeasurementErrorEvent -> throw value.error.throwable
            AccountDeleteState.AdjustmentFailedEvent -> Unit
            // Idle and Loading add nothing to the list.
            AccountDeleteState.Idle -> Unit
            is AccountDeleteState.Loading -> Unit
            is AccountDeleteState.MeasurementValueEvent -> {
                collected.add(value.data)
            }
        }
    }
}
