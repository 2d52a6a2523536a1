/*
 * Holds one measurement as exchanged with the remote side, read and written through
 * MeasurementSerializer, and turns it into a local ProjectData row. It takes part in sync through
 * Syncable, which sees its id, its syncState and whether it is deleted. Conversion keeps only
 * archivedAt from an existing local row, copies description into notes and marks the result as
 * synced.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.MeasurementSerializer
import app.serialization.UuidSerializer
import app.sync.model.Syncable
import com.jalrezo.masterapp.data.model.local.SyncState
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.brewing.project.ProjectData
import java.util.UUID

/**
 * additionalValues is not passed into ProjectData by toProjectData, so it does not reach the local
 * row.
 */
@Keep
@Serializable(with = MeasurementSerializer::class)
data class Measurement(
    @Serializable(with = UuidSerializer::class)
    override val id: UUID,
    val createdAt: Long,
    val updatedAt: Long?,
    var deletedAt: Long?,
    override var syncState: SyncState?,
    @Serializable(with = UuidSerializer::class)
    val projectId: UUID,
    val value: Double?,
    val temperature: Double,
    val deviceType: Int,
    val manualValue: Double? = null,
    val manualUnit: String? = null,
    val description: String?,
    val label: String?,
    val additionalValues: List<AdditionalValue>? = null
) : Syncable() {
    /**
     * Any non-null deletedAt, even 0, counts as deleted, and null means the row is live.
     */
    override val isDeleted: Boolean get() = deletedAt != null

    /** The local reading for this remote one: a new row, or [local] with the remote values. */
    fun toProjectData(local: ProjectData?): ProjectData = ProjectData(
        id = id, projectId = projectId, temperature = temperature, measuredValue = value,
        manualValue = manualValue, manualUnit = manualUnit, deviceType = deviceType,
        createdAt = createdAt, updatedAt = updatedAt, deletedAt = deletedAt,
        archivedAt = local?.archivedAt, notes = description, label = label, syncState = SyncState.synced,
    )
}
