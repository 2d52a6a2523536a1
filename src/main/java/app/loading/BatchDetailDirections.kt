/*
 * Describes the navigation actions into and out of the batch detail screen and reads its arguments
 * back. Each direction pairs an action id from the navigation graph with a Bundle that is built
 * fresh on every read of arguments. The Bundle keys must match the argument names the destination
 * reads. BatchDetailFragmentArgs.fromBundle is the reading side for the screen itself.
 */
package app.loading

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.util.UUID

// Safe Args classes of the batch detail destination (projects_graph): the directions that open it
// and lead on from it, and its arguments.

/** Opens batch detail from the batch list, the choose-project result or a recipe's batch list. */
data class ActionOpenBatchDetailFragment(val projectId: UUID, val projectName: String?) : NavDirections {
    /**
     * These key names are the same ones fromBundle reads, so renaming one side breaks the other.
     */
    override val actionId: Int get() = R.id.action_open_batchDetailFragment
    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("projectId", projectId); putString("projectName", projectName) }
}

data class ActionBatchDetailFragmentToBatchCompletedFragment(val projectId: UUID) : NavDirections {
    override val actionId: Int get() = R.id.action_batchDetailFragment_to_batchCompletedFragment
    override val arguments: Bundle get() = Bundle().apply { putSerializable("projectId", projectId) }
}

data class ActionBatchDetailFragmentToBatchNotesFragment(val projectId: UUID) : NavDirections {
    override val actionId: Int get() = R.id.action_batchDetailFragment_to_batchNotesFragment
    override val arguments: Bundle get() = Bundle().apply { putSerializable("projectId", projectId) }
}

data class ActionBatchDetailFragmentToAddValueDialog(val projectId: UUID) : NavDirections {
    override val actionId: Int get() = R.id.action_batchDetailFragment_to_addValueDialog
    /**
     * recordingId is put explicitly as null, so the dialog finds the key present but holding no
     * recording.
     */
    override val arguments: Bundle get() = Bundle().apply { putSerializable("projectId", projectId); putSerializable("recordingId", null) }
}

/** "Set original gravity": the OG chooser on the batch's readings. */
data class ActionBatchDetailFragmentToChooseOgRecordingDialog(val projectId: UUID, val ogProjectDataId: UUID?) : NavDirections {
    override val actionId: Int get() = R.id.action_batchDetailFragment_to_chooseOgRecordingDialog
    /**
     * ogProjectDataId may be null and is stored as null; the key is always present.
     */
    override val arguments: Bundle get() = Bundle().apply { putSerializable("projectId", projectId); putSerializable("ogProjectDataId", ogProjectDataId) }
}

data class ActionBatchDetailFragmentToRecordingsFragment(val projectId: UUID) : NavDirections {
    override val actionId: Int get() = R.id.action_batchDetailFragment_to_recordingsFragment
    override val arguments: Bundle get() = Bundle().apply { putSerializable("projectId", projectId) }
}

data class ActionToAbvRecordingsFragment(val projectId: UUID) : NavDirections {
    override val actionId: Int get() = R.id.action_to_abvRecordingsFragment
    override val arguments: Bundle get() = Bundle().apply { putSerializable("projectId", projectId) }
}

data class BatchDetailFragmentArgs(val projectId: UUID, val projectName: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BatchDetailFragmentArgs {
            // Set before getSerializable so the UUID is deserialized with the app's class loader.
            bundle.classLoader = BatchDetailFragmentArgs::class.java.classLoader
            // An absent projectId and a present but null one both throw IllegalArgumentException,
            // each with its own message.
            require(bundle.containsKey("projectId")) { "Required argument \"projectId\" is missing and does not have an android:defaultValue" }
            val projectId = bundle.getSerializable("projectId") as UUID?
                ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
            // projectName is optional. For example, a bundle holding only a projectId yields args
            // with that id and a null name.
            return BatchDetailFragmentArgs(projectId, bundle.getString("projectName"))
        }
    }
}
