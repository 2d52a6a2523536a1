/*
 * Holds one blacklist document read from Firestore: the blocked and warned serial numbers, plus a
 * message map for each of the two cases.
 */
package com.jalrezo.masterapp.devices.blacklisted

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

/**
 * The defaults let Firestore build it with no arguments, and fields missing from the document stay
 * empty.
 */
@Keep
data class BlacklistedDeviceInfo(
    val id: String = "",
    @JvmField
    @field:PropertyName("blocked_serial_numbers")
    val blockedSerialNumbers: List<String> = emptyList(),
    @JvmField
    @field:PropertyName("warned_serial_numbers")
    val warnedSerialNumbers: List<String> = emptyList(),
    @JvmField
    @field:PropertyName("blocked_message")
    val blockedMessageDict: Map<String, String> = emptyMap(),
    @JvmField
    @field:PropertyName("warned_message")
    val warnedMessageDict: Map<String, String> = emptyMap(),
)
