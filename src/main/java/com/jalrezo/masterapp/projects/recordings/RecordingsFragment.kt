/*
 * Shows a project's recordings on a Compose screen and adds a select mode built on a platform
 * ActionMode. Tapping Edit in the options menu starts the action mode and sets isEditing. While it
 * is on, taps toggle recordings in the view model's checkedProjectDatas, and the Move and Delete
 * items are enabled only while something is checked. Move navigates onward, and a UUID that comes
 * back as the "projectId" navigation result moves the checked recordings. A successful delete or
 * move finishes the action mode, and its destroy callback clears the selection and restores the
 * Edit item.
 */
package com.jalrezo.masterapp.projects.recordings

import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.view.MenuProvider
import androidx.core.view.forEach
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.R
import app.brewing.project.ProjectData
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.extensions.observeResult
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen
import kotlinx.coroutines.flow.update
import java.util.UUID

class RecordingsFragment : HiltFragmentBase<RecordingsViewModel>() {

    override fun getViewModel() = viewModel

    /**
     * Non-null only while select mode is showing; onDestroyActionMode sets it back to null.
     */
    private var actionMode: ActionMode? = null
    /**
     * Kept so that the Edit item can be shown again when the action mode ends.
     */
    private var currentMenu: Menu? = null

    /**
     * JvmName stops this property's getter from clashing on the JVM with the overridden
     * getViewModel().
     */
    @get:JvmName("getRecordingsViewModel")
    private val viewModel: RecordingsViewModel by viewModels()
    private val args: RecordingsFragmentArgs by navArgs()

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.edit_settings, menu)
            currentMenu = menu
        }

        override fun onPrepareMenu(menu: Menu) {}

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
            when (menuItem.itemId) {
                R.id.edit -> {
                    // Edit stays hidden while selecting; onDestroyActionMode makes it visible
                    // again.
                    menuItem.isVisible = false
                    actionMode = activity?.startActionMode(actionModeCallback)
                    viewModel.isEditing.value = true
                    true
                }

                R.id.settings -> {
                    viewModel.showMenu.update { true }
                    true
                }

                else -> false
            }

        override fun onMenuClosed(menu: Menu) {}
    }

    private val actionModeCallback = object : ActionMode.Callback {

        override fun onCreateActionMode(
            mode: ActionMode?,
            menu: Menu?,
        ): Boolean {
            mode?.menuInflater?.inflate(R.menu.recordings_actionmode, menu)
            return true
        }

        override fun onPrepareActionMode(
            mode: ActionMode?,
            menu: Menu?,
        ): Boolean {
            mode?.title = getString(R.string.select_recordings)
            // Items start disabled because nothing is checked yet; onRecordingSelected enables
            // them once a recording is checked.
            menu?.forEach { it.isEnabled = false }
            return false
        }

        override fun onActionItemClicked(
            mode: ActionMode?,
            item: MenuItem?,
        ): Boolean =
            when (item?.itemId) {
                R.id.move -> {
                    showChooseProjectDialog()
                    true
                }

                R.id.delete -> {
                    deleteSelectedRecordings()
                    true
                }

                else -> false
            }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Runs both on finish() and when the user dismisses the mode, so either way editing
            // ends with an empty selection.
            actionMode = null
            mode?.invalidate()
            viewModel.isEditing.value = false
            viewModel.checkedProjectDatas.clear()
            currentMenu?.findItem(R.id.edit)?.apply {
                isVisible = true
                isEnabled = true
            }
        }
    }

    override fun setupUI(view: View) {
        // Bound to the view lifecycle and active only while RESUMED, so the menu goes away with
        // the view.
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // The project chosen as move target comes back as a navigation result
        observeResult(R.id.recordingsFragment, "projectId") { newProjectId ->
            (newProjectId as? UUID)?.let { moveSelectedRecordings(it) }
        }

        // Only success is handled; after a failed delete the action mode and the selection stay as
        // they are.
        viewModel.delete.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                actionMode?.finish()
            }
        }

    }

    @Composable
    override fun ComposeView() {
        // Keyed on Unit, so it runs once when the screen enters composition; the check avoids
        // writing the same id back into projectId.
        LaunchedEffect(Unit) {
            if (viewModel.projectId.value != args.projectId) {
                viewModel.projectId.value = args.projectId
            }
        }

        RecordingsScreen(
            currentProject = viewModel.currentProject.collectAsState().value,
            isEditing = viewModel.isEditing,
            recordings = viewModel.recordings.collectAsState().value,
            checkedProjectDatas = viewModel.checkedProjectDatas,
            onRecordingSelected = ::onRecordingSelected,
            showSettingsMenu = viewModel.showMenu.collectAsState().value,
            dataStoreRepository = viewModel.dataStoreRepository,
            onMenuBackClicked = { viewModel.showMenu.update { false } },
            instrumentAggregate = viewModel.instrumentAggregate.collectAsState().value,
            tiltColor = viewModel.tiltColor.collectAsState().value,
            onInstrumentTypeChanged = {
                viewModel.updateInstrumentPolling(it)
                viewModel.updateInstrumentMeasurements(it)
            },
        )
    }

    fun onRecordingSelected(recording: ProjectData) {
        if (viewModel.isEditing.value) {
            // Example: with A and B checked, tapping A leaves only B and Move/Delete stay enabled;
            // tapping B next empties the set and disables them.
            if (viewModel.checkedProjectDatas.contains(recording)) {
                viewModel.checkedProjectDatas.remove(recording)
            } else {
                viewModel.checkedProjectDatas.add(recording)
            }
            // Enablement is recomputed after every toggle, so the action items follow whether the
            // selection is empty.
            actionMode?.menu?.forEach { item ->
                item.isEnabled = viewModel.checkedProjectDatas.isNotEmpty()
            }
        } else {
            // Outside select mode a tap opens the reading's editor.
            navigateIfCurrent(RecordingsFragmentDirections.actionRecordingsFragmentToEditRecordingFragment(recording.projectId, recording.id), null)
        }
    }

    fun showChooseProjectDialog() {
        val action = NavGraphActions.createDefaultAction()
        navigateIfCurrent(action, null)
    }

    private fun deleteSelectedRecordings() {
        viewModel.deleteChecked()
    }

    private fun moveSelectedRecordings(newProjectId: UUID) {
        // Moving recordings into the project they already belong to does nothing.
        if (newProjectId == viewModel.projectId.value) { return }
        // Stops when the fragment is detached or has no view, because viewLifecycleOwner below
        // needs a view.
        if (context == null || view == null) { return }
        viewModel.updateProjectId(newProjectId).observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                val context = context ?: return@observe
                // The count is read before actionMode.finish() below, which clears
                // checkedProjectDatas; the name is null when result.data is not a Project.
                addPopup(
                    context.getString(
                        R.string.project_detail_all_rec_moved_toast,
                        viewModel.checkedProjectDatas.size,
                        (result.data as? app.brewing.project.Project)?.projectName
                    )
                )
                // Ending the mode resets editing and the selection through onDestroyActionMode.
                actionMode?.finish()
            }
        }
    }
}
