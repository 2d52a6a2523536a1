package alreno

import androidx.compose.runtime.b_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoInputItem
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

// Row with the density and temperature inputs of the original must weight.
class MustWeightInputSection(
    val fragment: ToolAlreNoFragment
) : (ColumnItemScope, l_2, Int) -> Unit {

    override fun invoke(scope: ColumnItemScope, composer: l_2, changed: Int) {
        val it = composer as o_2
        // Nothing changed and the composer may skip this group.
        if ((changed and 17) == 16 && it.x()) {
            it.N()
            return
        }
        val allowedUnits = Spacing.defaultArrangement
        val rowModifier = Spacing.spaced(Dimens.rowSpacing)
        val outerModifier = ContentParams.base
        // Both input fields share one spaced row, so each weight(1f) modifier below splits the
        // width evenly.
        val measurePolicy = RowLayout.rowMeasurePolicy(rowModifier, AlignmentHelper.rowAlignment, composer, 6)
        val compositeKeyHash = it.Q
        val localMap = it.m()
        val modifier = ComposableNodeHelper.materialize(outerModifier, composer)
        val factory = ComposeNodeHelper.nodeFactory
        it.X()
        // P is true on first composition, when the row node must be created; otherwise the
        // existing node is reused.
        if (it.P) it.l(factory)
        else it.h0()
        b_2.v(ComposeNodeHelper.setMeasurePolicy, composer, measurePolicy)
        b_2.v(ComposeNodeHelper.setLocalMap, composer, localMap)
        val omittedRecompositionScope = ComposeNodeHelper.setCompositeKeyHash
        // The key hash is written only for a new node or when it differs from the stored one,
        // avoiding a needless update.
        if (it.P || it.H() != compositeKeyHash) {
            emitGroup(compositeKeyHash, it, compositeKeyHash, omittedRecompositionScope)
        }
        b_2.v(ComposeNodeHelper.setModifier, composer, modifier)
        val rowScope = RowItemScopeInstance
        val densityText = StringResources.getString(composer, R.string.density)
        val density = fragment.viewModel.inputValues
            .get(ToolAlreNoInputItem.originalMustWeightDensity) as String? ?: ""
        val densityModifier = with(rowScope) { outerModifier.weight(1f) }
        // Each remembered callback sits in its own keyed group so the slot reads by H() stay
        // aligned across recompositions.
        it.T(2104934034)
        val changed2 = it.i(fragment)
        var rememberedValue = it.H()
        val companion = k_2.a
        // The callback is rebuilt only when the fragment changed or nothing was remembered yet;
        // otherwise the same instance is reused, keeping InputField from recomposing.
        if (changed2 || rememberedValue == companion) {
            // Index 0 stores into originalMustWeightDensity.
            rememberedValue = AlreNoInputCallback(fragment, 0)
            it.e0(rememberedValue)
        }
        val densityCallback = rememberedValue as (String) -> Unit
        it.p(false)
        it.T(2104940532)
        val changed3 = it.i(fragment)
        var rememberedValue2 = it.H()
        if (changed3 || rememberedValue2 == companion) {
            // Action index 1 belongs to the original density field; the current section uses 2 and
            // 3.
            rememberedValue2 = AlreNoViewModelActionHolder(fragment, 1)
            it.e0(rememberedValue2)
        }
        val densityAction = rememberedValue2 as () -> Unit
        it.p(false)
        ToolComposables.InputField(
            densityText, density, densityModifier, true, densityCallback, densityAction, composer, 3072, 0
        )
        val temperatureText = StringResources.getString(composer, R.string.temperature)
        val temperature = fragment.viewModel.inputValues
            .get(ToolAlreNoInputItem.originalMustWeightTemperature) as String? ?: ""
        val temperatureModifier = with(rowScope) { outerModifier.weight(1f) }
        it.T(2104960694)
        val changed4 = it.i(fragment)
        var rememberedValue3 = it.H()
        if (changed4 || rememberedValue3 == companion) {
            // Index 1 stores into originalMustWeightTemperature.
            rememberedValue3 = AlreNoInputCallback(fragment, 1)
            it.e0(rememberedValue3)
        }
        val temperatureCallback = rememberedValue3 as (String) -> Unit
        it.p(false)
        ToolComposables.InputField(
            temperatureText, temperature, temperatureModifier, true, temperatureCallback, null, composer, 3072, 32
        )
        // Closes the row node opened before the inputs.
        it.p(true)
    }
}
