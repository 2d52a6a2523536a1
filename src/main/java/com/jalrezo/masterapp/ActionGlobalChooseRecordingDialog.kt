/*
 * Packs the arguments of the global choose-recording action into a Bundle for the navigation
 * component. projectId and unit go in as Serializable values and identifier as a string that may
 * be null, each under a key of the same name that the receiving dialog reads.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import java.util.UUID

/**
 * Safe Args directions of the global choose-recording dialog (a reading of batch [projectId] in
 * [unit]; [identifier] names the tool's input item the chosen reading goes back to).
 */
data class ActionGlobalChooseRecordingDialog(val projectId: UUID, val unit: ReadingsUnit, val identifier: String?) : NavDirections {
    override val actionId: Int get() = R.id.action_global_chooseRecordingDialog
    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("projectId", projectId); putSerializable("unit", unit); putString("identifier", identifier) }
}
