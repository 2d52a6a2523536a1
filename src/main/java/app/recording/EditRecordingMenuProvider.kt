/*
 * Builds the edit screen's options menu from the save menu resource and handles its save item by
 * starting saveRecording on the view model's scope.
 */
package app.recording

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment
import kotlinx.coroutines.launch

class EditRecordingMenuProvider(private val fragment: EditRecordingFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save, menu)
        fragment.optionsMenu = menu
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.save -> {
            val viewModel = fragment.viewModel
            val projectId = fragment.navArgs.projectId
            // The save runs in viewModelScope on the view model's io context, so this handler
            // returns true at once instead of waiting for it.
            viewModel.viewModelScope.launch(viewModel.io) {
                viewModel.saveRecording(projectId, false)
            }
            true
        }

        else -> false
    }
}
