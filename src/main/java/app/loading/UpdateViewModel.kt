package app.loading

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.brewing.project.ProjectWithData
import app.measurement.CsvExportResult
import app.state2.OperationResult
import app.ui.BaseActivity
import app.brewing.project.ReadingsCsvExporter

class UpdateViewModel(private val viewModel: ProjectDetailViewModel, private val activity: BaseActivity) {

    private lateinit var stateFactory: OperationResult.Companion
    private lateinit var stateCollector: LiveDataScope<OperationResult<CsvExportResult>>
    private lateinit var context: Context
    private var loadedState: ProjectWithData? = null
    private lateinit var cachedItems: List<app.data.entities.Measurement>

    suspend fun run(collector: LiveDataScope<OperationResult<CsvExportResult>>) {
        this.stateFactory = OperationResult.Companion
        this.stateCollector = collector

        // A loading state goes out before any data access, so observers see progress even when the
        // export finishes quickly.
        this.stateCollector.emit(stateFactory.loading<CsvExportResult>(null))

        val state = viewModel.projectStateLiveData.value

        // With no project loaded there is nothing to export, and the flow still ends with a
        // success carrying null.
        if (state == null) {
            this.stateCollector.emit(stateFactory.success<CsvExportResult>(null))
            return
        }

        val project = state.project

        context = activity
        val calibrations = viewModel.deviceRepository.dao.loadCalibrations(project.id)
        // All measurements are loaded here, not only those of this project; which ones reach the
        // file is left to the exporter.
        cachedItems = viewModel.measurementDao.getAll()
        // The project state is read a second time after the loads, so the export uses the latest
        // value rather than the snapshot checked above.
        loadedState = viewModel.projectStateLiveData.value

        // The project may have been cleared meanwhile; then an empty success is emitted.
        val exportResult = loadedState?.let {
            ReadingsCsvExporter.exportCsv(
                    it,
                    context,
                    calibrations,
                    cachedItems,
                    viewModel.exportSettings
            )
        }

        this.stateCollector.emit(stateFactory.success<CsvExportResult>(exportResult))
    }
}
