/*
 * Builds a ChooseRecordingDialogFragmentArgs from a Bundle by checking and reading a required
 * project UUID and a nullable second UUID. fromBundle reads projectId first, so a bundle missing
 * both keys fails on projectId.
 */
package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

/**
 * Implementing NavArgs lets the navigation library pass these two values; the data class supplies
 * equality and copy over both UUIDs.
 */
data class ChooseRecordingDialogFragmentArgs(
    val projectId: UUID,
    val ogProjectDataId: UUID?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseRecordingDialogFragmentArgs {
            // The class loader is set before any read so that Serializable values in the bundle
            // are restored with this app's classes.
            bundle.classLoader = ChooseRecordingDialogFragmentArgs::class.java.classLoader
            val projectId : UUID?
            if (bundle.containsKey("projectId")) {
                // java.util.UUID implements Serializable, so this test passes and the
                // UnsupportedOperationException branch is not taken.
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) || Serializable::class.java.isAssignableFrom(
                        UUID::class.java
                    )
                ) {
                    projectId = bundle.get("projectId") as UUID?
                    if (projectId == null) {
                        throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UUID::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            val ogProjectDataId : UUID?
            if (bundle.containsKey("ogProjectDataId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) || Serializable::class.java.isAssignableFrom(
                        UUID::class.java
                    )
                ) {
                    ogProjectDataId = bundle.get("ogProjectDataId") as UUID?
                } else {
                    throw UnsupportedOperationException(UUID::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ogProjectDataId\" is missing and does not have an android:defaultValue")
            }
            return ChooseRecordingDialogFragmentArgs(
                projectId,
                ogProjectDataId
            )
        }
    }

}
