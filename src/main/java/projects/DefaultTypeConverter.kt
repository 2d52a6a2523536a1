/*
 * Maps the enum to its ordinal and back; null, or a number with no matching constant, reads back
 * as null, and reordering the constants changes what stored numbers mean.
 */
package projects

import com.jalrezo.masterapp.data.model.local.RecordingLabel

/** Room converter of a recording label's default type: stored as the constant's position. Written from the DAO code that calls it. */
class DefaultTypeConverter {
    fun fromDefaultType(value: RecordingLabel.DefaultType?): Int? = value?.ordinal

    fun toDefaultType(value: Int?): RecordingLabel.DefaultType? =
        value?.let { RecordingLabel.DefaultType.entries.getOrNull(it) }
}
