/*
 * Builds one ABV recording from the density and refraction readings held on the view model, stores
 * it, and reports the owning project back through a LiveData scope. ProjectLoader creates it with
 * a project id and passes its liveData block's scope, so whatever run emits reaches that
 * LiveData's observers.
 */
package app.dorrorix

import androidx.lifecycle.LiveDataScope
import app.brewing.project.ABVRecording
import app.brewing.project.Project
import app.ui.devices.OperationResult
import app.bluetooth.connection.ConnectionLostException
import app.animation.visible.AppSettingsHolder as ApplicationSettings
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import java.util.UUID

internal class CalculationSaver(
    private val viewModel: DorroRixViewModel,
    private val projectId: UUID
) {
    suspend fun run(scope: LiveDataScope<OperationResult>) {
        val method = ABVCalculationMethod.fromDataStore(viewModel.dataStoreRepository)
        // Any NaN reading or a missing calculation method emits an error and returns before
        // anything is saved.
        if (viewModel.densityValue.isNaN()
            || viewModel.densityTemperature.isNaN()
            || viewModel.refractValue.isNaN()
            || viewModel.refractTemperature.isNaN()
            || method == null
        ) {
            scope.emit(OperationResult.error<Project>(ConnectionLostException()))
            return
        }
        val recording = ABVRecording(
            id = UUID.randomUUID(),
            projectId = projectId,
            density = viewModel.densityValue,
            densitymeterTemperature = viewModel.densityTemperature,
            refractiveIndex = viewModel.refractValue,
            zalvezaTemperature = viewModel.refractTemperature,
            abvCalculationMethod = method,
            createdAt = ApplicationSettings.now()
        )
        viewModel.abvRecordingRepository.insert(recording)
        val project = viewModel.projectRepository.get(projectId)
        // If the lookup after the insert returns null, nothing is emitted, so observers get no
        // result for a save that did happen.
        if (project != null) {
            scope.emit(OperationResult.success(project))
        }
    }
}
