package com.jalrezo.masterapp.tools.items.residual_sugar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.recording_poc2.ChooseRecordingViewModel
import app.tools.ui.ToolComposables
import app.tools.ui.ToolMethod
import app.ui.buttons.ResetButton
import app.ui.buttons.SaveButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.AlreNoTool
import com.jalrezo.masterapp.tools.definitions.Tool
import app.constants.Dimens
import app.tools.zalveza.HiltToolFragment as BaseViewModelFragment
import alreno.CurrentMustWeightInputSection
import alreno.MustWeightInputSection
import alreno.AlreNoViewModel
import alreno.SectionCard

/**
 * Residual sugar tool screen; the tab chosen sets which input sections are shown and which method
 * name is saved with the recording.
 */
class ToolAlreNoFragment : BaseViewModelFragment<ToolAlreNoInputItem, AlreNoViewModel>() {

    override val viewModel: AlreNoViewModel by viewModels()
    private val chooseRecordingViewModel: ChooseRecordingViewModel by activityViewModels()

    override val tool: Tool<*, *> get() = AlreNoTool

    @Composable
    override fun ComposeView() {
        // Starts on the first tab; if the tab list is empty the method is null and only the
        // current must weight section is shown.
        val methodState = remember { mutableStateOf<ToolMethod?>(AlreNoTool.tabs.firstOrNull()) }
        var method by methodState

        Column(
            modifier = Modifier.fillMaxSize().background(color = colorResource(R.color.measureBackground)).padding(Dimens.standardSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.standardSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ToolComposables(
                methodState = method,
                tabs = AlreNoTool.tabs,
                onMethodSelected = {
                    method = it
                },
            )

            // The weight lets the input area take up the remaining height and scroll, keeping the
            // save and reset buttons visible.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(Dimens.standardSpacing),
            ) {
                // Original must weight inputs belong to the advanced method only, matching its
                // input item list.
                if (method == ToolAlreNoMethod.advanced) {
                    SectionCard(
                        stringResource(R.string.residual_sugar_original_must_weight),
                        null,
                    ) {
                        MustWeightInputSection(
                            type = ToolAlreNoInputItem.originalMustWeightDensity,
                            tempType = ToolAlreNoInputItem.originalMustWeightTemperature
                        )
                    }
                }

                SectionCard(
                    stringResource(R.string.residual_sugar_current_must_weight),
                    null,
                ) {
                    CurrentMustWeightInputSection(method = method)
                }
            }

            SaveButton(
                enabled = true,
                onClick = {
                    val selectedMethod = method as? ToolAlreNoMethod
                    calculate()
                    viewModel.setCurrentChooseRecording(
                        chooseRecordingViewModel.getChooseRecordingItemWithMeasurableEntries(
                            methodName = selectedMethod?.name,
                            additionalValue = getResultValueString(),
                            additionalValueType = selectedMethod?.getAdditionalValueType(),
                            measurableEntries = getMeasurableEntries(),
                        ),
                    )
                },
            )

            ResetButton(
                onResetClicked = {
                    fieldMap.values.forEach { it.inputFieldStateHolder.setValue(value = "") }
                }
            )
        }
    }
}
