/*
 * Identifies a recording label by apiName, which holds either a DefaultType name or free text.
 * Construction sorts apiName into defaultType or name, and setting either one later rewrites
 * apiName to match.
 */
package com.jalrezo.masterapp.data.model.local

import androidx.annotation.Keep
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import app.brewing.project.SyncableEntity

class RecordingLabel(var apiName: String) : SyncableEntity() {

    var defaultType: DefaultType? = null
        set(value) {
            field = value

            // Setting null leaves apiName unchanged and does not clear name.
            value?.let { apiName = value.name }
        }

    var name: String? = null
        set(value) {
            field = value

            value?.let { apiName = value }
        }

    init {
        // Matching is exact and case-sensitive, so "general" becomes a DefaultType while "General"
        // becomes a custom name.
        val defaultType = DefaultType.entries.firstOrNull { it.name == apiName }

        if (defaultType != null) {
            this.defaultType = defaultType
        } else {
            name = apiName
        }
    }

    override var deletedAt: Long? = null

    /**
     * The sync id is apiName, so it changes whenever a non-null defaultType or name is set.
     */
    override val id: String
        get() = apiName

    /**
     * "Unknown" shows only when both are null, for example after a default label's defaultType is
     * set to null.
     */
    val title: String
        get() = defaultType?.title ?: name ?: "Unknown"

    @Keep
    enum class DefaultType {
        general,
        wineHarvestBrix,
        originalGravity,
        finalGravity,
        proofForeshots,
        proofHearts,
        proofTails;

        val title: String
            get() = when (this) {
                general -> MasterApp.appContext.getString(R.string.recording_general_reading)
                wineHarvestBrix -> MasterApp.appContext.getString(R.string.recording_wine_harvest_brix)
                originalGravity -> MasterApp.appContext.getString(R.string.original_gravity)
                finalGravity -> MasterApp.appContext.getString(R.string.final_gravity)
                proofForeshots -> MasterApp.appContext.getString(R.string.recording_proof_foreshots)
                proofHearts -> MasterApp.appContext.getString(R.string.recording_proof_hearts)
                proofTails -> MasterApp.appContext.getString(R.string.recording_proof_tails)
            }
    }
}
