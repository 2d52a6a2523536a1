/*
 * Describes the device record sent in check-in requests and returned in replies; lastSeenAt
 * defaults to null when omitted.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.DeviceSerializer
import androidx.annotation.Keep
import app.serialization.UuidSerializer
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * The UUID id is handled by UuidSerializer.
 */
@Serializable(with = DeviceSerializer::class)
@Keep
data class Device(
    @Serializable(with = UuidSerializer::class)
    val id: UUID,
    val deviceName: String,
    val registeredAt: Long,
    val lastSeenAt: Long? = null
)
