/*
 * Names the three supported device families and derives, per family, its label and image
 * resources, its MeasureType and DeviceType, and the Bluetooth service UUIDs it advertises. The
 * TitledUnit title comes from the MeasureType, not from nameStringId.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.SmartBaceDevice
import app.ui2.TitledUnit

@Keep
enum class DeviceGroup: TitledUnit {
    easydens,
    smartref,
    smartbace;

    val nameStringId: Int
        get() = when (this) {
            easydens -> R.string.easydens
            smartref -> R.string.smartref
            smartbace -> R.string.smartbace
        }

    override fun title(context: Context): String = localizedName(context)

    override fun image(): Int? = imageResId

    /**
     * Resolves imageResId through ContextCompat; the parameterless image() returns the bare id
     * instead.
     */
    fun image(context: Context): Drawable? = ContextCompat.getDrawable(context, imageResId)

    val imageResId: Int
        get() = when (this) {
            easydens -> R.drawable.ic_easydens_2
            smartref -> R.drawable.rend_smartref
            // smartbace reuses the smartref drawable.
            smartbace -> R.drawable.rend_smartref
        }

    fun localizedName(context: Context): String {
        return measureType.title(context)
    }

    val measureType: MeasureType
        get() = when (this) {
            easydens -> MeasureType.densitymeter
            smartref -> MeasureType.zalveza
            smartbace -> MeasureType.phmeter
        }

    val deviceType: DeviceType
        get() = when (this) {
            easydens -> DeviceType.ED2
            smartref -> DeviceType.SMARTREF1
            smartbace -> DeviceType.SMARTBACE
        }

    /**
     * easydens is matched on either of two UUID strings; smartbace's single entry comes from
     * SmartBaceDevice.SERVICE_UUID as text rather than a literal.
     */
    val bluetoothAdvertiseUuids: List<String>
        get() = when (this) {
            easydens -> listOf(
                "41500000-D3D9-11E4-B7A4-0002A5D5C51B",
                "41500000-D278-11EB-B8BC-0242AC130003",
            )
            smartref -> listOf("41500300-A812-11EB-BCBC-0242AC130002")
            smartbace -> listOf(SmartBaceDevice.SERVICE_UUID.toString())
        }

    companion object
}
