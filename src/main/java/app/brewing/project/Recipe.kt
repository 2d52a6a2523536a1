/*
 * Holds a brewing recipe's measurements, notes and timestamps as a syncable, deletable entity.
 * favIconURL builds an icon address from the host of url, and modify should be called after
 * editing fields to flag the change and refresh updatedAt.
 */
package app.brewing.project

import android.net.Uri
import android.util.Log
import app.animation.visible.AppSettingsHolder
import com.jalrezo.masterapp.data.model.local.SyncState
import java.util.UUID

/**
 * updatedAt defaults to createdAt, so a new recipe starts with equal timestamps.
 */
data class Recipe(
    override val id: UUID = UUID.randomUUID(),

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
    var notes: String? = null,

    var createdAt: Long = AppSettingsHolder.currentTime(),
    var updatedAt: Long = createdAt,
    override var deletedAt: Long? = null,

    var archivedAt: Long? = null,
) : SyncableEntity(), Deletable {


    /**
     * Returns null for a null or empty url; otherwise puts size and the parsed host into a favicon
     * query, so size 64 gives sz=64.
     */
    fun favIconURL(size: Int = 64): String? {
        val cached = url
        if (cached.isNullOrEmpty()) return null

        val urlString = try {
            val uri = Uri.parse(url)
            "https://www.google.com/s2/favicons?sz=$size&domain=${uri.host}"
        } catch (ex: Exception) {
            // Parse failures are logged and yield null instead of throwing.
            Log.d(
                "Recipe",
                "favIconURL failed parsing url: ${url} with error: ${ex}"
            )
            null
        }

        return urlString
    }

    fun modify() {
        // A created record keeps that state; any other state becomes modified.
        if (syncState != SyncState.created) {
            syncState = SyncState.modified
        }
        updatedAt = AppSettingsHolder.currentTime();
    }
}
