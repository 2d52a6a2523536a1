/*
 * Appends the current time in epoch milliseconds to the view model's repository through
 * appendValue each time it is invoked.
 */
package app.measurement.ui

import java.util.Date
import kotlinx.coroutines.CoroutineScope

class TimestampCoroutine(val fragment: MeasurementFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.dataStoreRepository.appendValue(Date().time)
    }
}
