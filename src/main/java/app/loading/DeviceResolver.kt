/*
 * Selects the instrument matching the given name in the view model and refreshes or clears its
 * device data, then syncs the loaded project's devices and the project itself through the
 * repositories.
 */
package app.loading

import app.data.repository.ProjectRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DeviceResolver(private val name: String?, private val viewModel: ProjectDetailViewModel) {

    suspend fun resolve(scope: CoroutineScope) {

        // Without a name or without a matching instrument the selection is cleared.
        name?.let { instrumentName ->
            val instrument = viewModel.instrumentRepository
            instrument.refreshInstruments()

            val deviceInfo = instrument.findInstrumentById(instrumentName)
            viewModel.selectedDeviceState.update { deviceInfo }
            // When no instrument matches, this let yields null, so the outer let also yields null
            // and the run branch below runs too, clearing the device data.
            deviceInfo?.let {
                viewModel.refreshDeviceData(instrumentName, it.metadata.deviceType)
            }
        } ?: run {
            viewModel.selectedDeviceState.update { null }
            viewModel.clearDeviceData()
        }

        val projectWithData = viewModel.projectStateLiveData.value ?: return
        viewModel.deviceRepository.syncNonApDevices(projectWithData.project)
        (viewModel.projectRepository as ProjectRepositoryImpl).syncProject(projectWithData.project.id)
    }

}
