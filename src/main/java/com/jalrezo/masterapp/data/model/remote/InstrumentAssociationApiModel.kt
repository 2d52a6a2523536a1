/*
 * Pairs an instrument id with a from value and an optional to value.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.InstrumentAssociationApiModelSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No field has a default, so to must be passed even when null.
 */
@Keep
@Serializable(with = InstrumentAssociationApiModelSerializer::class)
data class InstrumentAssociationApiModel(
    val instrumentId: String,
    val from: Long,
    val to: Long?,
)
