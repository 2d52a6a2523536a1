/*
 * Holds one extra numeric reading linked to a recording, with its type identifier normalized at
 * construction and an API conversion that keeps only the identifier and value.
 */
package app.brewing.project

import stability.BaseEntity
import com.jalrezo.masterapp.data.model.remote.AdditionalValue
import java.util.UUID

data class RecordingAdditionalValue(
    var id: UUID = UUID.randomUUID(),
    var typeIdentifier: String,
    var value: Double,
    var recordingId: UUID
) : BaseEntity() {
    init {
        // Normalizes the spelling of the pH identifier
        if (typeIdentifier == "pHValue") {
            typeIdentifier = "phValue"
        }
    }

    companion object{
        /**
         * Fallback number of decimal places for formatting when the value's type gives none.
         */
        const val resolution = 4
        fun toApiModel(model: RecordingAdditionalValue) =
            AdditionalValue(model.typeIdentifier, model.value)
    }
}
