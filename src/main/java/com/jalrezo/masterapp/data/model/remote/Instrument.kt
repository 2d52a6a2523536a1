package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.InstrumentSerializer
import androidx.annotation.Keep
import com.jalrezo.masterapp.enums.InstrumentType
import app.brewing.project.InstrumentEntity
import kotlinx.serialization.Serializable
import app.data.dao.InstrumentRepository
import app.serialization.InstrumentTypeSerializer
import app.animation.visible.AppSettingsHolder

@Keep
@Serializable(with = InstrumentSerializer::class)
data class Instrument(
    val id: String = "",
    val name: String = "",
    @Serializable(with = InstrumentTypeSerializer::class)
    val type: InstrumentType,
    val deactivatedAt: Long? = null,
    val measurementUnit: String? = null,
    val metadata: Map<String, String>,
    val ingestionEndpoint: String = "",
    val latestMeasurementReceivedAt: Long = 0L
) {
    // Updates the stored entity with the same id, or builds a new one if none exists.
    suspend fun toEntity(
        instrumentRepository: InstrumentRepository,
        createdAt: Long = AppSettingsHolder.now(),
        updatedAt: Long? = null
    ): InstrumentEntity {
        // Loads every stored instrument and scans linearly for a matching id; with duplicate ids
        // the first match wins.
        val existingEntity = instrumentRepository
            .getRoomInstruments()
            .find { it.id == id }

        if (existingEntity != null) {
            // Mutates the loaded entity in place, so the caller gets the same object the
            // repository returned, not a copy.
            with(existingEntity) {
                this.name = this@Instrument.name
                this.type = this@Instrument.type
                this.metadata = this@Instrument.metadata
                this.deactivatedAt = this@Instrument.deactivatedAt
                this.ingestionEndpoint = this@Instrument.ingestionEndpoint
                this.measurementUnit = this@Instrument.measurementUnit
                this.latestMeasurementReceivedAt = this@Instrument.latestMeasurementReceivedAt
                // The stored creation time is kept; with no updatedAt given, updatedAt becomes the
                // passed createdAt, by default the current time.
                this.updatedAt = updatedAt ?: createdAt
            }
            return existingEntity
        } else {
            // No stored match: a new entity created at createdAt, updatedAt as in the update branch.
            return InstrumentEntity(
                id = id,
                name = this.name,
                type = this.type,
                deactivatedAt = this.deactivatedAt,
                metadata = this.metadata,
                ingestionEndpoint = this.ingestionEndpoint,
                measurementUnit = this.measurementUnit,
                latestMeasurementReceivedAt = this.latestMeasurementReceivedAt,
                createdAt = createdAt,
                updatedAt = updatedAt ?: createdAt
            )
        }
    }
}
