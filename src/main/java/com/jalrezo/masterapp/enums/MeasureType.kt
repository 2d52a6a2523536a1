/*
 * Maps each kind of measuring device to what the app needs for it: thumbnail and title resources,
 * a default device model, a device group, a rotation count and a method library type. Each getter
 * is an exhaustive when over the three constants, so adding a constant will not compile until
 * every getter has a branch for it. icon passes getIconResId to ContextResources and returns a
 * nullable Drawable.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.jalrezo.masterapp.R
import content.ContextResources
import methodlib.MethodLibType

@Keep
enum class MeasureType {
    densitymeter,
    zalveza,
    phmeter;

    @DrawableRes
    fun getIconResId(): Int = when (this) {
        densitymeter -> R.drawable.img_easydens_2_thumbnail
        zalveza -> R.drawable.img_smartref_thumbnail
        // phmeter reuses the zalveza thumbnail, so both types show the same icon.
        phmeter -> R.drawable.img_smartref_thumbnail
    }

    @StringRes
    fun getTitleResId(): Int = when (this) {
        densitymeter -> R.string.easydens
        zalveza -> R.string.smartref
        phmeter -> R.string.smartbace
    }

    /**
     * Unlike getTitleResId, the phmeter branch returns fixed text instead of reading a string
     * resource.
     */
    fun title(context: Context): String = when (this) {
        densitymeter -> context.getString(R.string.easydens)
        zalveza -> context.getString(R.string.smartref)
        phmeter -> "pH Meter"
    }

    fun icon(context: Context): Drawable? = ContextResources.getDrawable(
        context,
        getIconResId()
    )

    fun getDefaultDeviceType(): DeviceType = when (this) {
        densitymeter -> DeviceType.ED2
        zalveza -> DeviceType.SMARTREF1
        phmeter -> DeviceType.SMARTBACE
    }

    fun getDeviceGroup(): DeviceGroup = when (this) {
        densitymeter -> DeviceGroup.easydens
        zalveza -> DeviceGroup.smartref
        phmeter -> DeviceGroup.smartbace
    }

    fun getRotationCounts(): Int = when (this) {
        densitymeter -> 5
        zalveza -> 3
        phmeter -> 3
    }

    /**
     * The constant names match MethodLibType one to one, so each type selects the library entry
     * with the same name.
     */
    fun getMethodLibType(): MethodLibType = when (this) {
        densitymeter -> MethodLibType.densitymeter
        zalveza -> MethodLibType.zalveza
        phmeter -> MethodLibType.phmeter
    }

    companion object
}
