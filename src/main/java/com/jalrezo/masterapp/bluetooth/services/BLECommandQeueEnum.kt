package com.jalrezo.masterapp.bluetooth.services

import androidx.annotation.Keep

/**
 * Enum to specify method of command in the queue to be performed
 */
@Keep
enum class BLECommandQeueEnum (val string: String) {
    /**
     * if command in queue should be performed as read
     */
    READ("READ"),

    /**
     * if command in queue should be performed as write
     */
    WRITE("WRITE"),

    /**
     * if command in queue should be performed as subscription
     */
    NOTIFY("NOTIFY")
}
