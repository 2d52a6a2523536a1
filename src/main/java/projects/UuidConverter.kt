/*
 * Converts UUIDs to text and back, offering the same pair under several names on both the instance
 * and the companion, all with the same results. Null passes through as null, and text that is not
 * a valid UUID makes UUID.fromString throw IllegalArgumentException.
 */
package projects

import java.util.UUID

/**
 * The database's UUID column converter: ids are stored as their text form. Written from its
 * callers (the generated DAO code calls it both on an instance and on the class).
 */
class UuidConverter {
    fun fromUuid(uuid: UUID?): String? = uuid?.toString()

    fun toUuid(value: String?): UUID? = value?.let(UUID::fromString)

    fun uuidToString(uuid: UUID?): String? = fromUuid(uuid)

    fun stringToUuid(value: String?): UUID? = toUuid(value)

    companion object {
        fun fromUuid(uuid: UUID?): String? = uuid?.toString()

        fun toUuid(value: String?): UUID? = value?.let(UUID::fromString)

        fun uuidToString(uuid: UUID?): String? = fromUuid(uuid)

        fun uuidFromString(value: String?): UUID? = toUuid(value)
    }
}
