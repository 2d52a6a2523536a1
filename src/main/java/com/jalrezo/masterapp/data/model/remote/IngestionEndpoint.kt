/*
 * Holds one ingestion endpoint as a serializable value: its id, instrument type, ingestion URI and
 * an optional measurement unit.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.IngestionEndpointSerializer
import androidx.annotation.Keep
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.Serializable
import app.serialization.InstrumentTypeSerializer

/**
 * Only type has no default, so it must always be passed.
 */
@Keep
@Serializable(with = IngestionEndpointSerializer::class)
data class IngestionEndpoint (
    val id: String = "",
    @Serializable(with = InstrumentTypeSerializer::class)
    val type: InstrumentType,
    val ingestionUri: String = "",
    val measurementUnit: String? = null,
)
