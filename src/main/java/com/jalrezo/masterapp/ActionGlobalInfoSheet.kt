/*
 * Describes the navigation action that opens the global info sheet. The data class holds the
 * sheet's fields and actionId names the action. Each read of arguments builds a new Bundle, with
 * every field stored under a key equal to its property name. The type and bleDeviceType values are
 * stored as Parcelable or Serializable, depending on which interface their class implements, and
 * the getter throws if neither applies.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import java.io.Serializable

data class ActionGlobalInfoSheet(
    public val title: String,
    public val type: InfoBottomSheetType,
    public val description: String,
    public val primaryButtonTitle: String?,
    public val icon: Int,
    public val bleDeviceType: DeviceType,
    public val learnMoreLink: String
) : NavDirections {
    public override val actionId: Int = R.id.action_global_infoSheet

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            // The check is on the class, not the value, so one branch is taken for every instance.
            // An enum reaches the Serializable branch because every Kotlin enum class is
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(InfoBottomSheetType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InfoBottomSheetType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(InfoBottomSheetType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("description", this.description)
            // primaryButtonTitle is nullable, and putString stores the null under its key.
            result.putString("primaryButtonTitle", this.primaryButtonTitle)
            result.putInt("icon", this.icon)
            // DeviceType goes through the same Parcelable-then-Serializable check as type, and
            // throws if neither matches.
            if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                result.putParcelable("bleDeviceType", this.bleDeviceType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                result.putSerializable("bleDeviceType", this.bleDeviceType as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("learnMoreLink", this.learnMoreLink)
            return result
        }
}
