/*
 * Loads the single stored project and hands the saving of an ABV recording for it to
 * CalculationSaver, with results going into the caller's LiveData scope.
 */
package app.dorrorix

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.brewing.project.Project
import androidx.room.util.performSuspending
import app.ui.devices.OperationResult
import app.data.repository.ProjectRepositoryImpl
import app.bluetooth.connection.ScanTimeoutException
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectQueries
import com.jalrezo.masterapp.data.db.dao.StyleDaoTransaction

internal class ProjectLoader(
    private val viewModel: DorroRixViewModel,
    private val scope: LiveDataScope<OperationResult>
) {
    suspend fun load() {
        val repository = viewModel.projectRepository as ProjectRepositoryImpl
        val dao = repository.projectDao as ProjectEntityDaoImpl
        // The first query's result is read as a Long count; anything other than exactly one,
        // whether zero or several, emits ScanTimeoutException and stops.
        val count = (performSuspending(dao.__db, true, false, StyleDaoTransaction(5)) as Long).toInt()
        if (count != 1) {
            scope.emit(OperationResult.error<Project>(ScanTimeoutException()))
            return
        }
        val projects = performSuspending(dao.__db, true, false, ProjectQueries(dao, 0)) as List<*>
        // An empty list gives null here and ends with the same error.
        val project = projects.firstOrNull() as Project?
        if (project == null) {
            scope.emit(OperationResult.error<Project>(ScanTimeoutException()))
            return
        }
        val projectId = project.id
        // emitSource makes the outer LiveData mirror the inner one, so CalculationSaver's success
        // or error becomes this loader's result.
        scope.emitSource(liveData { CalculationSaver(viewModel, projectId).run(this) })
    }
}
