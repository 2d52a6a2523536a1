/*
 * Shows one project's recordings in a dialog and returns the one tapped to the previous screen.
 * onViewReady passes the project id argument to the view model, sets up the close toolbar and
 * observes the project. The first non-null project starts a one-off update coroutine. The
 * composable collects three view model LiveData streams as state for the list screen, and a tap
 * builds a result bundle and closes the chooser.
 */
package com.jalrezo.masterapp.projects.chooserecording

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.databinding.ActionBarComposeBindingBase
import app.recording2.ChooseRecordingFragmentArgs
import app.recording2.ChooseRecordingViewModel
import app.recording2.HiltBaseRecordingFragment
import app.recording2.ProjectUpdateCoroutine
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.setNavigationResult
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen
import kotlinx.coroutines.launch

class ChooseRecordingFragment : HiltBaseRecordingFragment<ChooseRecordingViewModel>() {

    val navArgs = navArgs<ChooseRecordingFragmentArgs>()

    /**
     * Renames the JVM getter so it does not clash with the getViewModel() override.
     */
    @get:JvmName("getChooseRecordingViewModel")
    private val viewModel by viewModels<ChooseRecordingViewModel>()

    /**
     * This is a fragment field, so it outlives view recreation and the update runs once per
     * fragment instance.
     */
    private var isFirstLoad = true

    override fun getViewModel() = viewModel

    @Composable
    override fun ComposeView() {
        // All three states start as null and stay null until their LiveData emits.
        val projectWithData = remember(viewModel) { viewModel.projectLiveData.asFlow() }.collectAsState(null)
        val recordings = remember(viewModel) { viewModel.tiltColorLiveData.asFlow() }.collectAsState(null)
        val isTiltMini = remember(viewModel) { viewModel.projectDetailsLiveData.asFlow() }.collectAsState(null)

        with(viewModel) {
            RecordingsScreen(
                dataStoreRepository = dataStoreRepository,
                project = projectWithData.value,
                recordings = recordings.value,
                recordingUnit = navArgs.value.unit,
                tiltColor = isTiltMini.value,
                onRecordingClick = this@ChooseRecordingFragment::onRecordingClicked,
            )
        }
    }

    override fun onViewReady() {
        // Set before the observer below is attached, so the view model has the id from the start.
        viewModel.projectIdLiveData.value = navArgs.value.projectId

        // This assumes the binding exists and is an ActionBarComposeBindingBase; otherwise it
        // throws.
        with((binding!! as ActionBarComposeBindingBase).includedLayout.toolbar) {
            title = getString(R.string.project_detail_all_rec_title)
            setNavigationIcon(R.drawable.ic_baseline_close)

            setNavigationOnClickListener { _ ->
                activity?.onBackPressed()
            }
        }

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        viewModel.projectLiveData.observe(
            viewLifecycleOwner,
            Observer {
                onProjectLoaded(it)
            }
        )
    }

    /** Leaves the dialog without a choice (ClickActionListener kind 9). */
    fun onButtonClick() = closeChooser()

    fun closeChooser() = navigateBack()

    /** The first time the batch loads, its readings are fetched from the backend (signed in only). */
    fun onProjectLoaded(project: ProjectWithData?) {
        // A null emission returns early without clearing the flag, so the first real project still
        // triggers the update.
        if (project == null || !isFirstLoad) return
        val selected = project.project
        viewModel.viewModelScope.launch { ProjectUpdateCoroutine(viewModel, selected).update() }
        // The flag is cleared right after the launch, not when the update finishes.
        isFirstLoad = false
    }

    /**
     * Hands the chosen reading back under "recordingId" (a bundle with its id as "recording", the
     * unit and the identifier of this chooser's arguments) and closes the chooser.
     */
    fun onRecordingClicked(recording: ProjectData) {
        // Every value is a plain string: the id goes through toString() and the unit is stored by
        // its name.
        val bundle = Bundle().apply {
            putString("recording", recording.id.toString())
            putString("unit", navArgs.value.unit.name)
            putString("identifier", navArgs.value.identifier)
        }
        // The payload under "recordingId" is this Bundle, not the id string itself.
        setNavigationResult("recordingId", bundle)
        closeChooser()
    }
}
