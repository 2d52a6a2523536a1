/*
 * Four log severities. readable gives the upper-cased name, so warning becomes WARNING.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep

@Keep
enum class LogLevel {
    debug,
    info,
    warning,
    error,
    ;

    val readable: String
        get() = name.uppercase()
}
