package app.recording

import androidx.lifecycle.liveData
import app.data.repository.ProjectRepositoryImpl
import java.util.UUID

// variant 0 queries the repository directly, any other value builds a LiveData on the io context
internal class UuidActionFunction(
    private val viewModel: ProjectViewModel,
    private val variant: Int,
) : Function1<UUID?, Any?> {
    /**
     * Variant 0 needs a non-null id and throws NullPointerException on null; any other variant
     * passes null through to emitRecordingData.
     */
    override fun invoke(p1: UUID?): Any? {
        return when (variant) {
            0 -> (viewModel.projectRepository as ProjectRepositoryImpl).deleteByProjectIdAndCreatedAt(p1!!)
            else -> liveData(viewModel.io) { viewModel.emitRecordingData(this, p1) }
        }
    }

}
