/*
 * Looks up the single stored project. When there is exactly one, it hands the measurement for the
 * given device type to SaveDeviceMeasurementJob, run on the owner's io context. Otherwise it emits
 * an error result.
 */
package app.bluetooth.connection

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.data.repository.ProjectRepositoryImpl
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectQueries
import com.jalrezo.masterapp.data.db.dao.StyleDaoTransaction
import com.jalrezo.masterapp.enums.DeviceType

class ProjectDeviceTypeJob(
    private val owner: MeasurementViewModel,
    private val type: DeviceType,
) {
    suspend operator fun invoke(scope: LiveDataScope<OperationResult<Any?>>) {
        val dao = (owner.projectRepository as ProjectRepositoryImpl)
        val projectDao = dao.projectDao as ProjectEntityDaoImpl
        // The count is narrowed to Int. With zero projects, or two or more, the project query
        // below is skipped and project stays null.
        val count = runDaoTransaction(
            StyleDaoTransaction(5),
            projectDao.database,
            true,
            false,
        ).toInt()

        // A project is only picked when exactly one is stored.
        val project =
            count.takeIf { it == 1 }
                ?.let {
                    runDaoTransaction(
                        ProjectQueries(projectDao, 0),
                        projectDao.database,
                        true,
                        false,
                    ) as List<ProjectState>
                }?.firstOrNull()
                ?.projectId

        if (project == null) {
            scope.emit(OperationResult.error(AddBatchScreen()))
        } else {
            // emitSource makes this LiveData follow the save job's own emissions instead of
            // emitting a single value here.
            scope.emitSource(
                liveData(owner.io) {
                    SaveDeviceMeasurementJob(owner, type, project).invoke(this)
                },
            )
        }
    }
}
