/*
 * Saves the current primary and secondary readings as a new data row for a project and reports to
 * a LiveData scope. It emits the project on success or an error when a reading is missing, then
 * waits and may add an error based on the stored row count.
 */
package app.bluetooth.connection

import androidx.lifecycle.LiveDataScope
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.ui.devices.OperationResult
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.delay
import java.util.UUID

class SaveDeviceMeasurementJob(
    private val viewModel: MeasurementViewModel,
    private val deviceType: DeviceType,
    private val deviceUuid: UUID
) : suspend (LiveDataScope<OperationResult>) -> Unit {

    override suspend fun invoke(flowCollector: LiveDataScope<OperationResult>) {

        // `?.isNaN() != false` is true for null or NaN: null gives null != false, and NaN gives
        // true; 21.5 gives false and passes.
        if (viewModel.primaryValue?.isNaN() != false ||
            viewModel.secondaryValue?.isNaN() != false
        ) {
            flowCollector.emit(OperationResult.error<Any>(ConnectionLostException()))
            return
        } else {
            val measuredValue = viewModel.primaryValue ?: return
            val temperature = viewModel.secondaryValue ?: return
            // Each save gets a fresh random id; the project uuid links the row to its project.
            val uuid = UUID.randomUUID()
            val projectData = ProjectData(
                id = uuid,
                projectId = deviceUuid,
                temperature = temperature,
                measuredValue = measuredValue,
                deviceType = deviceType.type
            )
            viewModel.projectDataRepository.insertAndSync(projectData, true)

            val project = viewModel.projectRepository.get(deviceUuid)

            // If no project is found, nothing is emitted here and the count check still runs.
            if (project != null) {
                flowCollector.emit(OperationResult.success(project))
            }
        }

        delay(500)
        // an even, non-zero count is reported as an error
        val sampleCount = viewModel.projectDataRepository.dao.getAllByProjectId(deviceUuid).size
        // Example: 2 or 4 rows emit the error; 0, 1 or 3 rows do not.
        if (sampleCount > 0 && sampleCount % 2 == 0) {
            flowCollector.emit(OperationResult.error<Any>(ScanFailedException()))
        }
    }
}
