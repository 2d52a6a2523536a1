package app.dorrorix

import androidx.lifecycle.LiveDataScope
import app.brewing.project.ABVRecording
import app.brewing.project.Project
import app.common.OperationResult
import app.bluetooth.connection.ConnectionLostException
import app.util.ApplicationSettings
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import java.util.UUID

internal class CalculationSaver(
    private val viewModel: DorroRixViewModel,
    private val projectId: UUID
) {
    /**
     * Saves one recording from the current readings and emits the refreshed project.
     */
    suspend fun run(scope: LiveDataScope<OperationResult<Project>>) {
        val method = ABVCalculationMethod.fromDataStore(viewModel.dataStoreRepository)
        // NaN marks a reading not yet taken; all four readings and a stored calculation method
        // must be present before anything is written.
        if (viewModel.densityReading.isNaN()
            || viewModel.densityTemp.isNaN()
            || viewModel.refractReading.isNaN()
            || viewModel.refractTemp.isNaN()
            || method == null
        ) {
            scope.emit(OperationResult.error(ConnectionLostException()))
            return
        }
        // Every save gets a fresh random id, so repeated runs add new recordings rather than
        // replace one.
        val recording = ABVRecording(
            id = UUID.randomUUID(),
            projectId = projectId,
            measuredDensity = viewModel.densityReading,
            densityTemp = viewModel.densityTemp,
            brix = viewModel.refractReading,
            brixTemp = viewModel.refractTemp,
            method = method,
            createdAt = ApplicationSettings.now()
        )
        viewModel.abvRecordingRepository.insert(recording)
        val project = viewModel.projectRepository.get(projectId)
        // If the project is gone after the insert, nothing is emitted and observers receive no
        // result.
        if (project != null) {
            scope.emit(OperationResult.success(project))
        }
    }
}
