package app.instruments

import app.ui.devices.OperationResult
import androidx.lifecycle.LiveDataScope
import app.brewing.project.Project
import app.data.repository.ProjectRepositoryImpl
import app.data.repository2.OfflineFirstRepository
import java.util.UUID

/**
 * Registers the instrument for the project, syncs the project if it exists and
 * reports loading and then success to [collector].
 */
suspend fun loadProject(
    viewModel: InstrumentViewModel,
    instrumentId: String,
    uuid: UUID,
    collector: LiveDataScope<OperationResult>
) {
    // Loading is emitted first so observers can show progress before any repository work starts.
    collector.emit(OperationResult.loading<Unit>())

    viewModel.instrumentStore.findOrCreateEntry(instrumentId, uuid)

    // projectRepository must be both an OfflineFirstRepository and a ProjectRepositoryImpl, or
    // these casts throw ClassCastException.
    val project = viewModel.projectRepository.get(uuid)

    if (project != null) {
        (viewModel.projectRepository as ProjectRepositoryImpl).updateAndSync(project, true)
    }

    // Success is emitted even when no project was found for uuid.
    collector.emit(OperationResult.success<Unit>(null))
}
