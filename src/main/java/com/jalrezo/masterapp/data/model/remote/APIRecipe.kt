/*
 * Models one recipe as a data record with timestamps, a sync state and brewing measurements, and
 * plugs into the Syncable base through id, syncState and isDeleted.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.APIRecipeSerializer
import androidx.annotation.Keep
import app.serialization.UuidSerializer
import app.sync.model.Syncable
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable(with = APIRecipeSerializer::class)
@Keep
data class APIRecipe(
    @Serializable(with = UuidSerializer::class)
    override val id: UUID,
    val createdAt: Long,
    val updatedAt: Long?,
    var archivedAt: Long?,
    var deletedAt: Long?,
    override var syncState: SyncState?,

    var name: String = "",
    var projectCount: Int? = null,

    var styleName: String? = null,
    var styleIcon: String? = null,

    var originalGravitySG: Double = 0.0,
    var finalGravitySG: Double = 0.0,

    var abv: Double = 0.0,
    var bitternessIBU: Int = 0,
    var colorSRM: Double = 0.0,

    var fermentationDays: Int = 0,

    var harvestBrix: Double? = null,

    var sugarInHoney: Double? = null,
    var potentialAlcohol: Double? = null,
    var totalAcid: Double? = null,
    var phValue: Double? = null,
    var alreNo: Double? = null,

    var url: String? = null,
    var notes: String? = null
) : Syncable() {

    companion object

    /**
     * Read-only aliases that pass styleIcon and name straight through.
     */
    val icon: String?
        get() = styleIcon

    val title: String
        get() = name

    /**
     * Either signal marks the record deleted: syncState equal to deleted, or any non-null
     * deletedAt, so a null syncState with deletedAt 0 still reads as deleted.
     */
    override val isDeleted: Boolean
        get() = syncState == SyncState.deleted || deletedAt != null

}
