/*
 * Groups three ErrorInfo enums: zero-adjustment failures coded 201–204, a factory-reset failure
 * coded 211, and firmware status codes 0–6. Each getMessage looks up its string through
 * MasterApp.appContext when it is called. The firmware enum also converts a raw integer back into
 * a constant through findFirmware, so callers can turn a numeric status into an ErrorInfo.
 */
package com.jalrezo.masterapp.error

import androidx.annotation.Keep
import app.settings.error.ErrorInfo
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.MasterApp


object ED2ErrorCodes {
    @Keep
    enum class ZeroAdjustment(val value: Int) : ErrorInfo {
        didntReceiveAdjustmentValues(201),
        timedOut(202),
        wrongFormatAdjustmentResponse(203),
        offsetDifferenceOutOfLimit(204);

        override fun getCode(): Int = value

        override fun getMessage(): String {
            val appContext = MasterApp.appContext
            return when (this) {
                didntReceiveAdjustmentValues -> appContext.getString(R.string.zero_adjustment_easydens_error_201)
                timedOut -> appContext.getString(R.string.zero_adjustment_easydens_error_202)
                wrongFormatAdjustmentResponse -> appContext.getString(R.string.zero_adjustment_easydens_error_203)
                offsetDifferenceOutOfLimit -> appContext.getString(R.string.zero_adjustment_easydens_error_204)
            }
        }
    }

    @Keep
    enum class ResetToFactory(val value: Int) : ErrorInfo {
        failed(211);

        override fun getCode(): Int = value

        override fun getMessage(): String {
            val appContext = MasterApp.appContext
            return when (this) {
                failed -> appContext.getString(R.string.reset_device_failed_msg)
            }
        }
    }

    @Keep
    enum class Firmware(val value: Int) : ErrorInfo {
        success(0),
        invalidCommand(1),
        stateMachineRefusesChange(2),
        invalidDataFormat(3),
        deviceBusy(4),
        noAdjustmentData(5),
        /**
         * Also serves as the fallback that findFirmware returns for any unmatched value.
         */
        unknown(6);

        override fun getCode(): Int = value

        /**
         * Every firmware constant shares one format string and fills in its numeric value as the
         * argument; for example deviceBusy formats with 4.
         */
        override fun getMessage(): String {
            val appContext = MasterApp.appContext
            return appContext.getString(R.string.zero_adjustment_easydens_error_firmware_error_code, value)
        }

        companion object {
            /**
             * Maps a raw status integer to its constant by comparing against each value; anything
             * without a match, such as 9 or -1, returns unknown, and so does 6 itself.
             */
            fun findFirmware(value: Int): Firmware {
                return when (value) {
                    success.value -> success
                    invalidCommand.value -> invalidCommand
                    stateMachineRefusesChange.value -> stateMachineRefusesChange
                    invalidDataFormat.value -> invalidDataFormat
                    deviceBusy.value -> deviceBusy
                    noAdjustmentData.value -> noAdjustmentData
                    else -> unknown
                }
            }
        }
    }
}
