/*
 * Shows a bottom sheet with a single notes text field bound to ProjectDetailViewModel2.notesText.
 * onViewReady titles the toolbar, maps the close icon to leaving and the save item to saving, and
 * then posts the project id from the navigation arguments to the view model. After a save the
 * sheet closes only when the result reports success; otherwise it stays open with the edited text.
 */
package com.jalrezo.masterapp.projects.detail

import app.loading.BatchNotesFragmentArgs
import app.loading.HiltBatchNotesFragment
import app.loading.ProjectDetailViewModel2
import android.view.MenuItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import components.NotesTextField
import databinding.FragmentBottomSheetBinding
import databinding.toolbarLayout
import app.constants.cardCornerRadius

class BatchNotesFragment :
    HiltBatchNotesFragment<ProjectDetailViewModel2>() {
    /**
     * Renamed on the JVM so the property getter does not clash with the getViewModel() override
     * below.
     */
    @get:JvmName("getNotesViewModel")
    val viewModel: ProjectDetailViewModel2 by viewModels()
    override fun getViewModel() = viewModel
    private val navArgs by navArgs<BatchNotesFragmentArgs>()

    @Composable
    override fun ComposeView() {
        // Rounded card with the custom card background
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(Modifier.heightIn(min = 100.dp).padding(16.dp))
                .wrapContentHeight()
                .clip(RoundedCornerShape(cardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The text field reads and writes the view model's notesText state directly, and this
            // fragment keeps no local copy.
            NotesTextField(viewModel.notesText)
        }
    }

    override fun onViewReady() {
        val toolbar = (binding!! as FragmentBottomSheetBinding).toolbarLayout.toolbar
        toolbar.title = getString(R.string.notes)
        toolbar.setNavigationIcon(R.drawable.ic_baseline_close)
        toolbar.setNavigationOnClickListener { cancel() }

        toolbar.inflateMenu(R.menu.save)
        toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.save -> {
                    save()
                }
            }
            true
        }

        // An observer, even with an empty body, keeps projectName an active LiveData for as long
        // as the view lifecycle lasts.
        viewModel.projectName.observe(
            viewLifecycleOwner
        ) { }

        // Posted after the listeners are set. postValue hands the id to the main thread
        // asynchronously.
        viewModel.projectId.postValue(navArgs.projectId)
    }

    /** Saves the notes, then closes the sheet. */
    private fun save() = viewModel.save().observe(viewLifecycleOwner) { if (it.isSuccess) back() }

    /**
     * Closing only navigates back and does not call the view model's save.
     */
    private fun cancel() = back()
}
