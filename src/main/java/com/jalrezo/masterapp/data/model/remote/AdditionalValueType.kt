/*
 * Names a kind of additional value that takes part in sync, with its name serving as its identity.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.AdditionalValueTypeSerializer
import androidx.annotation.Keep
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.serialization.Serializable
import app.sync.model.Syncable

@Serializable(with = AdditionalValueTypeSerializer::class)
@Keep
data class AdditionalValueType(
    val name: String,
    var deletedAt: Long? = null,
    override var syncState: SyncState?,
) : Syncable() {
    /**
     * The name is the sync id, so renaming a type gives it a different id.
     */
    override val id: String
        get() = name

    /**
     * Either a deleted sync state or a set deletion time is enough to count as deleted.
     */
    override val isDeleted: Boolean
        get() = syncState == SyncState.deleted || deletedAt != null

}
