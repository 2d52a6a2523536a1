/*
 * Uses the same scheme as DefaultTypeConverter: null maps to null, and a stored number beyond the
 * last constant reads back as null instead of throwing.
 */
package projects

import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

/** Room converter of a custom value's default type: stored as the constant's position. Written from the DAO code that calls it. */
class RecordingCustomValueDefaultTypeConverter {
    fun fromDefaultType(value: RecordingCustomValueDefaultType?): Int? = value?.ordinal

    fun toDefaultType(value: Int?): RecordingCustomValueDefaultType? =
        value?.let { RecordingCustomValueDefaultType.entries.getOrNull(it) }
}
