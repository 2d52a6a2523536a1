package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A null to leaves the association without an end time.
 */
@Keep
@Serializable
data class InstrumentAssociationApiModel(
    val instrumentId: String,
    val from: Long,
    val to: Long?,
)
