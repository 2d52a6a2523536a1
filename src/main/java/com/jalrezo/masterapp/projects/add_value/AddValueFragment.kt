/*
 * Shows a bottom sheet with a compose recording screen and a toolbar whose add action saves and
 * closes the sheet. Once the view is ready, the menu is kept in optionsMenu, and four view model
 * triggers re-check whether add is enabled each time they change. Then the navigation ids are
 * posted to the view model, and a temperature may be prefilled from stored preferences.
 */
package com.jalrezo.masterapp.projects.add_value

import android.content.res.Resources
import android.view.Menu
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.ActionBarComposeBindingBase
import app.recording.AddValueFragmentArgs
import app.recording.ProjectViewModel
import bottomsheet.BaseBottomSheetDialogFragment
import app.customtype.RecordingScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.text.DecimalFormatSymbols

class AddValueFragment : BaseBottomSheetDialogFragment<ProjectViewModel>() {

    @get:JvmName("getProjectViewModel")
    val viewModel: ProjectViewModel by viewModels()
    override fun getViewModel() = viewModel

    private var optionsMenu: Menu? = null

    override val barVisible = true

    private val navArgs by navArgs<AddValueFragmentArgs>()

    override fun onViewReady() = setupToolbar()

    fun setupToolbar() {
        (binding as ActionBarComposeBindingBase).includedLayout.toolbar.run {
            // A non-null recordingId picks the edit title; otherwise the add title is shown.
            title = if (navArgs.recordingId != null) getString(R.string.edit_reading) else getString(R.string.add_reading)
            setNavigationIcon(R.drawable.ic_baseline_close)
            setNavigationOnClickListener {
                dismiss()
            }

            inflateMenu(R.menu.add_text)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.add -> {
                        //insert array of values into db, then exit
                        viewModel.addRecordingToBd()
                        dismiss()
                    }
                }
                // Every item click counts as handled, including ids other than add.
                return@setOnMenuItemClickListener true
            }

            // Kept after inflateMenu so updateSaveMenuItem can find the add item; until then it
            // does nothing.
            optionsMenu = menu
        }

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

        // postValue delivers on the main thread later, so the view model gets these ids after
        // setupToolbar returns.
        viewModel.labelsTrigger2.postValue(navArgs.projectId)
        viewModel.selectedLabelTrigger.postValue(navArgs.recordingId)

        // runBlocking waits on the calling thread for the first stored value of each flow.
        if (runBlocking { viewModel.dataStoreRepository.readingsUnitFlow.first() }.isPrefillTemperature) {
            if (runBlocking { viewModel.dataStoreRepository.temperatureUnitFlow.first() } == TemperatureUnit.fahrenheit) {
                // Uses the locale's decimal separator, giving "68.0", or "68,0" where the
                // separator is a comma; any other unit gets "20.0" the same way.
                viewModel.temperature.value = "68${DecimalFormatSymbols.getInstance().decimalSeparator}0"
            } else {
                viewModel.temperature.value = "20${DecimalFormatSymbols.getInstance().decimalSeparator}0"
            }
        }
    }

    private fun updateSaveMenuItem() {
        // Enabled only when labelsTrigger is exactly true and valuesTrigger exactly false, so a
        // null in either keeps add disabled.
        optionsMenu?.findItem(R.id.add)?.isEnabled = viewModel.labelsTrigger.value == true && viewModel.valuesTrigger.value == false
    }

    @Composable
    override fun ComposeView() {
        RecordingScreen(viewModel)
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        // Peeking at the full display height opens the sheet fully; with dragging off, it closes
        // only through the close icon or add.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.isDraggable = false
    }

}
