package com.jalrezo.masterapp.tools.items.brix_acid

import brixacid.BrixAcidViewModel
import brixacid.ViewModelToolFragment
import tools.ToolScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.tools.definitions.BrixAcidCorrectionTool
import com.jalrezo.masterapp.tools.definitions.Tool
import helpers.allInputItems
import recording.RecordingSharedViewModel

class BrixAcidCorrectionFragment :
  ViewModelToolFragment<ToolBrixAcidInputItem, BrixAcidViewModel>() {
  override val tool: Tool<*, *>
    get() = BrixAcidCorrectionTool.instance

  override val viewModel: BrixAcidViewModel by viewModels()

  private val recordingSharedViewModel: RecordingSharedViewModel by activityViewModels()

  @Composable
  override fun ComposeView() {
    // Only the input list and result state are wired; the typed-in and switch callbacks do nothing
    // here.
    ToolScreen(
      tool = tool,
      inputItems = remember {
        // Wrapped in remembered state so the list is built once per composition, not on every
        // recomposition.
        mutableStateOf(
          ToolBrixAcidMethod.allInputItems().toList(),
        )
      },
      resultState = viewModel.state,
      onBrixTypedIn = {
      },
      onAlcoholTypedIn = {
      },
      onSwitchSetClick = {
      },
    )
  }
}
