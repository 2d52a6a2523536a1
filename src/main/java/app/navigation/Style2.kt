/*
 * Describes one style entry read from JSON, with text descriptions and MinMax ranges for measured
 * properties. Integer ranges cover bitterness and color, and the rest use doubles.
 */
package app.navigation

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, the six trailing ranges may be left out of the input because they
 * default to null. The earlier nullable fields have no default, so they must be present, though
 * they may hold null.
 */
@Serializable
data class Style2(
    val name: String,
    val icon: String,
    val group: String,
    val category: String,
    val originalGravity: MinMax<Double>?,
    val finalGravity: MinMax<Double>?,
    val abv: MinMax<Double>?,
    val ibu: MinMax<Int>?,
    val color: MinMax<Int>?,
    val colorImpression: String?,
    val clarityImpression: String?,
    val perceivedMaltAromaAndFlavor: String?,
    val perceivedHopAromaAndFlavor: String?,
    val perceivedBitterness: String?,
    val fermentation: String?,
    val body: String?,
    val notes: String?,
    val harvestBrix: MinMax<Double>? = null,
    val sugarInHoney: MinMax<Double>? = null,
    val potentialAlcohol: MinMax<Double>? = null,
    val totalAcid: MinMax<Double>? = null,
    val phValue: MinMax<Double>? = null,
    val alreNo: MinMax<Double>? = null
)
