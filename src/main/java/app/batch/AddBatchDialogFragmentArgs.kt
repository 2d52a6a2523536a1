/*
 * Rebuilds the add-batch dialog's navigation arguments from a Bundle, reading one optional batch
 * id.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class AddBatchDialogFragmentArgs(val batchId: UUID?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBatchDialogFragmentArgs {
            var batchId: UUID? = null
            // The bundle gets this class's loader before any value is read, so a stored value can
            // be rebuilt with the app's classes.
            bundle.setClassLoader(AddBatchDialogFragmentArgs::class.java.classLoader)
            // A missing key leaves batchId null, and the nullable cast also turns a stored null
            // into null.
            if (bundle.containsKey("batchId")) {
                if (!(Parcelable::class.java.isAssignableFrom(UUID::class.java))) {
                    if (!(Serializable::class.java.isAssignableFrom(UUID::class.java))) {
                        throw UnsupportedOperationException(UUID::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                batchId = bundle.get("batchId") as UUID?
            }
            return AddBatchDialogFragmentArgs(batchId)
        }
    }

}
