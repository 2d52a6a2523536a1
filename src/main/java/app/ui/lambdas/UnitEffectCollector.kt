/*
 * Turns each one-off reducer effect into a UI action. EditCustomParameterClicked and
 * PremiumUnitClicked raise Compose flags that show the edit sheet or the confirm dialog.
 * ShowMoreUnits calls onCompleted, and ShowLearnMore opens its link through the UriHandler.
 */
package app.ui.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import app.measurement.customparameter.CustomParameterReducer as ReadingsUnitContract
import kotlinx.coroutines.flow.FlowCollector

class UnitEffectCollector(
    private val linkOpener: UriHandler,
    private val onCompleted: () -> Unit,
    private val showSheet: MutableState<Boolean>,
    private val showConfirm: MutableState<Boolean>,
) : FlowCollector<ReadingsUnitContract.Effect> {

    override suspend fun emit(value: ReadingsUnitContract.Effect) {
        when (value) {
            // These flags are only ever set to true here, so hiding the sheet or dialog is left to
            // other code.
            ReadingsUnitContract.Effect.EditCustomParameterClicked -> showSheet.value = true
            ReadingsUnitContract.Effect.PremiumUnitClicked -> showConfirm.value = true
            ReadingsUnitContract.Effect.ShowMoreUnits -> onCompleted()
            is ReadingsUnitContract.Effect.ShowLearnMore -> linkOpener.openUri(value.link)
        }
    }
}
