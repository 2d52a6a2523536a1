package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.ApiAbvRecordingSerializer
import androidx.annotation.Keep
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import java.util.UUID
import kotlinx.serialization.Serializable
import app.serialization.AbvCalculationMethodSerializer
import app.serialization.UuidSerializer
import app.sync.model.Syncable

/**
 * Synced ABV reading for one project, pairing density and refractive index with their
 * temperatures.
 */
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
     * Only deletedAt counts here; a deleted syncState alone does not mark it deleted.
     */
    override val isDeleted: Boolean
        get() = deletedAt != null
}
