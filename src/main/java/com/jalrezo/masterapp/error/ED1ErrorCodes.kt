/*
 * Gives the factory-reset outcomes numeric codes 111 and 112 and localized messages through
 * ErrorInfo, reading strings via MasterApp.appContext.
 */
package com.jalrezo.masterapp.error

import androidx.annotation.Keep
import app.settings.error.ErrorInfo
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.MasterApp
import extensions.appContext

@Keep
object ED1ErrorCodes {
    @Keep
    enum class ResetToFactory(val value: Int) : ErrorInfo {
        failed(111),
        timedOut(112);

        override fun getCode(): Int = value

        override fun getMessage(): String {
            val appContext = MasterApp.appContext
            // Both cases yield the same text, so only getCode tells a failure from a timeout.
            return when (this) {
                failed -> appContext.getString(R.string.reset_device_failed_msg)
                timedOut -> appContext.getString(R.string.reset_device_failed_msg)
            }
        }
    }
}
