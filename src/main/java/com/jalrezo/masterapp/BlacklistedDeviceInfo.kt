/*
 * Holds one blacklist configuration: the serial numbers that are blocked, those that are only
 * warned, and a message map for each case. Every field defaults to empty, so the class can be
 * built without arguments.
 */
package com.jalrezo.masterapp

import androidx.annotation.Keep
import Z8.m_2

@Keep
data class BlacklistedDeviceInfo(
    val id: String = "",
    @m_2("blocked_serial_numbers")
    @JvmField
    val blockedSerialNumbers: List<String> = emptyList(),
    @m_2("warned_serial_numbers")
    @JvmField
    val warnedSerialNumbers: List<String> = emptyList(),
    @m_2("blocked_message")
    @JvmField
    val blockedMessageDict: Map<String, String> = emptyMap(),
    @m_2("warned_message")
    @JvmField
    val warnedMessageDict: Map<String, String> = emptyMap(),
)
