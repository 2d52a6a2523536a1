/*
 * Supplies a single success code 0 with an empty message for ErrorInfo callers.
 */
package com.jalrezo.masterapp.error

import androidx.annotation.Keep
import app.settings.error.ErrorInfo

@Keep
enum class GenericErrorCodes(val value: Int) : ErrorInfo {
    success(0);

    override fun getCode(): Int = value

    override fun getMessage(): String = ""
}
