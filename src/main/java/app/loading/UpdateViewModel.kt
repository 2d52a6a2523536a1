package app.loading

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.brewing.project.ProjectWithData
import app.brewing.project.ReadingsCsvExporter
import app.ui.devices.OperationResult

class UpdateViewModel(private val viewModel: ProjectDetailViewModel, private val activity: Context) {

    private var loadedState: ProjectWithData? = null

    suspend fun run(collector: LiveDataScope<OperationResult>) {
        // A loading state goes out before any data access, so observers see progress even when the
        // export finishes quickly.
        collector.emit(OperationResult.loading<Unit>(null))

        // With no project loaded there is nothing to export, and the flow still ends with a
        // success carrying null.
        if (viewModel.projectStateLiveData.value == null) {
            collector.emit(OperationResult.success<Unit>(null))
            return
        }

        // The project state is read a second time, so the export uses the latest value rather
        // than the snapshot checked above; it may have been cleared meanwhile: then an empty
        // success is emitted.
        loadedState = viewModel.projectStateLiveData.value
        val exportResult = loadedState?.let { ReadingsCsvExporter.exportCsv(it, activity, viewModel.dataStoreRepository) }

        collector.emit(OperationResult.success(exportResult))
    }
}
