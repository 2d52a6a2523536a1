/*
 * Routes one value into the batches screen by the [kind] chosen at construction: kinds 0 and 1
 * only log a batch count or the signed-in user, kinds 2 and 4 look up a scanned barcode, and the
 * other kinds open a batch detail screen. Barcode lookups observe the view model's result on the
 * fragment's view lifecycle and pass it to a new callback of kind 5 or 6, which navigates only
 * when a project was found.
 */
package app.batches

import android.util.Log
import com.google.firebase.auth.FirebaseUser
import app.brewing.project.Project
import app.brewing.project.ProjectWithData
import app.loading.ActionOpenBatchDetailFragment
import app.onboarding.FunctionObserver
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.projects.BatchesFragment

/**
 * Single-arg lambda callback for [BatchesFragment], selected by [kind].
 */
class BatchesCallback(val fragment: BatchesFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val count = p0 as Long?
                Log.d("BatchesFragment", "$fragment: batchCount: $count")
            }
            1 -> {
                val user = p0 as FirebaseUser?
                Log.d("BatchesFragment", "$fragment: currentUser: $user")
            }
            2 -> {
                // Unlike kind 4, this cast requires a non-null barcode.
                val barcode = p0 as String
                fragment.viewModel.findProjectByBarcode(barcode).observe(fragment.viewLifecycleOwner, FunctionObserver(BatchesCallback(fragment, 5), 2))
            }
            4 -> {
                // Kind 6 has no branch of its own, so it falls into else and navigates the same
                // way as kind 5.
                val barcode = p0 as String?
                barcode?.let { fragment.viewModel.findProjectByBarcode(it).observe(fragment.viewLifecycleOwner, FunctionObserver(BatchesCallback(fragment, 6), 2)) }
            }
            3 -> {
                val batch = p0 as ProjectWithData
                fragment.navigateIfCurrent(ActionOpenBatchDetailFragment(batch.project.id, batch.project.projectName), null)
            }
            5 -> {
                val project = p0 as Project?
                project?.let { fragment.navigateIfCurrent(ActionOpenBatchDetailFragment(it.id, it.projectName), null) }
            }
            else -> {
                val project = p0 as Project?
                project?.let { fragment.navigateIfCurrent(ActionOpenBatchDetailFragment(it.id, it.projectName), null) }
            }
        }
        return Unit
    }
}
