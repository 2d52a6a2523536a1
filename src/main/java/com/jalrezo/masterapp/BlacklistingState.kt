/*
 * The three blacklisting outcomes a device can have: none, warned or blocked.
 */
package com.jalrezo.masterapp

import androidx.annotation.Keep

@Keep
enum class BlacklistingState { none, warned, blocked }
