package alreno

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants.Dimens
import app.tools.ui.ToolComposables
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoInputItem

// Row with the density and temperature inputs of the original must weight.
@Composable
fun MustWeightInputSection(fragment: ToolAlreNoFragment) {
    val inputs = fragment.getViewModel().inputValues
    // Both input fields share one spaced row, so each weight(1f) splits the width evenly.
    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing)) {
        // Index 0 stores into originalMustWeightDensity, 1 into originalMustWeightTemperature.
        ToolComposables.InputField(
            title = stringResource(R.string.density),
            input = inputs[ToolAlreNoInputItem.originalMustWeightDensity] ?: "",
            modifier = Modifier.weight(1f),
            inputEntered = AlreNoInputCallback(fragment, 0),
        )
        ToolComposables.InputField(
            title = stringResource(R.string.temperature),
            input = inputs[ToolAlreNoInputItem.originalMustWeightTemperature] ?: "",
            modifier = Modifier.weight(1f),
            inputEntered = AlreNoInputCallback(fragment, 1),
        )
    }
}
