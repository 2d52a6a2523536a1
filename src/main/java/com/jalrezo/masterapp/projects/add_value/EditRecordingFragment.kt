/*
 * Hosts the compose recording screen for editing, with a save action supplied through a menu
 * provider on the activity instead of a toolbar. setupUI observes four view model triggers, posts
 * the navigation ids, and registers the provider. The provider keeps the menu when it is prepared,
 * so updateSaveMenuItem can enable or disable save. Save only calls updateRecording and leaves the
 * screen open.
 */
package com.jalrezo.masterapp.projects.add_value

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.recording.EditRecordingFragmentArgs
import app.recording.EditRecordingHiltFragment
import app.recording.ProjectViewModel
import app.customtype.RecordingScreen

@AndroidEntryPoint
class EditRecordingFragment : EditRecordingHiltFragment<ProjectViewModel>() {

    @get:JvmName("getProjectViewModel")
    val viewModel: ProjectViewModel by viewModels()
    override fun getViewModel() = viewModel

    private var optionsMenu: Menu? = null

    private val navArgs by navArgs<EditRecordingFragmentArgs>()

    override fun setupUI(view: View) {
        viewModel.labelTrigger.observe(viewLifecycleOwner) {
            updateSaveMenuItem()
        }

        viewModel.stateTrigger.observe(viewLifecycleOwner) {
            updateSaveMenuItem()
        }

        viewModel.labelsTrigger.observe(viewLifecycleOwner) {
            updateSaveMenuItem()
        }

        viewModel.valuesTrigger.observe(viewLifecycleOwner) {
            updateSaveMenuItem()
        }

        // postValue applies these ids on the main thread after setupUI returns.
        viewModel.labelsTrigger2.postValue(navArgs.projectId)
        viewModel.selectedLabelTrigger.postValue(navArgs.recordingId)

        // Tied to viewLifecycleOwner, so the menu shows only while the view is at least RESUMED
        // and is removed when the view is destroyed.
        activity?.addMenuProvider(
            recordingMenuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    private fun updateSaveMenuItem() {
        // Does nothing until onPrepareMenu has stored the menu, so trigger changes before that
        // point are picked up by its own call to this method.
        optionsMenu?.findItem(R.id.save)?.isEnabled = viewModel.labelsTrigger.value == true && viewModel.valuesTrigger.value == false
    }
    private val recordingMenuProvider = object : MenuProvider {
        override fun onPrepareMenu(menu: Menu) {
            optionsMenu = menu
            updateSaveMenuItem()
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.save_menu, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.save -> {
                    viewModel.updateRecording()
                }

                android.R.id.home -> {
                    findNavController().navigateUp()
                }
            }
            // Every item counts as handled, whatever its id.
            return true
        }
    }
    @Composable
    override fun ComposeView() {
        RecordingScreen(viewModel)
    }
}
