/*
 * Models an instrument that receives measurements through ingestionEndpoint, with a type, a
 * free-form metadata map, an aggregate setting and timestamps. getConnectionState derives one of
 * three states from deactivatedAt and latestMeasurementReceivedAt alone. Equality and hashing
 * compare all eleven fields, and the metadata map is compared by content.
 */
package app.brewing.project

import stability.BaseEntity
import app.animation.visible.AppSettingsHolder
import app.common2.InstrumentType2
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * updatedAt defaults to createdAt, which itself defaults to AppSettingsHolder.now(), so a new
 * instance has equal timestamps. latestMeasurementReceivedAt starts at 0, so a new instrument
 * reports pending.
 */
class InstrumentEntity(
    val id: String,
    var name: String,
    var type: InstrumentType,
    var metadata: Map<String, Any?> = emptyMap(),
    var deactivatedAt: Long? = null,
    var ingestionEndpoint: String,
    var measurementUnit: String?,
    var latestMeasurementReceivedAt: Long = 0,
    var aggregate: InstrumentType2 = InstrumentType2.default,
    var createdAt: Long = AppSettingsHolder.now(),
    var updatedAt: Long = createdAt
): BaseEntity() {

    /**
     * The branches are checked in order, so deactivation wins over everything else: with
     * deactivatedAt set and latestMeasurementReceivedAt at 1000, the result is deactivated. With
     * deactivatedAt null, a value of 0 or below gives pending and 1 or above gives connected. How
     * old the last measurement is plays no part.
     */
    fun getConnectionState(): InstrumentConnectionState {
        when {
            deactivatedAt != null -> {
                return InstrumentConnectionState.deactivated
            }
            latestMeasurementReceivedAt <= 0 -> {
                return InstrumentConnectionState.pending
            }
            else -> {
                return InstrumentConnectionState.connected
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstrumentEntity) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (metadata != other.metadata) return false
        if (deactivatedAt != other.deactivatedAt) return false
        if (ingestionEndpoint != other.ingestionEndpoint) return false
        if (measurementUnit != other.measurementUnit) return false
        if (latestMeasurementReceivedAt != other.latestMeasurementReceivedAt) return false
        if (aggregate != other.aggregate) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + (deactivatedAt?.hashCode() ?: 0)
        result = 31 * result + ingestionEndpoint.hashCode()
        result = 31 * result + (measurementUnit?.hashCode() ?: 0)
        result = 31 * result + latestMeasurementReceivedAt.hashCode()
        result = 31 * result + aggregate.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "InstrumentEntity(id=$id, name=$name, type=$type, metadata=$metadata, deactivatedAt=$deactivatedAt, ingestionEndpoint=$ingestionEndpoint, measurementUnit=$measurementUnit, latestMeasurementReceivedAt=$latestMeasurementReceivedAt, aggregate=$aggregate, createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
