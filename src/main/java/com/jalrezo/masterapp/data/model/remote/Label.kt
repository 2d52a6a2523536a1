/*
 * Models a syncable label whose name serves as its id, with a custom serializer.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.LabelSerializer
import androidx.annotation.Keep
import app.sync.model.Syncable
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.serialization.Serializable

@Serializable(with = LabelSerializer::class)
@Keep
data class Label(
    val name: String,
    val deletedAt: Long? = null,
    override var syncState: SyncState?
) : Syncable() {
    // A label is identified by its name
    override val id: String
        get() = name

    /**
     * Either marker is enough: a label with deletedAt null but syncState deleted still counts as
     * deleted.
     */
    override val isDeleted: Boolean
        get() = syncState == SyncState.deleted || deletedAt != null
}
