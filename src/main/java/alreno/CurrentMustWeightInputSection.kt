/*
 * Renders the current must weight inputs, taking each shown value from the view model's
 * inputValues. Each field gets an AlreNoInputCallback whose index picks the key its entries are
 * written to. Density and temperature always appear; the method only decides whether the third
 * field edits the correction factor or the total acid.
 */
package alreno

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants.Dimens
import app.tools.ui.ToolComposables
import app.tools.ui.ToolMethod
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoInputItem
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoMethod

// The current must weight: density and temperature in one row, then the correction factor (simple
// method) or the total acid (advanced method).
@Composable
fun CurrentMustWeightInputSection(method: ToolMethod, fragment: ToolAlreNoFragment) {
    // A key missing from this map shows as an empty density or temperature field.
    val inputs = fragment.getViewModel().inputValues
    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing)) {
        // Index 2 stores into currentMustWeightDensity, 3 into currentMustWeightTemperature.
        ToolComposables.InputField(
            title = stringResource(R.string.density),
            input = inputs[ToolAlreNoInputItem.currentMustWeightDensity] ?: "",
            modifier = Modifier.weight(1f),
            inputEntered = AlreNoInputCallback(fragment, 2),
        )
        // Equal weight beside density, so the two fields split the row evenly.
        ToolComposables.InputField(
            title = stringResource(R.string.temperature),
            input = inputs[ToolAlreNoInputItem.currentMustWeightTemperature] ?: "",
            modifier = Modifier.weight(1f),
            inputEntered = AlreNoInputCallback(fragment, 3),
        )
    }
    // An empty correction factor or total acid shows (and counts as) 5.0.
    if (method == ToolAlreNoMethod.simple) {
        // The 5.0 fallback is display text only; nothing is written to inputValues until the
        // callback runs with an entered value.
        ToolComposables.InputField(
            title = stringResource(R.string.residual_sugar_correction_factor_title),
            input = inputs[ToolAlreNoInputItem.currentMustWeightCorrectionFactor] ?: "5.0",
            inputEntered = AlreNoInputCallback(fragment, 4),
        )
    } else {
        // Every method other than simple lands here, storing through index 5.
        ToolComposables.InputField(
            title = stringResource(R.string.residual_sugar_total_acid_title),
            input = inputs[ToolAlreNoInputItem.currentMustWeightTotalAcid] ?: "5.0",
            inputEntered = AlreNoInputCallback(fragment, 5),
        )
    }
}
