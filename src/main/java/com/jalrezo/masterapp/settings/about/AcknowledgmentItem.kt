/*
 * Value passed between the acknowledgement list and detail screens as a navigation argument; it is
 * flattened to a Parcel by hand as three strings, in a fixed order that CREATOR reads back.
 */
package com.jalrezo.masterapp.settings.about

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AcknowledgmentItem(
    val name: String,
    val licenseText: String,
    val urlString: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order name, licenseText, urlString must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(licenseText)
        dest.writeString(urlString)
    }

    override fun toString(): String {
        return name
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcknowledgmentItem> = object : Parcelable.Creator<AcknowledgmentItem> {
            override fun createFromParcel(parcel: Parcel): AcknowledgmentItem =
                AcknowledgmentItem(parcel.readString()!!, parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<AcknowledgmentItem?> = arrayOfNulls(size)
        }
    }
}
