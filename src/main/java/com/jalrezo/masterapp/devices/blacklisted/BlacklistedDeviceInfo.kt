package com.jalrezo.masterapp.devices.blacklisted

import androidx.annotation.Keep
import s9.m_2

/**
 * Field names follow the stored keys through the annotation; defaults give a no-argument
 * constructor for deserialization.
 */
@Keep
data class BlacklistedDeviceInfo(
    val id: String = "",
    @JvmField
    @field:m_2("blocked_serial_numbers")
    val blockedSerialNumbers: List<String> = emptyList(),
    @JvmField
    @field:m_2("warned_serial_numbers")
    val warnedSerialNumbers: List<String> = emptyList(),
    @JvmField
    @field:m_2("blocked_message")
    val blockedMessageDict: Map<String, String> = emptyMap(),
    @JvmField
    @field:m_2("warned_message")
    val warnedMessageDict: Map<String, String> = emptyMap(),
)
