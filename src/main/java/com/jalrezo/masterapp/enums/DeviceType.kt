/*
 * Describes each supported instrument type and maps it to display strings, images, group, measure
 * type, tracking tag, firmware path and help link, mostly through a when over the constants. Each
 * constant carries a numeric type value, and the companion resolves a constant from a Bluetooth
 * advertisement's name and service id and lists every type except NONE. Methods that take a
 * Context turn resource ids into strings or drawables, while the id properties can be used where
 * no Context is at hand. didUse is the only member that reads stored settings.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R
import datastore.read
import app.marketing.UrlConstants
import app.settings3.SettingsRepository

/**
 * The type value is not the ordinal: the first five constants use 0 to 4, the next three use 100
 * to 102, and NONE uses 99.
 */
@Keep
enum class DeviceType(
        val type: Int
) {
    ED1(0),
    ED2(1),
    SMARTREF1(2),
    EZEASYDENS(3),
    SMARTBACE(4),
    TILT(100),
    RAPTPILL(101),
    ISPINDEL(102),
    NONE(99);

    /**
     * Only ISPINDEL gives true; every other constant, NONE included, gives false.
     */
    val usesVector: Boolean
        get() {
            return when (this) {
                ISPINDEL -> true
                else -> false
            }
        }

    /**
     * Every type gets 10, because the when has only an else branch.
     */
    val minRequiredBatteryForUpdate: Int
        get() {
            return when (this) {
                else -> 10
            }
        }

    /**
     * SMARTREF1 gets 3; all other constants, NONE included, get 7.
     */
    val rotationCounts: Int
        get() {
            return when (this) {
                SMARTREF1 -> 3
                else -> 7
            }
        }

    /**
     * Short display label. ED1 and ED2 share one string, and EZEASYDENS and SMARTBACE read the
     * deviceName property, so for those two it returns the same text as deviceName(context).
     */
    fun getDeviceName(context: Context): String {
        return when (this) {
            ED1 -> context.getString(R.string.device_type_easydens)
            ED2 -> context.getString(R.string.device_type_easydens)
            SMARTREF1 -> context.getString(R.string.device_type_smartref)
            EZEASYDENS -> context.getString(deviceName)
            SMARTBACE -> context.getString(deviceName)
            TILT -> context.getString(R.string.tilt_short)
            RAPTPILL -> context.getString(R.string.rapt_pill)
            ISPINDEL -> context.getString(R.string.ispindel)
            NONE -> context.getString(R.string.device_type_unknown)
        }
    }

    /**
     * Full-name resource id. ED1 and ED2 get distinct strings here, and NONE maps to the
     * not-defined string.
     */
    val deviceName: Int
        get() {
            return when (this) {
                ED1 -> R.string.easydens_gen_1
                ED2 -> R.string.easydens_gen_2
                SMARTREF1 -> R.string.smartref
                EZEASYDENS -> R.string.ezeasydens
                SMARTBACE -> R.string.smartbace
                TILT -> R.string.tilt_hydrometer
                RAPTPILL -> R.string.rapt_pill
                ISPINDEL -> R.string.ispindel
                NONE -> R.string.not_defined
            }
        }

    /**
     * Returns the same text as getString(deviceName) for every constant, because each branch names
     * the property's resource or reads the property itself.
     */
    fun deviceName(context: Context): String {
        return when (this) {
            ED1 -> context.getString(R.string.easydens_gen_1)
            ED2 -> context.getString(R.string.easydens_gen_2)
            SMARTREF1 -> context.getString(R.string.smartref)
            EZEASYDENS -> context.getString(deviceName)
            SMARTBACE -> context.getString(deviceName)
            TILT -> context.getString(R.string.tilt_hydrometer)
            RAPTPILL -> context.getString(R.string.rapt_pill)
            ISPINDEL -> context.getString(R.string.ispindel)
            NONE -> context.getString(R.string.not_defined)
        }
    }

    /**
     * Short-name resource id, usable without a Context. ED1 and ED2 share one id, and NONE maps to
     * the not-defined string.
     */
    val deviceNameShort: Int
        get() {
            return when (this) {
                ED1 -> R.string.easydens
                ED2 -> R.string.easydens
                SMARTREF1 -> R.string.smartref
                EZEASYDENS -> R.string.ezeasydens
                SMARTBACE -> R.string.smartbace
                TILT -> R.string.tilt_short
                RAPTPILL -> R.string.rapt_pill
                ISPINDEL -> R.string.ispindel
                NONE -> R.string.not_defined
            }
        }

    /**
     * Takes the id from largeDeviceImageRes and returns null without touching the Context for
     * TILT, RAPTPILL, ISPINDEL and NONE.
     */
    fun image(context: Context): Drawable? {
        val resId = largeDeviceImageRes

        return resId?.let {
            ContextCompat.getDrawable(context, resId)
        }
    }

    /**
     * EZEASYDENS reuses ED2's drawable and SMARTBACE reuses SMARTREF1's, while the remaining four
     * constants have no large image.
     */
    val largeDeviceImageRes: Int?
        get() {
            return when (this) {
                ED1 -> R.drawable.rend_easydens_1
                ED2 -> R.drawable.ic_easydens_2
                EZEASYDENS -> R.drawable.ic_easydens_2
                SMARTREF1 -> R.drawable.rend_smartref
                SMARTBACE -> R.drawable.rend_smartref
                TILT,
                RAPTPILL,
                ISPINDEL,
                NONE
                    -> null
            }
        }

    /**
     * True for the five types whose codes run from 0 to 4; false for TILT, RAPTPILL, ISPINDEL and
     * NONE.
     */
    fun isApDevice(): Boolean {
        return when (this) {
            ED1,
            ED2,
            SMARTREF1,
            EZEASYDENS,
            SMARTBACE,
                -> true

            TILT,
            RAPTPILL,
            ISPINDEL,
            NONE
                -> false
        }
    }

    /**
     * Null in the same four cases as image. ED1, ED2 and EZEASYDENS share one thumbnail, and
     * SMARTREF1 and SMARTBACE share another.
     */
    fun thumbnail(context: Context): Drawable? {
        val resId = when (this) {
            ED1 -> R.drawable.img_easydens_2_thumbnail
            ED2 -> R.drawable.img_easydens_2_thumbnail
            EZEASYDENS -> R.drawable.img_easydens_2_thumbnail
            SMARTREF1 -> R.drawable.img_smartref_thumbnail
            SMARTBACE -> R.drawable.img_smartref_thumbnail
            TILT,
            RAPTPILL,
            ISPINDEL,
            NONE
                -> null
        }

        return resId?.let {
            ContextCompat.getDrawable(context, resId)
        }
    }

    /**
     * Only SMARTREF1 has its own message. Every other constant, NONE included, falls back to the
     * easydens message, so each constant yields a string.
     */
    fun localizedStartAdjustmentMessage(context: Context): String {
        val resId = when (this) {
            ED1 -> R.string.adjustment_start_alert_message_easydens
            ED2 -> R.string.adjustment_start_alert_message_easydens
            SMARTREF1 -> R.string.adjustment_start_alert_message_smartref
            EZEASYDENS -> R.string.adjustment_start_alert_message_easydens
            SMARTBACE -> R.string.adjustment_start_alert_message_easydens
            TILT,
            RAPTPILL,
            ISPINDEL,
            NONE
                -> R.string.adjustment_start_alert_message_easydens
        }

        return context.getString(resId)
    }

    /**
     * Small icon id. Unlike largeDeviceImageRes, TILT, RAPTPILL and ISPINDEL have icons here, and
     * only NONE gives null.
     */
    val deviceIcon: Int?
        get() {
            return when (this) {
                ED1 -> R.drawable.rend_easydens_1
                ED2 -> R.drawable.img_easydens_2_thumbnail
                SMARTREF1 -> R.drawable.img_smartref_thumbnail
                EZEASYDENS -> R.drawable.img_easydens_2_thumbnail
                SMARTBACE -> R.drawable.img_smartref_thumbnail
                TILT -> R.drawable.ic_tilt
                RAPTPILL -> R.drawable.ic_rapt_pill
                ISPINDEL -> R.drawable.ic_ispindel
                NONE -> null
            }
        }

    /**
     * TILT, RAPTPILL and ISPINDEL are placed in the easydens group, while EZEASYDENS and NONE have
     * no group.
     */
    val deviceGroup: DeviceGroup?
        get() {
            return when (this) {
                ED1 -> DeviceGroup.easydens
                ED2 -> DeviceGroup.easydens
                SMARTREF1 -> DeviceGroup.smartref
                EZEASYDENS -> null
                SMARTBACE -> DeviceGroup.smartbace
                TILT -> DeviceGroup.easydens
                RAPTPILL -> DeviceGroup.easydens
                ISPINDEL -> DeviceGroup.easydens
                NONE -> null
            }
        }

    /**
     * Null in the same cases as deviceGroup, namely EZEASYDENS and NONE. SMARTREF1 maps to zalveza
     * and SMARTBACE to phmeter.
     */
    val measureType: MeasureType?
        get() {
            return when (this) {
                ED1 -> MeasureType.densitymeter
                ED2 -> MeasureType.densitymeter
                SMARTREF1 -> MeasureType.zalveza
                EZEASYDENS -> null
                SMARTBACE -> MeasureType.phmeter
                TILT -> MeasureType.densitymeter
                RAPTPILL -> MeasureType.densitymeter
                ISPINDEL -> MeasureType.densitymeter
                NONE -> null
            }
        }

    /**
     * Reads the stored used flag only for ED1, ED2 and SMARTREF1. The other six constants return
     * null without touching the repository.
     */
    fun didUse(dataStoreRepository: SettingsRepository): Boolean? {
        return when (this) {
            ED1 -> dataStoreRepository.ed1Used.read()
            ED2 -> dataStoreRepository.ed2Used.read()
            SMARTREF1 -> dataStoreRepository.smartref1Used.read()
            EZEASYDENS -> null
            SMARTBACE -> null
            TILT -> null
            RAPTPILL -> null
            ISPINDEL -> null
            NONE -> null
        }
    }

    /**
     * Tag string for each type. NONE has no tag, so it gives null.
     */
    val trackingIdentifier: String?
        get() {
            return when (this) {
                ED1 -> "ED1"
                ED2 -> "ED2"
                SMARTREF1 -> "SR"
                SMARTBACE -> "SB"
                EZEASYDENS -> "EZED"
                TILT -> "TILT"
                RAPTPILL -> "RAPTPILL"
                ISPINDEL -> "ISPINDEL"
                NONE -> null
            }
        }

    /**
     * Only ED2 and SMARTREF1 have a firmware path; ED1 and all the rest fall through to else.
     */
    val firmwarePath: String
        get() {
            return when (this) {
                ED2 -> "easydens2-firmware-versions"
                SMARTREF1 -> "smartref-firmware-versions"
                else -> ""
            }
        }

    /**
     * ED1 and ED2 share one help article and SMARTREF1 has its own. Every other constant, NONE
     * included, uses UrlConstants.valuesOutOfRange.
     */
    val valuesOutOfRangeUrlString: String
        get() {
            return when (this) {
                ED1 -> "https://helpdesk.example/hc/en-us/articles/5702161621404"
                ED2 -> "https://helpdesk.example/hc/en-us/articles/5702161621404"
                SMARTREF1 -> "https://helpdesk.example/hc/en-us/articles/5918942713628"
                SMARTBACE -> UrlConstants.valuesOutOfRange
                EZEASYDENS -> UrlConstants.valuesOutOfRange
                TILT,
                RAPTPILL,
                ISPINDEL
                    -> UrlConstants.valuesOutOfRange
                NONE -> UrlConstants.valuesOutOfRange
            }
        }

    companion object {
        /**
         * Every constant except NONE, in declaration order, giving eight entries from ED1 to
         * ISPINDEL. It is exposed to Java as a static field.
         */
        @JvmField
        val allDevices = entries.filter { it != NONE }

        /**
         * The type an advertisement stands for: the bootloader names first, then the advertised
         * service UUID (lower case) of each group (DeviceGroup.bluetoothAdvertiseUuids); NONE otherwise.
         */
        fun resolveDeviceType(advertisedName: String?, serviceId: String): DeviceType = when {
            // Branches are tried in order, so a bootloader name wins over any service id. For
            // example, an advertisement named EasyUpdate resolves to ED2 even if it carries
            // SMARTREF1's service id. The id checks are exact string equality.
            advertisedName == "EasyUpdate" -> ED2
            advertisedName == "SRv01 rev01 BL" -> SMARTREF1
            serviceId == "41500000-d3d9-11e4-b7a4-0002a5d5c51b" -> ED1
            serviceId == "41500000-d278-11eb-b8bc-0242ac130003" -> ED2
            serviceId == "41500300-a812-11eb-bcbc-0242ac130002" -> SMARTREF1
            serviceId == DeviceGroup.smartbace.bluetoothAdvertiseUuids.first().lowercase() -> SMARTBACE
            else -> NONE
        }
    }
}
