package com.jalrezo.masterapp.tools.items.coffee

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import coffee.CoffeeViewModel
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.tools.result.ToolViewModel
import com.jalrezo.masterapp.R
import app.coffee.ui.BrewingMethodResultLambda
import app.coffee.ui.CoffeeTypeSelector
import app.coffee.ui.CoffeeTypePicker
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight
import app.coffee.ui.HiltInjectedFragment
import app.common.BrewingMethods
import app.constants.Dimens
import app.tools.result.ToolResultContent
import app.tools.ui.DescriptionItemContent
import app.tools.ui.ToolComposables
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolMethod
import app.tools.ui.ToolMethodCalculateResult
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.tools.definitions.CoffeeExtractionTool
import com.jalrezo.masterapp.tools.items.coffee.methods.immersion.ImmersionBrewingMethod
import com.jalrezo.masterapp.tools.items.coffee.methods.mixed_phase.MixedPhasesMethod
import com.jalrezo.masterapp.tools.items.coffee.methods.percolation.PercolationBrewingMethod
import converter.ConverterResultMap
import java.util.UUID

/**
 * Fragment hosting the coffee calculator: the coffee types list, then the chosen brewing type's
 * inputs and result; back from a brewing type returns to the list.
 */
class ToolsCoffeeTypesFragment : HiltInjectedFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()

    override fun getViewModel() = noViewModel

    private val coffeeViewModel: CoffeeViewModel by viewModels()

    /** The activity's tool view model: it hands a result to the result screen. */
    val toolsViewModel: ToolViewModel by activityViewModels()

    /** The brewing type chosen in the list; null shows the list. */
    private val selected = mutableStateOf<BrewingMethods?>(null)

    /** The "Other" route (the brewing types list) is open: the coffee type has no brewing type of its own. */
    private val other = mutableStateOf(false)

    @Composable
    override fun ComposeView() {
        val brewingType = selected.value ?: return if (other.value) OtherCoffeeScreen() else CoffeeTypePicker { type ->
            // A coffee type opens its brewing type's calculator (BrewingMethod and BrewingMethods
            // share their order); "other" has none and opens the brewing types list.
            val method = type.getBrewingMethod()
            if (method != null) selected.value = BrewingMethods.entries[method.ordinal] else other.value = true
        }
        // The ordinal selects the method, as it selects the calculation of BrewingMethodResultLambda.
        val brewingMethod = listOf(PercolationBrewingMethod, ImmersionBrewingMethod, MixedPhasesMethod)[brewingType.ordinal]
        val context = LocalContext.current
        val tdsUnit = coffeeViewModel.readingsUnitFlow.collectAsState(ReadingsUnit.TotalDissolvedSolids)
        // Only the custom TDS unit maps to the custom default type; every other unit uses the plain one.
        val type = if (tdsUnit.value == ReadingsUnit.TotalDissolvedSolidsCustom) RecordingCustomValueDefaultType.tdsCustom else RecordingCustomValueDefaultType.tds
        val inputs = remember(brewingType) { mutableStateMapOf<ToolInputItem, String>() }
        val result = remember(brewingType) { mutableStateOf<ToolMethodCalculateResult?>(null) }
        ToolComposables.ToolScreen(
            toolItem = CoffeeExtractionTool,
            tab = remember(brewingType) { mutableStateOf<ToolMethod>(brewingMethod) },
            inputs = inputs,
            saveClicked = { method ->
                // Ends without a result while an input it needs is missing or unreadable.
                result.value = null
                val values = ConverterResultMap().apply { inputs.forEach { (item, text) -> enter(item, text) } }
                BrewingMethodResultLambda(values, null, context, { calculated, _, type ->
                    result.value = calculated
                    toolsViewModel.setResult(calculated.toolResult, calculated.cardItems, null, type, false)
                    findNavController().navigate(R.id.action_toolsCoffeeTypesFragment_to_toolsResultFragment)
                },
                    type, brewingType.ordinal).invoke(method, UUID.randomUUID())
            },
            onResetClicked = { inputs.clear(); result.value = null },
            selectedTabListener = { method ->
                Column(verticalArrangement = Arrangement.spacedBy(Dimens.padding)) {
                    method.inputItems.forEach { item ->
                        ToolComposables.InputField(
                            title = stringResource(item.titleResId),
                            input = inputs[item] ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            inputEntered = { inputs[item] = it },
                        )
                    }
                    result.value?.let { ToolResultContent(it) }
                    method.descriptionTextResId?.let { DescriptionItemContent(mutableStateOf(method), it)() }
                }
            },
        )
    }

    /** The "Other" route: the brewing types list under its own title. */
    @Composable
    private fun OtherCoffeeScreen() {
        Column {
            Text(stringResource(R.string.other_coffee_context), Modifier.padding(Dimens.padding),
                style = TextStyleDefaults(TextWeight.headline, TextSize.headlineSmall).toTextStyle())
            CoffeeTypeSelector { selected.value = it }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back from a brewing type returns to the list it was chosen in (the "Other" list or the
        // coffee types); from "Other" to the coffee types; from the coffee types it leaves.
        when {
            selected.value != null -> selected.value = null
            other.value -> other.value = false
            else -> return super.onBackPressed()
        }
        return true
    }
}
