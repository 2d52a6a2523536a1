/*
 * Rebuilds the info bottom sheet's navigation arguments from a Bundle, checking each key in turn.
 * Every key must be present, or fromBundle throws IllegalArgumentException naming that key. All
 * values except primaryButtonTitle must also be non-null. The two enum-typed values are read with
 * Bundle.get and cast, after a run-time check that their class is Parcelable or Serializable.
 */
package app.infosheet

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import java.io.Serializable

/**
 * Holds the values the info bottom sheet is opened with; icon is a drawable resource id, and
 * learnMoreLink is the address the click listener opens for kind 0.
 */
data class InfoBottomSheetFragmentArgs(
    val title: String,
    val type: InfoBottomSheetType,
    val description: String,
    val primaryButtonTitle: String?,
    @DrawableRes
    val icon: Int,
    val bleDeviceType: DeviceType,
    val learnMoreLink: String,
) : NavArgs {

    companion object {
        /**
         * JvmStatic lets Java callers call fromBundle on the class itself rather than through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoBottomSheetFragmentArgs {
            val __title: String?
            bundle.setClassLoader(InfoBottomSheetFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // getString returns null both for a stored null and for a value that is not a
                // String, so both cases end in this exception.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __type: InfoBottomSheetType?
            if (bundle.containsKey("type")) {
                // The check looks at the class, not the stored value, so it gives the same answer
                // on every call; a stored value of some other type fails later, at the cast, with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(InfoBottomSheetType::class.java)
                    || Serializable::class.java.isAssignableFrom(InfoBottomSheetType::class.java)
                ) {
                    __type = bundle.get("type") as InfoBottomSheetType?
                } else {
                    throw UnsupportedOperationException(InfoBottomSheetType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __description: String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val __primaryButtonTitle: String?
            if (bundle.containsKey("primaryButtonTitle")) {
                // This is the only value allowed to be null: the key must exist, but a null value
                // is kept and passed on.
                __primaryButtonTitle = bundle.getString("primaryButtonTitle")
            } else {
                throw IllegalArgumentException("Required argument \"primaryButtonTitle\" is missing and does not have an android:defaultValue")
            }
            val __icon: Int
            if (bundle.containsKey("icon")) {
                // getInt returns 0 if the stored value is not an Int, and the resource id is not
                // checked any further.
                __icon = bundle.getInt("icon")
            } else {
                throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
            }
            val __bleDeviceType: DeviceType?
            if (bundle.containsKey("bleDeviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)
                    || Serializable::class.java.isAssignableFrom(DeviceType::class.java)
                ) {
                    __bleDeviceType = bundle.get("bleDeviceType") as DeviceType?
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bleDeviceType == null) {
                    throw IllegalArgumentException("Argument \"bleDeviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bleDeviceType\" is missing and does not have an android:defaultValue")
            }
            val __learnMoreLink: String?
            if (bundle.containsKey("learnMoreLink")) {
                __learnMoreLink = bundle.getString("learnMoreLink")
                if (__learnMoreLink == null) {
                    throw IllegalArgumentException("Argument \"learnMoreLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"learnMoreLink\" is missing and does not have an android:defaultValue")
            }
            // The arguments are positional and follow the constructor's order, so if the
            // properties are reordered this call must change too.
            return InfoBottomSheetFragmentArgs(
                __title,
                __type,
                __description,
                __primaryButtonTitle,
                __icon,
                __bleDeviceType,
                __learnMoreLink
            )
        }
    }
}
