package com.jalrezo.masterapp.projects.chooserecording

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.recording2.ChooseRecordingArgs
import chooserecording.ChooseRecordingViewModel
import app.recording2.HiltBaseRecordingFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen

class ChooseRecordingFragment : HiltBaseRecordingFragment<ChooseRecordingViewModel>() {

    private val navArgs: ChooseRecordingArgs by navArgs()

    private val viewModel by viewModels<ChooseRecordingViewModel>()

    private var isFirstLoad = true

    override fun getViewModel() = viewModel

    @Composable
    override fun ComposeView() {
        val projectWithData = viewModel.projectLiveData.observeAsState()
        // Despite its name, this supplies the recordings list.
        val recordings = viewModel.tiltColorLiveData.observeAsState()
        // Despite its name, this supplies the tilt colour passed to the screen.
        val isTiltMini = viewModel.projectDetailsLiveData.observeAsState()

        with(viewModel) {
            RecordingsScreen(
                dataStoreRepository = dataStoreRepository,
                project = projectWithData.value,
                recordings = recordings.value,
                recordingUnit = navArgs.unit,
                tiltColor = isTiltMini.value,
                onRecordingClick = this@ChooseRecordingFragment::onRecordingClicked,
            )
        }
    }

    override fun onSetupView() {
        // The project id must be set before observers run, since the project and recordings data
        // follow from it.
        viewModel.projectIdLiveData.value = navArgs.projectId

        // The binding is expected to exist by the time view setup runs; a null binding here
        // throws.
        with(binding!!.includedLayout.toolbar) {
            getString(R.string.project_detail_all_rec_title)?.let { title = it }
            setNavigationIcon(R.drawable.ic_baseline_close)

            setNavigationOnClickListener { _ ->
                activity?.onBackPressed()
            }
        }

        // Observing with the view lifecycle stops callbacks once the view is destroyed, while the
        // fragment itself may live on.
        viewModel.projectLiveData.observe(
            viewLifecycleOwner,
            Observer {
                onProjectLoaded(it)
            }
        )
    }
}
