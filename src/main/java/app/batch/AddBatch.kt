package app.batch

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AddBatchSerializer::class)
data class AddBatch(
    val projectId: String?
) : AddBatchNavigation() {

    // Used by the serializer; bit 0 of seen tells whether projectId was read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, projectId: String?) : this(projectId) {
        // A bit field of 0 means projectId was never read, so this throws a missing field
        // exception. A field of 1 passes, and an explicit null counts as present.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, AddBatchSerializer.descriptor)
        }
    }
}
