/*
 * Models a brewing project record whose conversion to and from serialized form goes through
 * ApiProjectSerializer. It carries sync and deletion timestamps for Syncable, and exposes itself
 * as a RecordingItem and Deletable through computed properties read from its own fields.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.ApiProjectSerializer
import androidx.annotation.Keep
import app.brewing.project.Deletable
import app.brewing.project.RecordingItem
import app.serialization.ZalvezaCorrectionSerializer
import app.serialization.UuidSerializer
import app.sync.model.Syncable
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Gravity readings are referenced by id and may also be embedded as Measurement objects.
 * originalGravity, finalGravity and applicationType default to null when a constructor call omits
 * them.
 */
@Serializable(with = ApiProjectSerializer::class)
@Keep
data class ApiProject(
    @Serializable(with = UuidSerializer::class)
    override val id: UUID,

    val createdAt: Long,
    val updatedAt: Long?,
    override var archivedAt: Long?,
    override var deletedAt: Long?,
    override var syncState: SyncState?,

    val name: String,
    val description: String?,

    @Serializable(with = UuidSerializer::class)
    val originalGravityId: UUID?,

    val originalGravity: Measurement? = null,

    @Serializable(with = UuidSerializer::class)
    val finalGravityId: UUID?,

    val finalGravity: Measurement? = null,

    val zalraNexFactor: Double?,
    @Serializable(with = ZalvezaCorrectionSerializer::class)
    val zalvezaCorrection: ZalvezaCorrection?,

    val projectState: ProjectState,
    var styleIcon: String?,

    val barcode: String?,
    val lastMeasurement: Measurement?,
    val lastMeasurements: List<Measurement>?,
    val lastAbvRecordings: List<ApiAbvRecording>?,

    @Serializable(with = UuidSerializer::class)
    val recipeId: UUID?,
    var applicationType: ApplicationType? = null,

    var instrumentAssociations: List<InstrumentAssociationApiModel>?,
    // Selection state is local only and never serialized
    @Transient
    override var selected: Boolean = false
) : Syncable(), RecordingItem, Deletable {
    /**
     * Reads styleIcon on each access, so reassigning the mutable styleIcon changes icon
     * immediately.
     */
    override val icon: String?
        get() = styleIcon

    /**
     * Mirrors name, which is immutable, so title stays fixed for the instance.
     */
    override val title: String
        get() = name

    /**
     * Archiving counts as deletion: with archivedAt = 1000 and deletedAt = null this returns true;
     * only when both are null is it false.
     */
    override val isDeleted: Boolean
        get() = deletedAt != null || archivedAt != null
}
