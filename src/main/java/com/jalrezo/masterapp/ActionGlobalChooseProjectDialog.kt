/*
 * Navigation directions as data classes: each one names its action id and packs its fields into
 * the argument bundle under the keys the destination reads.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Safe Args directions of the global choose-project dialog (projects_graph), opened by the measure
 * screen, the tools and the batch list; its arguments are read by ChooseProjectFragmentArgs.
 */
data class ActionGlobalChooseProjectDialog(val chooseRecording: Boolean = false, val identifier: String? = null) : NavDirections {
    override val actionId: Int get() = R.id.action_global_chooseProjectDialog
    /**
     * A null identifier is put under its key as null.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("chooseRecording", chooseRecording); putString("identifier", identifier) }
}

/** Safe Args directions from the batch list to the add-batch sheet; a batchId edits that batch. */
data class AddBatchAction(val batchId: java.util.UUID?) : NavDirections {
    override val actionId: Int get() = R.id.action_projectsFragment_to_addBatchDialog
    /**
     * A null batchId opens the sheet for a new batch.
     */
    override val arguments: Bundle get() = Bundle().apply { putSerializable("batchId", batchId) }
}
