/*
 * Carries an ABV recording in its remote form, holding density and refractive index readings with
 * their temperatures and the calculation method, and converts it to the local recording. The
 * conversion renames the two temperature fields and copies the archive time from the passed local
 * recording, so a null local gives a null archivedAt. The result is always marked synced.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.ApiAbvRecordingSerializer
import androidx.annotation.Keep
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import app.brewing.project.ABVRecording
import java.util.UUID
import kotlinx.serialization.Serializable
import app.serialization.AbvCalculationMethodSerializer
import app.serialization.UuidSerializer
import app.sync.model.Syncable

@Serializable(with = ApiAbvRecordingSerializer::class)
@Keep
data class ApiAbvRecording(
    @Serializable(with = UuidSerializer::class)
    override val id: UUID,
    val createdAt: Long,
    val updatedAt: Long?,
    var deletedAt: Long?,
    override var syncState: SyncState?,
    @Serializable(with = UuidSerializer::class)
    val projectId: UUID,
    val density: Double,
    val temperatureDensity: Double,
    val refractiveIndex: Double,
    val temperatureRefractiveIndex: Double,
    @Serializable(with = AbvCalculationMethodSerializer::class)
    val abvCalculationMethod: ABVCalculationMethod,
) : Syncable() {
    /**
     * Only deletedAt decides deletion here, so a syncState of deleted with a null deletedAt still
     * reads as not deleted.
     */
    override val isDeleted: Boolean
        get() = deletedAt != null

    /** The local ABV recording for this remote one ([local] keeps its archive mark). */
    fun toAbvRecording(local: ABVRecording?): ABVRecording = ABVRecording(
        id = id, projectId = projectId, density = density, densitymeterTemperature = temperatureDensity,
        refractiveIndex = refractiveIndex, zalvezaTemperature = temperatureRefractiveIndex,
        abvCalculationMethod = abvCalculationMethod, createdAt = createdAt, updatedAt = updatedAt,
        deletedAt = deletedAt, archivedAt = local?.archivedAt,
    ).also { it.syncState = SyncState.synced }
}
