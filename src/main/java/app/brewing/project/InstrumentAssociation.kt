/*
 * Links an instrument id to a project for the window from validFrom to validTo, where validTo may
 * be null; both bounds are mutable. Equality and hashing include the nullable id, so a copy with a
 * null id never equals one with an id, even when every other field matches.
 */
package app.brewing.project

import stability.BaseEntity
import java.util.UUID

class InstrumentAssociation(
    val id: Int?,
    val instrumentId: String,
    var validFrom: Long,
    var validTo: Long?,
    val projectId: UUID
) : BaseEntity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstrumentAssociation) return false
        if (id != other.id) return false
        if (instrumentId != other.instrumentId) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        if (projectId != other.projectId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + instrumentId.hashCode()
        result = 31 * result + validFrom.hashCode()
        result = 31 * result + (validTo?.hashCode() ?: 0)
        result = 31 * result + projectId.hashCode()
        return result
    }

    override fun toString(): String {
        // Unlike the other fields, the window bounds are printed under the labels from and to
        // rather than their property names.
        return "InstrumentAssociation(id=$id, instrumentId=$instrumentId, from=$validFrom, to=$validTo, projectId=$projectId)"
    }
}
