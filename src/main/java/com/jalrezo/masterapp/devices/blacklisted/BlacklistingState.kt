/*
 * Lists the three blacklist outcomes a device can have.
 */
package com.jalrezo.masterapp.devices.blacklisted

import androidx.annotation.Keep

@Keep
enum class BlacklistingState {
    none,
    warned,
    blocked
}
