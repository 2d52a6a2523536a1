/*
 * Response holding a boolean op and a nullable Int e, serialized through
 * GenericResponseSerializer.
 */
package com.jalrezo.masterapp.bluetooth.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = GenericResponseSerializer::class)
public data class GenericResponse(
    public val op: Boolean,
    public val e: Int?
)
