/*
 * Holds one brewing style: its name, category, group, icon and last-use time, optional min/max
 * ranges for gravity, bitterness, color, alcohol and other measures, and optional text
 * impressions. Serialization goes through StyleSerializer, not generated code. Two derived flags
 * read the impression text and the category.
 */
package com.jalrezo.masterapp.data.model.local

import androidx.annotation.Keep
import com.jalrezo.masterapp.extensions.isNotNullOrEmpty
import kotlinx.serialization.Serializable
import stability.BaseEntity
import app.brewing.project.StyleSerializer

@Keep
@Serializable(with = StyleSerializer::class)
data class Style(
    var name: String,
    var category: String,
    var group: String,
    var styleIcon: String,
    var lastUsedAt: Long?,
    // Beer Model
    var minOriginalGravitySG: Double?,
    var maxOriginalGravitySG: Double?,
    var minFinalGravitySG: Double?,
    var maxFinalGravitySG: Double?,
    var minBitternessIBU: Int?,
    var maxBitternessIBU: Int?,
    var minColorSRM: Int?,
    var maxColorSRM: Int?,
    var minABV: Double?,
    var maxABV: Double?,
    var minHarvestBrix: Double?,
    var maxHarvestBrix: Double?,
    var minSugarInHoney: Double?,
    var maxSugarInHoney: Double?,
    var minPotentialAlcohol: Double?,
    var maxPotentialAlcohol: Double?,
    var minTotalAcid: Double?,
    var maxTotalAcid: Double?,
    var minPHValue: Double?,
    var maxPHValue: Double?,
    var minAlreNo: Double?,
    var maxAlreNo: Double?,
    // Style Characteristics
    var colorImpression: String?,
    var clarityImpression: String?,
    var perceivedMaltAromaAndFlavor: String?,
    var perceivedHopAromaAndFlavor: String?,
    var perceivedBitterness: String?,
    var fermentation: String?,
    var body: String?,
    var notes: String?
) : BaseEntity() {

    /**
     * True when at least one of the seven impression fields is non-null and non-empty; notes is
     * not checked, so a style with only notes yields false.
     */
    val hasAdditionalInfo: Boolean
        get() = listOf(
            colorImpression,
            clarityImpression,
            perceivedMaltAromaAndFlavor,
            perceivedHopAromaAndFlavor,
            perceivedBitterness,
            fermentation,
            body
        ).any { it.isNotNullOrEmpty() }

    /**
     * Exact, case-sensitive match, so "mead" or "Mead " gives false.
     */
    val isMead: Boolean get() = category == "Mead"
}
