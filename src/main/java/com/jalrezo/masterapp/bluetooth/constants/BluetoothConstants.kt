/*
 * Maps device warning and error codes to string resources and to info-popup content. Both enums
 * implement CodedMessage: getCode returns the numeric code and getMessage resolves the localized
 * text. The Warning values are distinct powers of two, so several can be combined in one mask.
 * Error popups reuse the Warning popups and fall back to the clean-prism content.
 */
package com.jalrezo.masterapp.bluetooth.constants

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.StringRes
import appcontext.requireAppContext
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import popup.PopupInfo
import status.CodedMessage

class BluetoothConstants {

    class SmartRef {

        /**
         * The bits run 1 to 32, so a mask of 5 means ambLight plus lowSample. invalidateValues is
         * true only for ambLight and lowSample.
         */
        @Keep
        enum class Warning(
            val bit: Int,
            @StringRes val messageId: Int,
            val invalidateValues: Boolean = false,
        ) : CodedMessage {
            ambLight(1, R.string.device_warning_amb_light, true),
            prismDirty(2, R.string.device_warning_prism_dirty, false),
            lowSample(4, R.string.low_sample, true),
            /**
             * algBadFit and algNoConv reuse the prism-dirty string, so they show the same text as
             * prismDirty.
             */
            algBadFit(8, R.string.device_warning_prism_dirty, false),
            algNoConv(16, R.string.device_warning_prism_dirty, false),
            tempDifference(32, R.string.temperature_difference_info_sheet_description, false);

            /**
             * ambLight, lowSample and tempDifference each get their own popup. prismDirty,
             * algBadFit and algNoConv fall to the else branch and get the clean-prism popup. The
             * constant's own message becomes the button text.
             */
            fun getPopupInfo(): PopupInfo {
                val popupInfoText = messageId
                return when (this) {
                    ambLight -> PopupInfo(
                        header = R.string.ambient_light,
                        description = R.string.ambient_light_info_sheet_description,
                        imgId = R.drawable.img_smartref_ambient_light,
                        btnText = popupInfoText,
                        learnMoreUrl = "https://helpdesk.example/hc/en-us/articles/5919643797660"
                    )

                    lowSample -> PopupInfo(
                        header = R.string.low_sample,
                        description = R.string.low_sample_info_sheet_description,
                        imgId = R.drawable.img_smartref_low_sample,
                        btnText = popupInfoText,
                        learnMoreUrl = "https://helpdesk.example/hc/en-us/articles/5919545347356"
                    )

                    // The temperature popup has only a header and a description, with no image,
                    // button or help link.
                    tempDifference -> PopupInfo(
                        header = R.string.temperature,
                        description = R.string.temperature_difference_info_sheet_description,
                        imgId = null,
                        btnText = null,
                        learnMoreUrl = null
                    )

                    else -> PopupInfo(
                        header = R.string.clean_prism,
                        description = R.string.clean_prism_info_sheet_description,
                        imgId = R.drawable.img_smartref_clean_prism,
                        btnText = popupInfoText,
                        learnMoreUrl = "https://helpdesk.example/hc/en-us/articles/5919604298908"
                    )
                }
            }

            override fun getCode(): Int = bit

            /**
             * The string resource is resolved on every call rather than cached, so the text
             * follows the resources in effect at that moment.
             */
            override fun getMessage(): String {
                val context: Context = MasterApp.appContext
                return requireAppContext().getString(messageId)
            }
        }

        /**
         * Unlike Warning, these codes are not single bits (393217, for example, is not a power of
         * two), so getCode returns a whole code rather than one flag.
         */
        @Keep
        enum class Error(val bit: Int, @StringRes val messageId: Int) : CodedMessage {
            busy(4096, R.string.device_error_busy),
            ignored(8192, R.string.device_error_ignored),
            flashRead(393217, R.string.device_error_flash_read),
            flashWrite(393218, R.string.device_error_flash_write),
            bluetooth(458752, R.string.device_error_bluetooth),
            getTemperature(65537, R.string.device_error_get_temperature),
            ambLight(65538, R.string.device_error_amb_light),
            lowSample(65540, R.string.device_error_low_smpl),
            cryptoLength(524288, R.string.device_error_crypto_length),
            invalidData(589824, R.string.device_error_invalid_data);

            /**
             * Only ambLight and lowSample map to their own popups. Every other error, busy and
             * bluetooth included, shows prismDirty's popup, which is the clean-prism content from
             * the Warning else branch.
             */
            fun getPopupInfo(): PopupInfo = when (this) {
                ambLight -> Warning.ambLight.getPopupInfo()

                lowSample -> Warning.lowSample.getPopupInfo()

                else -> Warning.prismDirty.getPopupInfo()
            }

            override fun getCode(): Int = bit

            override fun getMessage(): String {
                val context: Context = MasterApp.appContext
                return requireAppContext().getString(messageId)
            }

        }
    }
}
