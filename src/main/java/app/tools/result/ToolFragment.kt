package app.tools.result

import android.content.Context
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog
import com.jalrezo.masterapp.extensions.observeResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.constants.Dimens
import app.tools.ui.DescriptionItemContent
import app.tools.ui.ToolComposables
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolMethod
import app.tools.ui.ToolMethodCalculateResult
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.extensions.parseDouble
import com.jalrezo.masterapp.tools.definitions.Tool
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight

abstract class ToolFragment<ToolInput, VM : ToolViewModel> :
    ComposeListFragment<VM>()
        where ToolInput : Enum<ToolInput>, ToolInput : ToolInputItem {
    abstract val tool: Tool<*, *>

    /** The activity's tool view model: it hands a result to the result screen. */
    val sharedViewModel: ToolViewModel by activityViewModels()

    /**
     * The enum constant's name is the identifier that comes back in the result bundle and is
     * resolved again through findInputItem.
     */
    fun sendInputItem(inputItem: ToolInput) {
        val identifier = inputItem.name
        findNavController().navigate(
            ActionGlobalChooseProjectDialog(
                true,
                identifier
            )
        )
    }

    /**
     * Final so every tool registers both result keys; index 0 and 1 must stay paired with
     * "projectBundle" and "recordingId".
     */
    final override fun setupUI(view: View) {
        observeResult(
            tool.navigation,
            "projectBundle",
            NavigationBundleHandler(this, 0)
        )
        observeResult(
            tool.navigation,
            "recordingId",
            NavigationBundleHandler(this, 1)
        )
    }

    /** The typed value of [item], or null when the field is empty or not a number. */
    fun inputValue(item: ToolInputItem): Double? = getViewModel().inputValues[item]?.parseDouble()

    /**
     * The calculator screen of a tool: the method tabs, the selected method's input fields and the
     * result of the last calculation; save calculates with the selected method ([calculate] gives
     * null while an input it needs is missing), reset empties the fields. A tool with a
     * [resultAction] hands the result (a reading when [isNumeric]) to the result screen and opens it.
     * [fields] replaces the plain list of the method's input fields.
     */
    @Composable
    fun CalculatorScreen(
        resultAction: Int? = null,
        isNumeric: Boolean = false,
        fields: (@Composable (ToolMethod) -> Unit)? = null,
        calculate: (ToolMethod, Context) -> ToolMethodCalculateResult?,
    ) {
        val context = LocalContext.current
        val tab = remember { mutableStateOf(tool.tabs.first()) }
        val result = remember { mutableStateOf<ToolMethodCalculateResult?>(null) }
        val inputs = getViewModel().inputValues
        ToolComposables.ToolScreen(
            toolItem = tool,
            tab = tab,
            inputs = inputs,
            saveClicked = { method ->
                result.value = calculate(method, context)
                val calculated = result.value
                if (resultAction != null && calculated != null) {
                    sharedViewModel.setResult(calculated.toolResult, calculated.cardItems, getViewModel().project?.id, method.additionalValueType, isNumeric)
                    findNavController().navigate(resultAction)
                }
            },
            onResetClicked = { inputs.clear(); result.value = null },
            selectedTabListener = { method ->
                Column(verticalArrangement = Arrangement.spacedBy(Dimens.padding)) {
                    // A tool with its own [fields] lays them out; otherwise one field per input item.
                    if (fields != null) fields(method) else method.inputItems.forEach { item ->
                        ToolComposables.InputField(
                            title = stringResource(item.titleResId),
                            input = inputs[item] ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            inputEntered = { inputs[item] = it },
                        )
                    }
                    result.value?.let { ToolResultContent(it) }
                    // The method's description: its heading, its text and its learn-more link.
                    method.descriptionTextResId?.let { DescriptionItemContent(tab, it)() }
                }
            },
        )
    }
}

/** The result of a calculation: its description, value and unit, feedback and card rows. */
@Composable
fun ToolResultContent(result: ToolMethodCalculateResult) {
    val toolResult = result.toolResult
    toolResult.descriptionForValue?.let {
        Text(it, style = TextStyleDefaults(TextWeight.semiBold, TextSize.small, TextColor.secondary).toTextStyle())
    }
    Text(
        "${toolResult.valueToShow} ${toolResult.valueUnitToShow}",
        style = TextStyleDefaults(TextWeight.bold, TextSize.largeTitle).toTextStyle()
    )
    toolResult.measureResultFeedback?.let {
        Text(it.resultText, style = TextStyleDefaults(TextWeight.semiBold, TextSize.small).toTextStyle())
        Text(it.resultSubText, style = TextStyleDefaults(TextWeight.semiBold, TextSize.small, TextColor.secondary).toTextStyle())
    }
    result.cardItems?.forEach { item ->
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(item.title, style = TextStyleDefaults(TextWeight.semiBold, TextSize.small, TextColor.secondary).toTextStyle())
            Text("${item.value} ${item.unit ?: ""}", style = TextStyleDefaults(TextWeight.semiBold, TextSize.small).toTextStyle())
        }
    }
}
