/*
 * Writes the given list in one DataStore edit on the view model's repository through
 * MeasurementTimestampsWrite; the list's element type is unchecked here.
 */
package app.measurement.ui

import androidx.datastore.preferences.core.edit
import app.settings3.MeasurementTimestampsWrite
import kotlinx.coroutines.CoroutineScope

class SaveDevicesCoroutine(val fragment: MeasurementFragment, val devices: ArrayList<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.viewModel.dataStoreRepository
        repository.dataStore.edit(MeasurementTimestampsWrite(devices, null))
    }
}
