/*
 * Shows a dialog that cannot be cancelled. Its text comes from the navigation arguments, and it
 * closes itself when the activity-shared ToggleViewModel sets hideLoadingEvent to true.
 * onCreateView binds the view model, writes the text and resets the event before observing it.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.TitleBinding
import app.di.LoadingDialogFragmentArgs
import app.di.ToggleViewModel

/**
 * The global loading dialog (action_global_loading): a modal text, hidden when a screen posts
 * ToggleViewModel.hideLoadingEvent (BaseFragment.hideLoading).
 */
class LoadingDialogFragment : DialogFragment() {

    // Shared with the host activity, so any screen can hide the dialog.
    val viewModel: ToggleViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside touches do not close the dialog; only the hide event does.
        isCancelable = false
        val binding = DataBindingUtil.inflate<TitleBinding>(inflater, R.layout.fragment_loading_dialog, container, false)
        // Without a lifecycle owner, the layout's LiveData expressions would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        viewModel.refreshing.value = LoadingDialogFragmentArgs.fromBundle(requireArguments()).text
        // The activity-scoped view model outlives this dialog, and LiveData hands its last value
        // to a new observer. Without this reset, a true left over from an earlier dialog would
        // close this one at once.
        viewModel.hideLoadingEvent.value = false
        // The hand-back of DispatchLambda kind 16: a true event closes the dialog.
        viewModel.hideLoadingEvent.observe(viewLifecycleOwner) { hide ->
            if (hide == true) findNavController().navigateUp()
        }
        return binding.root
    }
}
