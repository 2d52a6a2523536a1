/*
 * Maps the device's integer codes to meaning: command values to send, and error and warning codes
 * that implement ErrorInfo with a message and a popup sheet. Errors reuse the warning popups, so
 * every error shows one of three warning sheets.
 */
package com.jalrezo.masterapp.bluetooth.constants

import androidx.annotation.Keep
import app.measurement.PopupInfo
import app.settings.error.ErrorInfo
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R

object SmartRefConstants {

    @Keep
    enum class ControlCommand(val value: Int) {
        powerOff(1 shl 16),
        startSingleMeasurement(3 shl 16),
        startAdjustment((3 shl 16) or (1 shl 8)),
        startTemperatureMeasurement((4 shl 16) or (1 shl 8))
    }

    @Keep
    enum class Error(val bit: Int,val messageId:Int):ErrorInfo{
        busy(1 shl 12,R.string.device_error_busy),
        ignored(1 shl 13,R.string.device_error_ignored),
        flashRead((6 shl 16) or (1 shl 0),R.string.device_error_flash_read),
        flashWrite((6 shl 16) or (1 shl 1),R.string.device_error_flash_write),
        bluetooth(7 shl 16,R.string.device_error_bluetooth),
        getTemperature((1 shl 16) or (1 shl 0),R.string.device_error_get_temperature),
        ambLight((1 shl 16) or (1 shl 1),R.string.device_error_amb_light),
        lowSample((1 shl 16) or (1 shl 2),R.string.device_error_low_smpl),
        cryptoLength(1 shl 19,R.string.device_error_crypto_length),
        invalidData(9 shl 16,R.string.device_error_invalid_data);
        override fun getCode(): Int = bit

        /**
         * Only ambLight and lowSample get their matching sheet; every other error, busy and
         * bluetooth included, shows the clean-prism sheet.
         */
        val popupInfo
            get() = when(this){
                ambLight->Warning.ambLight.popupInfo
                lowSample->Warning.lowSample.popupInfo
                else->Warning.prismDirty.popupInfo
            }
        override fun getMessage(): String = MasterApp.appContext.getString(messageId)

    }

    @Keep
    enum class Warning(val bit:Int,val messageId: Int,val invalidateValues: Boolean=false):ErrorInfo{
        ambLight((1 shl 0),R.string.device_warning_amb_light,true),
        prismDirty(1 shl 1,R.string.device_warning_prism_dirty),

        lowSample(1 shl 2,R.string.low_sample,true),
        /**
         * algBadFit and algNoConv reuse the prism-dirty message and, through the else branch
         * below, the clean-prism sheet.
         */
        algBadFit(1 shl 3,R.string.device_warning_prism_dirty),
        algNoConv(1 shl 4,R.string.device_warning_prism_dirty),
        tempDifference(1 shl 5,R.string.temperature_difference_info_sheet_description)
        ;

        override fun getCode(): Int = bit
        val popupInfo
            get() = when(this){
                ambLight->PopupInfo(R.string.ambient_light,R.string.ambient_light_info_sheet_description,R.drawable.img_smartref_ambient_light,messageId, "https://support.example/hc/en-us/articles/5919643797660")
                lowSample->PopupInfo(R.string.low_sample,R.string.low_sample_info_sheet_description,R.drawable.img_smartref_low_sample,messageId, "https://support.example/hc/en-us/articles/5919545347356")
                // Uses its message as the sheet text and passes null for the image, extra message
                // and link.
                tempDifference->PopupInfo(R.string.temperature,messageId,null,null,null)
                else->PopupInfo(R.string.clean_prism,R.string.clean_prism_info_sheet_description,R.drawable.img_smartref_clean_prism,messageId, "https://support.example/hc/en-us/articles/5919604298908")
            }
        override fun getMessage(): String = MasterApp.appContext.getString(messageId)
    }
}
