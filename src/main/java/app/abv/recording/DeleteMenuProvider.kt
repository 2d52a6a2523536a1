package app.abv.recording

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.abvrecordings.detail.ABVRecordingFragment

/**
 * Adds the delete action to the host menu; selecting it only sends a delete request to the
 * fragment's event channel (the screen then asks) rather than deleting directly.
 */
class DeleteMenuProvider(
    val fragment: ABVRecordingFragment
) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.delete, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true marks the delete item as handled; any other item returns false so another
        // provider or the fragment can still handle it.
        return if (menuItem.itemId == R.id.delete) {
            fragment.eventChannel.trySend(Unit)
            true
        } else {
            false
        }
    }
}
