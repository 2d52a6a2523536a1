/*
 * Carries the single required projectId navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle. Both directions branch on whether UUID implements Parcelable or
 * Serializable. java.util.UUID is Serializable but not Parcelable, so the Serializable path is
 * taken and the UnsupportedOperationException branches are not reached. Reading throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class RecordingsFragmentArgs(
    val projectId: UUID
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The key "projectId" must match the one read in fromBundle, otherwise the read side
        // reports the argument as missing.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putParcelable("projectId", projectId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putSerializable("projectId", projectId as Serializable)
        } else {
            throw UnsupportedOperationException(UUID::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            result.set("projectId", projectId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            result.set("projectId", projectId as Serializable)
        } else {
            throw UnsupportedOperationException(UUID::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecordingsFragmentArgs {
            // The bundle's class loader is set to this class's loader before get, so the stored
            // value can be deserialized.
            bundle.classLoader = RecordingsFragmentArgs::class.java.classLoader
            val __projectId : UUID
            if (bundle.containsKey("projectId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    // Bundle.get returns Any?, so the value is cast to UUID?, and null is rejected
                    // because projectId is non-null.
                    __projectId = bundle.get("projectId") as UUID?
                        ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            return RecordingsFragmentArgs(__projectId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecordingsFragmentArgs {
            val __projectId : UUID?
            if (savedStateHandle.contains("projectId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    __projectId = savedStateHandle.get<UUID?>("projectId")
                        ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            // This !! cannot fail, because every path that leaves the value null has already
            // thrown.
            return RecordingsFragmentArgs(__projectId!!)
        }
    }
}
