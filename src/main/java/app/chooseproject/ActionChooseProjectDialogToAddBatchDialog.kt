/*
 * Describes one navigation action, from the choose-project dialog to the add-batch dialog, and it
 * always carries a null batchId argument.
 */
package app.chooseproject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

class ActionChooseProjectDialogToAddBatchDialog : NavDirections {

    override val actionId: Int = R.id.action_chooseProjectDialog_to_addBatchDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            // UUID implements Serializable but not Parcelable, so the second branch runs and
            // batchId is stored as a null Serializable.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                putParcelable("batchId", null)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                putSerializable("batchId", null)
            }
        }

    /**
     * All instances are equal and share the hash 0, because the action has no fields that can
     * differ.
     */
    override fun equals(o: Any?): Boolean = if (this === o) true else o is ActionChooseProjectDialogToAddBatchDialog

    override fun hashCode(): Int = 0

    override fun toString(): String = "ActionChooseProjectDialogToAddBatchDialog(batchId=null)"
}
