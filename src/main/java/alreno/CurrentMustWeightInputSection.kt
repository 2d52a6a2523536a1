package alreno

import androidx.compose.runtime.a0_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoInputItem
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoMethod
import app.constants.Dimens
import layout.ColumnItemScope
import layout.RowItemScopeInstance
import layout.RowLayout
import layout.Spacing
import app.ui.layout.ComposeNodeHelper
import outline.emitGroup
import app.tools.ui.ToolComposables
import ui.AlignmentHelper
import ui.ComposableNodeHelper
import ui.ContentParams

// Row with the current must weight density and temperature, followed by the
// correction factor (simple method) or the total acid input.
class CurrentMustWeightInputSection(
    val methodState: a0_2,
    val fragment: ToolAlreNoFragment
) : (ColumnItemScope, l_2, Int) -> Unit {

    override fun invoke(scope: ColumnItemScope, composer: l_2, changed: Int) {
        val innerScope = composer as o_2
        // Nothing changed and the composer may skip this group.
        if ((changed and 17) == 16 && innerScope.x()) {
            innerScope.N()
            return
        }
        val allowedUnits = Spacing.defaultArrangement
        val rowModifier = Spacing.spaced(Dimens.rowSpacing)
        val outerModifier = ContentParams.base
        val measurePolicy = RowLayout.rowMeasurePolicy(rowModifier, AlignmentHelper.rowAlignment, composer, 6)
        val compositeKeyHash = innerScope.Q
        val localMap = innerScope.m()
        val modifier = ComposableNodeHelper.materialize(outerModifier, composer)
        val factory = ComposeNodeHelper.nodeFactory
        innerScope.X()
        // A node is created on first composition and reused afterwards.
        if (innerScope.P) innerScope.l(factory)
        else innerScope.h0()
        b_2.v(ComposeNodeHelper.setMeasurePolicy, composer, measurePolicy)
        b_2.v(ComposeNodeHelper.setLocalMap, composer, localMap)
        val omittedRecompositionScope = ComposeNodeHelper.setCompositeKeyHash
        if (innerScope.P || innerScope.H() != compositeKeyHash) {
            emitGroup(compositeKeyHash, innerScope, compositeKeyHash, omittedRecompositionScope)
        }
        b_2.v(ComposeNodeHelper.setModifier, composer, modifier)
        val rowScope = RowItemScopeInstance
        val densityText = StringResources.getString(composer, R.string.density)
        val density = fragment.viewModel.inputValues
            .get(ToolAlreNoInputItem.currentMustWeightDensity) as String? ?: ""
        val densityModifier = with(rowScope) { outerModifier.weight(1f) }
        // Keyed groups keep the remembered callbacks in stable slots; their order must not change
        // between recompositions.
        innerScope.T(2104989513)
        val changed2 = innerScope.i(fragment)
        var rememberedValue = innerScope.H()
        val companion = k_2.a
        // Callbacks are recreated only when the fragment changes, so InputField sees stable
        // lambdas.
        if (changed2 || rememberedValue == companion) {
            // Index 2 stores into currentMustWeightDensity; index 3 below stores the temperature.
            rememberedValue = AlreNoInputCallback(fragment, 2)
            innerScope.e0(rememberedValue)
        }
        val densityCallback = rememberedValue as (String) -> Unit
        innerScope.p(false)
        innerScope.T(2104995595)
        val changed3 = innerScope.i(fragment)
        var rememberedValue2 = innerScope.H()
        if (changed3 || rememberedValue2 == companion) {
            // Action index 2 belongs to the current density; 3 belongs to the correction factor.
            rememberedValue2 = AlreNoViewModelActionHolder(fragment, 2)
            innerScope.e0(rememberedValue2)
        }
        val densityAction = rememberedValue2 as () -> Unit
        innerScope.p(false)
        ToolComposables.InputField(
            densityText, density, densityModifier, true, densityCallback, densityAction, composer, 3072, 0
        )
        val temperatureText = StringResources.getString(composer, R.string.temperature)
        val temperature = fragment.viewModel.inputValues
            .get(ToolAlreNoInputItem.currentMustWeightTemperature) as String? ?: ""
        val temperatureModifier = with(rowScope) { outerModifier.weight(1f) }
        innerScope.T(2105014413)
        val changed4 = innerScope.i(fragment)
        var rememberedValue3 = innerScope.H()
        if (changed4 || rememberedValue3 == companion) {
            rememberedValue3 = AlreNoInputCallback(fragment, 3)
            innerScope.e0(rememberedValue3)
        }
        val temperatureCallback = rememberedValue3 as (String) -> Unit
        innerScope.p(false)
        ToolComposables.InputField(
            temperatureText, temperature, temperatureModifier, true, temperatureCallback, null, composer, 3072, 32
        )
        // The row ends here, so the correction or acid field below is placed outside the density
        // and temperature row.
        innerScope.p(true)
        // methodState is read during composition, so a method switch recomposes and swaps the
        // third field.
        if (methodState.value == ToolAlreNoMethod.simple) {
            // Each branch opens its own group with a distinct key so switching methods replaces
            // the field instead of reusing its slots.
            innerScope.T(1481870573)
            val correctionText = StringResources.getString(
                composer, R.string.residual_sugar_correction_factor_title
            )
            val correctionFactor =
                fragment.viewModel.inputValues.get(
                    ToolAlreNoInputItem.currentMustWeightCorrectionFactor
                ) as String? ?: "5.0"
            innerScope.T(602003539)
            val changed5 = innerScope.i(fragment)
            var rememberedValue4 = innerScope.H()
            if (changed5 || rememberedValue4 == companion) {
                // Index 4 stores the correction factor.
                rememberedValue4 = AlreNoInputCallback(fragment, 4)
                innerScope.e0(rememberedValue4)
            }
            val correctionCallback = rememberedValue4 as (String) -> Unit
            innerScope.p(false)
            innerScope.T(602009909)
            val changed6 = innerScope.i(fragment)
            var rememberedValue5 = innerScope.H()
            if (changed6 || rememberedValue5 == companion) {
                rememberedValue5 = AlreNoViewModelActionHolder(fragment, 3)
                innerScope.e0(rememberedValue5)
            }
            val correctionAction = rememberedValue5 as () -> Unit
            innerScope.p(false)
            ToolComposables.InputField(
                correctionText, correctionFactor, null, true, correctionCallback, correctionAction, composer, 3072, 4
            )
            innerScope.p(false)
        } else {
            innerScope.T(1482652331)
            val acidText = StringResources.getString(
                composer, R.string.residual_sugar_total_acid_title
            )
            val acid = fragment.viewModel.inputValues
                .get(ToolAlreNoInputItem.currentMustWeightTotalAcid) as String? ?: "5.0"
            innerScope.T(602028524)
            val changed7 = innerScope.i(fragment)
            var rememberedValue6 = innerScope.H()
            if (changed7 || rememberedValue6 == companion) {
                // Index 5 is the only index here that reaches the else branch of the callback, the
                // total acid.
                rememberedValue6 = AlreNoInputCallback(fragment, 5)
                innerScope.e0(rememberedValue6)
            }
            val acidCallback = rememberedValue6 as (String) -> Unit
            innerScope.p(false)
            ToolComposables.InputField(
                acidText, acid, null, true, acidCallback, null, composer, 3072, 36
            )
            innerScope.p(false)
        }
    }
}
