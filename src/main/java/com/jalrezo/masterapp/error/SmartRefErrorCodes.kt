/*
 * Defines ErrorInfo enums for zero-adjustment failures coded 301–310 and factory-reset failures
 * coded 311–312, each mapping its constant to a localized string through MasterApp.appContext.
 */
package com.jalrezo.masterapp.error

import androidx.annotation.Keep
import app.settings.error.ErrorInfo
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.MasterApp

object SmartRefErrorCodes {
    /**
     * getCode returns the constructor value, not the ordinal, so measuredTemperatureNotValid
     * reports 301 even though its ordinal is 0.
     */
    @Keep
    enum class ZeroAdjustment(val value: Int) : ErrorInfo {
        measuredTemperatureNotValid(301),
        characteristicNotFound(302),
        offsetDifferenceOutOfLimit(303),
        noMeasurementsReceived(304),
        flashNotWritable(305),
        warningDuringAdjustment(306),
        errorDuringAdjustment(307),
        timedOut(308),
        didntReceiveAdjustmentValues(309),
        cleanPrismWarningDuringAdjustment(310);

        override fun getCode(): Int = value

        /**
         * The when is used as an expression over the enum and must be exhaustive, so a new
         * constant will not compile until it gets a message branch.
         */
        override fun getMessage(): String {
            val appContext = MasterApp.appContext
            return when (this) {
                measuredTemperatureNotValid -> appContext.getString(R.string.adjustment_smartref_error_301)
                characteristicNotFound -> appContext.getString(R.string.adjustment_smartref_error_302)
                offsetDifferenceOutOfLimit -> appContext.getString(R.string.adjustment_smartref_error_303)
                noMeasurementsReceived -> appContext.getString(R.string.adjustment_smartref_error_304)
                flashNotWritable -> appContext.getString(R.string.adjustment_smartref_error_305)
                warningDuringAdjustment -> appContext.getString(R.string.adjustment_smartref_error_306)
                errorDuringAdjustment -> appContext.getString(R.string.adjustment_smartref_error_307)
                timedOut -> appContext.getString(R.string.adjustment_smartref_error_308)
                didntReceiveAdjustmentValues -> appContext.getString(R.string.adjustment_smartref_error_309)
                // Resolves to the 306 string, so this constant and warningDuringAdjustment show
                // the same text while keeping distinct codes 310 and 306.
                cleanPrismWarningDuringAdjustment -> appContext.getString(R.string.adjustment_smartref_error_306)
            }
        }
    }

    @Keep
    enum class ResetToFactory(val value: Int) : ErrorInfo {
        failed(311),
        timedOut(312);

        override fun getCode(): Int = value

        override fun getMessage(): String {
            val appContext = MasterApp.appContext
            // Both reset cases return the shared reset failure text, so only getCode distinguishes
            // a failure from a timeout.
            return when (this) {
                failed -> appContext.getString(R.string.reset_device_failed_msg)
                timedOut -> appContext.getString(R.string.reset_device_failed_msg)
            }
        }
    }
}
