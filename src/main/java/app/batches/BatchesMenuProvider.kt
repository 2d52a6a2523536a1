/*
 * Wires the projects toolbar menu to the batches fragment: the actions open the more menu, start a
 * batch or show the barcode scanner, and the scan action appears only when the current app
 * supports scanning.
 */
package app.batches

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.BatchesFragment

/** Menu callbacks for [BatchesFragment]. */
class BatchesMenuProvider(val fragment: BatchesFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.projects, menu)
    }

    /**
     * Returns true for the three handled ids, which ends menu dispatch; any other id returns
     * false.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.more -> {
            fragment.listMoreCallback(menuItem, true)
            true
        }
        R.id.add -> {
            fragment.onCreateClicked()
            true
        }
        R.id.scan -> {
            fragment.viewModel.barcodeScannerVisible.value = true
            true
        }
        else -> false
    }

    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(R.id.scan)?.isVisible =
            JalreZoApp.currentApp.supportsBarcodeScanning
    }
}
