/*
 * Adds the batch detail menu to the host and routes each of its items to the fragment.
 */
package app.loading

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment

/** Batch detail's toolbar menu: rename, CSV export and archive (with its confirmation). */
class BatchDetailMenuCallbacks(private val fragment: BatchDetailFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.batch_detail, menu)

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // This only sets the fragment's flag; whatever observes that flag shows the rename
            // dialog.
            R.id.rename -> fragment.showRenameDialog.value = true
            R.id.exportCsv -> fragment.exportCsv()
            R.id.archive -> fragment.confirmArchive()
            else -> return false
        }
        // Handled items return true. Any other id has already returned false, so other menu
        // providers or the host can handle it.
        return true
    }
}
