/*
 * Hosts the Brix acid correction calculator: it reads the two typed inputs and passes them to
 * ToolBrixAcidMethod.calculate together with the context supplied to the lambda.
 */
package com.jalrezo.masterapp.tools.items.brix_acid

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.tools.result.ToolViewModel
import app.tools.zalveza.HiltToolFragment as ViewModelToolFragment
import com.jalrezo.masterapp.tools.definitions.BrixAcidCorrectionTool
import com.jalrezo.masterapp.tools.definitions.Tool

class BrixAcidCorrectionFragment :
  ViewModelToolFragment<ToolBrixAcidInputItem, ToolViewModel>() {
  override val tool: Tool<*, *>
    get() = BrixAcidCorrectionTool

  private val toolViewModel: ToolViewModel by viewModels()

  override fun getViewModel() = toolViewModel

  /**
   * If either input has no value, the lambda returns null instead of calling calculate.
   */
  @Composable
  override fun ComposeView() {
    // The Brix and the citric acid typed in give the acid-corrected Brix.
    CalculatorScreen { _, context ->
      ToolBrixAcidMethod.calculate(
        brix = inputValue(ToolBrixAcidInputItem.brix) ?: return@CalculatorScreen null,
        citricAcid = inputValue(ToolBrixAcidInputItem.citricAcid) ?: return@CalculatorScreen null,
        context = context,
      )
    }
  }
}
