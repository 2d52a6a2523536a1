/*
 * Suspending block, usable as a coroutine body, that posts the stored project id to the view
 * model's projectId.
 */
package app.graph

import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class ProjectIdPostCoroutine(
    private val viewModel: MeasurementViewModel,
    private val projectId: UUID
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.projectId.postValue(projectId)
    }
}
