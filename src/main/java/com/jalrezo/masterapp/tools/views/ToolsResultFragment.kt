package com.jalrezo.masterapp.tools.views

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.constants.Dimens
import app.di.AppComponent
import app.tools.result.ActivityViewModelSource
import app.tools.result.BaseHiltFragment
import app.tools.result.ResultClickListener
import app.tools.result.ResultData
import app.tools.result.ToolResultContent
import app.tools.result.ToolViewModel
import app.tools.ui.ToolMethodCalculateResult
import app.ui.buttons.ResetButton
import app.ui.buttons.SaveButton
import com.jalrezo.masterapp.ActionGlobalChooseRecordingDialog
import com.jalrezo.masterapp.ActionGlobalFirebaseLogin
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.extensions.observeResult
import com.jalrezo.masterapp.extensions.parseDouble
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

/**
 * Displays the result a tool sent (value, unit, description, feedback and the detail rows) with
 * Save (to a batch) and Reset (back to the tool, which empties its fields).
 */
class ToolsResultFragment : BaseHiltFragment<ToolViewModel>() {

    /** The activity's tool view model, which holds the result the tool sent. */
    @get:JvmName("getToolViewModel")
    val viewModel: ToolViewModel by createViewModelLazy(
        ToolViewModel::class,
        { ActivityViewModelSource(this, 0)() as ViewModelStore },
        { ActivityViewModelSource(this, 1)() as CreationExtras },
        { ActivityViewModelSource(this, 2)() as ViewModelProvider.Factory },
    )

    override fun getViewModel() = viewModel

    val resultData: ResultData get() = viewModel.resultData!!

    @Composable
    override fun ComposeView() {
        val data = viewModel.resultData ?: return
        Column(
            Modifier.fillMaxSize().background(colorResource(R.color.measureBackground)).padding(Dimens.padding),
            verticalArrangement = Arrangement.spacedBy(Dimens.padding),
        ) {
            Column(Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.spacedBy(Dimens.padding)) {
                ToolResultContent(ToolMethodCalculateResult(data.toolResult, data.cardItems))
            }
            // "—" marks a missing value: nothing to save.
            SaveButton(data.measurement.value != "\u2014") { ResultClickListener(this@ToolsResultFragment, 1).onClick(null) }
            ResetButton { ResultClickListener(this@ToolsResultFragment, 0).onClick(null) }
        }
    }

    override fun setupUI(view: View) {
        observeResult(R.id.toolsResultFragment, "projectBundle") { saveToProject(it as Bundle?) }
        // The reading picked in the choose-recording dialog ("recording" holds its id).
        observeResult(R.id.toolsResultFragment, "recordingId") { bundle ->
            (bundle as Bundle?)?.getString("recording")?.let { loadRecording(UUID.fromString(it)) }
        }
    }

    /**
     * The chosen batch ("projectId") gets a numeric result at once as a reading; any other result
     * goes on to the choose-recording dialog (with the "identifier" the choose-project dialog got).
     * Nothing is stored when the value does not parse, the unit is null or the id is absent or malformed.
     */
    fun saveToProject(bundle: Bundle?) {
        val data = resultData
        if (data.isNumeric) {
            val number = data.measurement.value.parseDouble() ?: return
            val unit = data.measurement.unit ?: return
            val projectId = runCatching { UUID.fromString(bundle?.getString("projectId")) }.getOrNull() ?: return
            viewModel.insertReading(number, unit, projectId)
            addPopup(getString(R.string.data_added))
        } else if (bundle != null) {
            val projectId = UUID.fromString(bundle.getString("projectId"))
            val identifier = bundle.getString("identifier") ?: return
            viewLifecycleOwner.lifecycleScope.launch {
                val unit = viewModel.settings.readingsUnitFlow.first()
                navigateIfCurrent(ActionGlobalChooseRecordingDialog(projectId, unit, identifier), null)
            }
        }
    }

    /**
     * Puts the result on the reading [recordingId] as its custom value, behind the gates: signed
     * out -> the account sheet; a new type while the extra (non-default) types are at the maximum ->
     * an alert; without premium, more extra types than the free limit or a type not listed yet ->
     * the paywall.
     */
    fun loadRecording(recordingId: UUID) {
        val customValues = (requireActivity().application as MasterApp).recordingCustomValueRepository
        viewLifecycleOwner.lifecycleScope.launch {
            val list = customValues.getAll().filter { !it.isDeleted() }.map { it.apiName }
            val config = JalreZoApp.currentApp.appConfig
            val guestValuesSize = (list - config.availableRecordingCustomValues.map { it.name }.toSet()).size
            // A type already in the list can be re-sent even when the limit is reached.
            val resultDataTypeExists = list.any { resultData.type?.name == it }
            if (viewModel.repository.isLoggedIn()) {
                when {
                    // Order matters: the hard limit alert wins over the paywall.
                    guestValuesSize >= config.maxCustomValues && !resultDataTypeExists -> {
                        AlertDialog.Builder(requireContext())
                            .setTitle(getString(R.string.add_additional_value_max_alert_title))
                            .setMessage(getString(R.string.add_additional_value_max_alert_message_format, config.maxCustomValues))
                            .setPositiveButton(R.string.general_alert_ok_btn, null)
                            .show()
                    }
                    !viewModel.settings.timestampFlow.first() && (guestValuesSize > config.maxFreeCustomValues || !resultDataTypeExists) -> {
                        navigateIfCurrent(NavGraphActions.createPurchaseDialog(PaywallReason.none), null)
                    }
                    else -> sendToRecording(recordingId)
                }
            } else {
                navigateIfCurrent(ActionGlobalFirebaseLogin(false, false), null)
            }
        }
    }

    /** Stores the shown value as the result type's value of the reading (nothing when it is no number or has no type). */
    fun sendToRecording(recordingId: UUID) {
        val number = resultData.measurement.value.parseDouble() ?: return
        val type = resultData.type ?: return
        val app = requireActivity().application as MasterApp
        val values = (app.generatedComponent() as AppComponent).appDatabaseProvider.get().recordingAdditionalValueDao()
        viewModel.insertCustomValue(number, type, recordingId, app.recordingCustomValueRepository, values)
        addPopup(getString(R.string.data_added))
    }

    override fun onDetach() {
        // Dismisses the out-of-range popup so it does not outlive the fragment.
        dismissPopup(getString(R.string.home_values_out_of_range))
        super.onDetach()
    }
}
