package app.recipe.card

import android.content.Context
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.w0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.brewing.project.Recipe
import app.brewing.project.RecipeWithData
import app.ui.components.ItemGrid
import app.ui.components.colorResource
import app.ui.resources.stringResource
import app.ui.style.AppFontSize
import app.ui.style.AppFontWeight
import app.ui.style.AppTextColor
import typography.TextStyleDefaults as AppTextStyle
import app.ui.widgets.AppText
import app.util.format.formatDecimals
import app.util.format.formatReading
import H0.d_2
import H0.q_2
import H0.t_2
import c0.A_2
import c0.h0_2
import c0.k0_2
import c0.l0_2
import c0.u_2
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.rememberStyleIconPainter
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import h1.P

private fun StyleInfoView(
    recipe: RecipeWithData?,
    style: Style?,
    modifier: t_2?,
    composer: l_2?,
    changed: Int,
    changed1: Int
) {
    val p = composer as o_2
    p.V(905325768)
    var dirty: Int
    // Bit 1 of changed1 forces the recipe to be treated as stable and unchanged. Bits 2 and 4 do
    // the same for style and modifier, with bit 4 also meaning that modifier was defaulted.
    if ((changed1 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (p.i(recipe)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed1 and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 48) == 0) {
        dirty = dirty or if (p.i(style)) 32 else 16
    }
    val modifierDefault = changed1 and 4
    var t1: t_2? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 384
    } else if ((changed and 384) == 0) {
        dirty = dirty or if (p.g(modifier)) 256 else 128
    }
    // The 146 and 147 mask checks that all three parameters are unchanged before it allows the
    // body to be skipped.
    if ((dirty and 147) == 146 && p.x()) {
        p.N()
    } else {
        val baseModifier = q_2.b
        if (modifierDefault != 0) {
            t1 = baseModifier
        }
        // The modifier is non-null at this point because a default modifier was substituted above;
        // passing an explicit null without the default bit would throw here.
        val rowModifier = androidx.compose.foundation.layout.a_2.l(c_2.d(t1!!, 1.0F), 8f, 0.0F, 2)
        val rowPolicy = h0_2.rowMeasurePolicy(c0.o_2.a, d_2.d0, p, 0)
        val rowHash = p.Q
        val rowLocals = p.m()
        val rowMaterialized = H0.a_2.d(rowModifier, p)
        val factory = g1.i_2.b
        // Emit the layout node, then apply measure policy, locals, key hash and modifier
        p.X()
        // While inserting, P is true and a new node is created from the factory. Otherwise the
        // existing node is reused, and only the properties below are reapplied.
        if (p.P) {
            p.l(factory)
        } else {
            p.h0()
        }
        val setMeasurePolicy = g1.i_2.e
        androidx.compose.runtime.b_2.v(setMeasurePolicy, p, rowPolicy)
        val setLocals = g1.i_2.d
        androidx.compose.runtime.b_2.v(setLocals, p, rowLocals)
        val setHash = g1.i_2.f
        // The compound key hash is written when the node is new or when the hash stored for it
        // differs.
        if (p.P || p.H() != rowHash) {
            A.e_2.m(rowHash, p, rowHash, setHash)
        }
        val setModifier = g1.i_2.c
        androidx.compose.runtime.b_2.v(setModifier, p, rowMaterialized)
        val columnModifier = k0_2.`weight$default`(l0_2.INSTANCE, baseModifier, 1.0F, false, 2, null)
        val columnPolicy = A_2.a(c0.o_2.g(4f), d_2.g0, p, 6)
        val columnHash = p.Q
        val columnLocals = p.m()
        val columnMaterialized = H0.a_2.d(columnModifier, p)
        p.X()
        if (p.P) {
            p.l(factory)
        } else {
            p.h0()
        }
        androidx.compose.runtime.b_2.v(setMeasurePolicy, p, columnPolicy)
        androidx.compose.runtime.b_2.v(setLocals, p, columnLocals)
        if (p.P || p.H() != columnHash) {
            A.e_2.m(columnHash, p, columnHash, setHash)
        }
        androidx.compose.runtime.b_2.v(setModifier, p, columnMaterialized)
        TextHeading(stringResource(p, R.string.style), p, 0)
        val name: String? = style?.name
        p.T(1902210920)
        // A null style, or a style without a name, falls back to the custom style label.
        val string = name ?: stringResource(p, R.string.custom_style)
        p.p(false)
        AppText(string, null, null, null, 2, 0, p, 24576, 46)
        // The first p(true) closes the column. RecipeCardImage then becomes the second child of
        // the row, and the final p(true) closes the row.
        p.p(true)
        RecipeCardImage(recipe, p, dirty and 14)
        p.p(true)
    }
    // The recompose lambda passes t1, which may be the substituted default modifier, along with
    // the original changed1 value.
    p.r()?.updateScope { c, _ ->
        StyleInfoView(recipe, style, t1, c, w0_2.updateChangedFlags(changed or 1), changed1)
    }
}

private fun TextHeading(text: String, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(1838763052)
    val dirty = if ((changed and 6) == 0) (if (p.g(text)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && p.x()) {
        p.N()
    } else {
        AppText(
            text,
            null,
            null,
            AppTextStyle(AppFontWeight.semiBold, AppFontSize.tiny, AppTextColor.secondary, 0, null, null, 56),
            1,
            0,
            p,
            (dirty and 14) or 24576,
            38
        )
    }
    p.r()?.updateScope { c, _ -> TextHeading(text, c, w0_2.updateChangedFlags(changed or 1)) }
}

fun RecipeCardImage(recipe: RecipeWithData?, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(-1211136335)
    val dirty = if ((changed and 6) == 0) (if (p.i(recipe)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && p.x()) {
        p.N()
    } else {
        val baseModifier = q_2.b
        val rowPolicy = h0_2.rowMeasurePolicy(c0.o_2.b, d_2.e0, p, 54)
        val rowHash = p.Q
        val rowLocals = p.m()
        val rowMaterialized = H0.a_2.d(baseModifier, p)
        val factory = g1.i_2.b
        p.X()
        if (p.P) {
            p.l(factory)
        } else {
            p.h0()
        }
        androidx.compose.runtime.b_2.v(g1.i_2.e, p, rowPolicy)
        androidx.compose.runtime.b_2.v(g1.i_2.d, p, rowLocals)
        val setHash = g1.i_2.f
        if (p.P || p.H() != rowHash) {
            A.e_2.m(rowHash, p, rowHash, setHash)
        }
        androidx.compose.runtime.b_2.v(g1.i_2.c, p, rowMaterialized)
        val backgroundToDraw = colorResource(p, R.color.backgroundProjectListItemImageView)
        val styleIcon: String? = recipe?.recipe?.styleIcon
        val painter = rememberStyleIconPainter(
            styleIcon,
            p.k(AndroidCompositionLocals_androidKt.b) as Context,
            p
        )
        // The image is a 60 dp square with 8 dp of end padding, drawn on top of the list item
        // background.
        val sizedModifier = c_2.m(baseModifier, 60f)
        // Remember the draw-behind lambda, recreated when the background color changes
        p.T(-2077251038)
        // The draw lambda is rebuilt only when the background color changes. Otherwise the cached
        // instance is reused, so the draw modifier stays equal across recompositions.
        val backgroundChanged = p.f(backgroundToDraw)
        var cached = p.H()
        // k_2.a marks an empty slot, which is the first composition.
        if (backgroundChanged || cached == k_2.a) {
            cached = { drawScope: Q0.e_2 ->
                Q0.e_2.N(drawScope, backgroundToDraw, 0.0F, 0L, null, 0, 126)
            }
            p.e0(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val drawBackground = cached as (Q0.e_2) -> Unit
        p.p(false)
        I8.b_2.d(
            painter,
            "",
            androidx.compose.foundation.layout.a_2.m(
                androidx.compose.ui.draw.a_2.a(sizedModifier, drawBackground),
                0.0F,
                0.0F,
                0.0F,
                8f,
                7
            ),
            null,
            p,
            48,
            120
        )
        p.p(true)
    }
    p.r()?.updateScope { c, _ -> RecipeCardImage(recipe, c, w0_2.updateChangedFlags(changed or 1)) }
}

private fun RecipeGridItemView(content: (l_2, Int) -> Unit, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(486255607)
    val dirty = if ((changed and 6) == 0) (if (p.i(content)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && p.x()) {
        p.N()
    } else {
        val arrangement = c0.o_2.g(4f)
        val baseModifier = q_2.b
        val columnPolicy = A_2.a(arrangement, d_2.g0, p, 6)
        val columnHash = p.Q
        val columnLocals = p.m()
        val columnMaterialized = H0.a_2.d(baseModifier, p)
        val factory = g1.i_2.b
        p.X()
        if (p.P) {
            p.l(factory)
        } else {
            p.h0()
        }
        androidx.compose.runtime.b_2.v(g1.i_2.e, p, columnPolicy)
        androidx.compose.runtime.b_2.v(g1.i_2.d, p, columnLocals)
        val setHash = g1.i_2.f
        if (p.P || p.H() != columnHash) {
            A.e_2.m(columnHash, p, columnHash, setHash)
        }
        androidx.compose.runtime.b_2.v(g1.i_2.c, p, columnMaterialized)
        // Only the content lambda's own changed bits are forwarded to it.
        content.invoke(p, dirty and 14)
        p.p(true)
    }
    p.r()?.updateScope { c, _ -> RecipeGridItemView(content, c, w0_2.updateChangedFlags(changed or 1)) }
}

private fun OriginalGravityItemView(recipe: Recipe, style: Style?, availableWidth: Int, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(1719898705)
    var dirty = if ((changed and 6) == 0) (if (p.i(recipe)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (p.i(style)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (p.e(availableWidth)) 256 else 128
    }
    if ((dirty and 147) == 146 && p.x()) {
        p.N()
    } else {
        val title = stringResource(p, R.string.original_gravity)
        val value = recipe.originalGravitySG
        val valueText = "${formatReading(recipe.originalGravitySG, ReadingsUnit.SG2020, false, 6)} ${stringResource(p, R.string.measurement_units_sg_short_name)}"
        // If there is no style, the bar uses a fixed range of 1.0 to 1.2 SG, so a gravity of 1.050
        // sits a quarter of the way along.
        val min: Double = style?.minOriginalGravitySG ?: 1.0
        val max: Double = style?.maxOriginalGravitySG ?: 1.2
        RecipeCardProgressSection(title, value, valueText, c4.o_2(min, max, availableWidth), p, 0)
    }
    p.r()?.updateScope { c, _ ->
        OriginalGravityItemView(recipe, style, availableWidth, c, w0_2.updateChangedFlags(changed or 1))
    }
}

private fun FinalGravityItemView(recipe: Recipe, style: Style?, availableWidth: Int, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(78550490)
    var dirty = if ((changed and 6) == 0) (if (p.i(recipe)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (p.i(style)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (p.e(availableWidth)) 256 else 128
    }
    if ((dirty and 147) == 146 && p.x()) {
        p.N()
    } else {
        val title = stringResource(p, R.string.final_gravity)
        val value = recipe.finalGravitySG
        val valueText = "${formatReading(recipe.finalGravitySG, ReadingsUnit.SG2020, false, 6)} ${stringResource(p, R.string.measurement_units_sg_short_name)}"
        val min: Double = style?.minFinalGravitySG ?: 1.0
        val max: Double = style?.maxFinalGravitySG ?: 1.2
        RecipeCardProgressSection(title, value, valueText, c4.o_2(min, max, availableWidth), p, 0)
    }
    p.r()?.updateScope { c, _ ->
        FinalGravityItemView(recipe, style, availableWidth, c, w0_2.updateChangedFlags(changed or 1))
    }
}

private fun HarvestBrixItemView(recipe: Recipe, style: Style?, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(-719929405)
    var dirty = if ((changed and 6) == 0) (if (p.i(recipe)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (p.i(style)) 32 else 16
    }
    if ((dirty and 19) == 18 && p.x()) {
        p.N()
    } else {
        val title = stringResource(p, R.string.recording_wine_harvest_brix)
        // A missing harvest Brix puts the bar at 0.0, while the label text renders the literal
        // "null" because the let result is interpolated directly. Rows are only added when the
        // value is non-null, so this path does not occur from RecipeCard_UuyPYSY.
        val value = recipe.harvestBrix ?: 0.0
        val harvestBrix = recipe.harvestBrix
        val valueText = "${harvestBrix?.let { formatReading(it, ReadingsUnit.Brix, false, 6) }} ${stringResource(p, R.string.measurement_units_brix_short_name)}"
        val min: Double = style?.minHarvestBrix ?: 0.0
        // The default Brix range is 0 to 30, so a reading of 15 sits halfway along the bar.
        val max: Double = style?.maxHarvestBrix ?: 30.0
        val resolution = ReadingsUnit.Brix.resolution
        RecipeCardProgressSection(title, value, valueText, c4.o_2(min, max, resolution), p, 0)
    }
    p.r()?.updateScope { c, _ -> HarvestBrixItemView(recipe, style, c, w0_2.updateChangedFlags(changed or 1)) }
}

private fun SugarInHoneyItemView(recipe: Recipe, style: Style?, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(726071983)
    var dirty = if ((changed and 6) == 0) (if (p.i(recipe)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (p.i(style)) 32 else 16
    }
    if ((dirty and 19) == 18 && p.x()) {
        p.N()
    } else {
        val title = stringResource(p, R.string.sugar_in_honey)
        val value = recipe.sugarInHoney ?: 0.0
        val sugarInHoney = recipe.sugarInHoney
        val valueText = "${sugarInHoney?.let { formatReading(it, ReadingsUnit.Brix, false, 6) }} ${stringResource(p, R.string.measurement_units_brix_short_name)}"
        val min: Double = style?.minSugarInHoney ?: 0.0
        val max: Double = style?.maxSugarInHoney ?: 30.0
        val resolution = ReadingsUnit.Brix.resolution
        RecipeCardProgressSection(title, value, valueText, c4.o_2(min, max, resolution), p, 0)
    }
    p.r()?.updateScope { c, _ -> SugarInHoneyItemView(recipe, style, c, w0_2.updateChangedFlags(changed or 1)) }
}

private fun PotentialAlcoholItemView(recipe: Recipe, style: Style?, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(158388639)
    var dirty = if ((changed and 6) == 0) (if (p.i(recipe)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (p.i(style)) 32 else 16
    }
    if ((dirty and 19) == 18 && p.x()) {
        p.N()
    } else {
        val title = stringResource(p, R.string.potential_alcohol)
        val value = recipe.potentialAlcohol ?: 0.0
        val potentialAlcohol = recipe.potentialAlcohol
        val valueText = "${potentialAlcohol?.let { formatReading(it, ReadingsUnit.AlcoholByVolume, false, 6) }}%"
        val min: Double = style?.minPotentialAlcohol ?: 0.0
        // The default potential alcohol range is 0 to 25 percent.
        val max: Double = style?.maxPotentialAlcohol ?: 25.0
        val resolution = ReadingsUnit.AlcoholByVolume.resolution
        RecipeCardProgressSection(title, value, valueText, c4.o_2(min, max, resolution), p, 0)
    }
    p.r()?.updateScope { c, _ -> PotentialAlcoholItemView(recipe, style, c, w0_2.updateChangedFlags(changed or 1)) }
}

private fun ABVItemView(recipe: Recipe, style: Style?, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(-2120918154)
    var dirty = if ((changed and 6) == 0) (if (p.i(recipe)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (p.i(style)) 32 else 16
    }
    if ((dirty and 19) == 18 && p.x()) {
        p.N()
    } else {
        val title = stringResource(p, R.string.abv)
        val value = recipe.abv
        val valueText = formatReading(recipe.abv, ReadingsUnit.AlcoholByVolume, false, 6) + "%"
        val min: Double = style?.minABV ?: 0.0
        // The default ABV range is 0 to 15 percent, so a value of 5 sits one third of the way
        // along.
        val max: Double = style?.maxABV ?: 15.0
        val resolution = UnitEnum.alcoholVolume.resolution
        RecipeCardProgressSection(title, value, valueText, c4.o_2(min, max, resolution), p, 0)
    }
    p.r()?.updateScope { c, _ -> ABVItemView(recipe, style, c, w0_2.updateChangedFlags(changed or 1)) }
}

private fun BitternessItemView(recipe: Recipe, style: Style?, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(-39155900)
    var dirty = if ((changed and 6) == 0) (if (p.i(recipe)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (p.i(style)) 32 else 16
    }
    if ((dirty and 19) == 18 && p.x()) {
        p.N()
    } else {
        val title = stringResource(p, R.string.bitterness)
        val value: Double = recipe.bitternessIBU
        // The value text prints the raw Double without formatting. The bounds here are Ints, with
        // a default range of 1 to 100 IBU and a resolution argument of 0.
        val valueText = "${recipe.bitternessIBU} ${stringResource(p, R.string.ibu)}"
        val min: Int = style?.minBitternessIBU ?: 1
        val max: Int = style?.maxBitternessIBU ?: 100
        RecipeCardProgressSection(title, value, valueText, c4.o_2(min, max, 0), p, 0)
    }
    p.r()?.updateScope { c, _ -> BitternessItemView(recipe, style, c, w0_2.updateChangedFlags(changed or 1)) }
}

private fun TotalAcidItemView(recipe: Recipe, style: Style?, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(-114789174)
    var dirty = if ((changed and 6) == 0) (if (p.i(recipe)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (p.i(style)) 32 else 16
    }
    if ((dirty and 19) == 18 && p.x()) {
        p.N()
    } else {
        val title = stringResource(p, R.string.additional_value_total_acid_title)
        val value = recipe.totalAcid ?: 0.0
        val totalAcid = recipe.totalAcid
        val valueText = "${totalAcid?.let { formatDecimals(it, 1, null, 30) }} ${stringResource(p, R.string.grams_per_liter_short)}"
        val min: Double = style?.minTotalAcid ?: 0.0
        // Total acid uses a fixed resolution of 1 and shows one decimal in the label.
        val max: Double = style?.maxTotalAcid ?: 10.0
        RecipeCardProgressSection(title, value, valueText, c4.o_2(min, max, 1), p, 0)
    }
    p.r()?.updateScope { c, _ -> TotalAcidItemView(recipe, style, c, w0_2.updateChangedFlags(changed or 1)) }
}

private fun PHValueItemView(recipe: Recipe, style: Style?, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(-1162035470)
    var dirty = if ((changed and 6) == 0) (if (p.i(recipe)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (p.i(style)) 32 else 16
    }
    if ((dirty and 19) == 18 && p.x()) {
        p.N()
    } else {
        val title = stringResource(p, R.string.additional_value_ph_title)
        val value = recipe.phValue ?: 0.0
        val phValue = recipe.phValue
        // The pH label is formatted with two decimals, but the range resolution passed is 1.
        val valueText = "${phValue?.let { formatDecimals(it, 2, null, 14) }} ${stringResource(p, R.string.additional_value_ph_unit)}"
        val min: Double = style?.minPHValue ?: 0.0
        val max: Double = style?.maxPHValue ?: 10.0
        RecipeCardProgressSection(title, value, valueText, c4.o_2(min, max, 1), p, 0)
    }
    p.r()?.updateScope { c, _ -> PHValueItemView(recipe, style, c, w0_2.updateChangedFlags(changed or 1)) }
}

private fun AlreNoItemView(recipe: Recipe, style: Style?, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(188806522)
    var dirty = if ((changed and 6) == 0) (if (p.i(recipe)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or if (p.i(style)) 32 else 16
    }
    if ((dirty and 19) == 18 && p.x()) {
        p.N()
    } else {
        val title = stringResource(p, R.string.additional_value_residual_sugar_title)
        val value = recipe.alreNo ?: 0.0
        val alreNo = recipe.alreNo
        // Residual sugar is formatted with the Brix reading formatter even though its unit label
        // is grams per liter.
        val valueText = "${alreNo?.let { formatReading(it, ReadingsUnit.Brix, false, 6) }} ${stringResource(p, R.string.grams_per_liter_short)}"
        val min: Double = style?.minAlreNo ?: 0.0
        val max: Double = style?.maxAlreNo ?: 30.0
        RecipeCardProgressSection(title, value, valueText, c4.o_2(min, max, 2), p, 0)
    }
    p.r()?.updateScope { c, _ -> AlreNoItemView(recipe, style, c, w0_2.updateChangedFlags(changed or 1)) }
}

fun BeerColorItemView(
    recipe: Recipe,
    unit: ColorUnit,
    modifier: t_2?,
    composer: l_2?,
    changed: Int,
    changed1: Int
) {
    val p = composer as o_2
    p.V(869752169)
    var dirty: Int
    if ((changed1 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (p.i(recipe)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed1 and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 48) == 0) {
        dirty = dirty or if (p.g(unit)) 32 else 16
    }
    val modifierDefault = changed1 and 4
    var t1: t_2? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 384
    } else if ((changed and 384) == 0) {
        dirty = dirty or if (p.g(modifier)) 256 else 128
    }
    if ((dirty and 147) == 146 && p.x()) {
        p.N()
    } else {
        val baseModifier = q_2.b
        if (modifierDefault != 0) {
            t1 = baseModifier
        }
        val columnPolicy = A_2.a(c0.o_2.g(4f), d_2.g0, p, 6)
        val columnHash = p.Q
        val columnLocals = p.m()
        val columnMaterialized = H0.a_2.d(t1!!, p)
        val factory = g1.i_2.b
        p.X()
        if (p.P) {
            p.l(factory)
        } else {
            p.h0()
        }
        val setMeasurePolicy = g1.i_2.e
        androidx.compose.runtime.b_2.v(setMeasurePolicy, p, columnPolicy)
        val setLocals = g1.i_2.d
        androidx.compose.runtime.b_2.v(setLocals, p, columnLocals)
        val setHash = g1.i_2.f
        if (p.P || p.H() != columnHash) {
            A.e_2.m(columnHash, p, columnHash, setHash)
        }
        val setModifier = g1.i_2.c
        androidx.compose.runtime.b_2.v(setModifier, p, columnMaterialized)
        TextHeading(stringResource(p, R.string.beer_color), p, 0)
        val rowPolicy = h0_2.rowMeasurePolicy(c0.o_2.g(4f), d_2.e0, p, 54)
        val rowHash = p.Q
        val rowLocals = p.m()
        val rowMaterialized = H0.a_2.d(baseModifier, p)
        p.X()
        if (p.P) {
            p.l(factory)
        } else {
            p.h0()
        }
        androidx.compose.runtime.b_2.v(setMeasurePolicy, p, rowPolicy)
        androidx.compose.runtime.b_2.v(setLocals, p, rowLocals)
        if (p.P || p.H() != rowHash) {
            A.e_2.m(rowHash, p, rowHash, setHash)
        }
        androidx.compose.runtime.b_2.v(setModifier, p, rowMaterialized)
        val srm = recipe.colorSRM.toFloat()
        AppText(
            "${formatDecimals(ColorUnit.convertFromSrm(srm, unit), 1, null, 30)} ${stringResource(p, unit.stringResId)}",
            null,
            null,
            null,
            0,
            0,
            p,
            0,
            62
        )
        val shadowModifier = y.t_2.E(baseModifier, 2f, j0.g_2.getCircleShape(), 28)
        val boxPolicy = u_2.d(d_2.a, false)
        val boxHash = p.Q
        val boxLocals = p.m()
        val boxMaterialized = H0.a_2.d(shadowModifier, p)
        p.X()
        if (p.P) {
            p.l(factory)
        } else {
            p.h0()
        }
        androidx.compose.runtime.b_2.v(setMeasurePolicy, p, boxPolicy)
        androidx.compose.runtime.b_2.v(setLocals, p, boxLocals)
        if (p.P || p.H() != boxHash) {
            A.e_2.m(boxHash, p, boxHash, setHash)
        }
        androidx.compose.runtime.b_2.v(setModifier, p, boxMaterialized)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // Outer ring in the slider thumb color
        u_2.a(
            androidx.compose.foundation.a_2.c(
                qa.d_2.i(c_2.m(baseModifier, 26f), j0.g_2.getCircleShape()),
                colorResource(p, R.color.sliderThumbColorSlider)
            ),
            p,
            0
        )
        // The color circle uses the SRM value after it passes through Wb.a_2.v, while the text
        // label converts the unrounded value, so the two can differ slightly.
        val roundedSrm = Wb.a_2.v(recipe.colorSRM)
        val beerColor = ToolBeerColorConverterInputItem.srmToColor(roundedSrm)
        // Inner dot in the beer's color
        u_2.a(
            androidx.compose.foundation.a_2.c(
                qa.d_2.i(c_2.m(boxScope.a(baseModifier, d_2.e), 20f), j0.g_2.getCircleShape()),
                P.d(beerColor)
            ),
            p,
            0
        )
        // The three closes end the row, box and column groups, matching the three X() node
        // openings above.
        p.p(true)
        p.p(true)
        p.p(true)
    }
    p.r()?.updateScope { c, _ ->
        BeerColorItemView(recipe, unit, t1, c, w0_2.updateChangedFlags(changed or 1), changed1)
    }
}

fun FermentationItemView(recipe: Recipe, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(1143638950)
    val dirty = if ((changed and 6) == 0) (if (p.i(recipe)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && p.x()) {
        p.N()
    } else {
        // The content lambda is wrapped under a fixed key, so it stays the same instance across
        // recompositions.
        RecipeGridItemView(C0.o_2.d(-62942945, FermentationItemContent(recipe), p), p, 6)
    }
    p.r()?.updateScope { c, _ -> FermentationItemView(recipe, c, w0_2.updateChangedFlags(changed or 1)) }
}

private fun RecipeCardProgressSection(text: String?, value: Double, rangeValue: String?, range: c4.o_2, composer: l_2?, changed: Int) {
    val p = composer as o_2
    p.V(331786731)
    var dirty = if ((changed and 6) == 0) (if (p.g(text)) 4 else 2) or changed else changed
    // A Double has no equality helper on the composer here, so the last stored slot is read and
    // compared directly. Equal means unchanged (16). Otherwise the new value is written back and
    // marked changed (32), so the next pass compares against it.
    if ((changed and 48) == 0) {
        // Compare the Double with the stored slot value and store it when it differs
        val next = p.z()
        // Any non-Double slot, such as on the first composition, counts as changed. Note that NaN
        // is never equal to itself, so a NaN value is reported as changed on every pass.
        val valueFlag = if (next is Double && value == next) {
            16
        } else {
            p.f0(value)
            32
        }
        dirty = dirty or valueFlag
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (p.g(rangeValue)) 256 else 128
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or if (p.i(range)) 2048 else 1024
    }
    // Skipping is allowed only when all four parameters are known unchanged (mask 1170 over 1171)
    // and the composer permits skipping.
    if ((dirty and 1171) == 1170 && p.x()) {
        p.N()
    } else {
        RecipeGridItemView(
            C0.o_2.d(-666871260, ProgressSectionContent(text, rangeValue, value, range), p),
            p,
            6
        )
    }
    p.r()?.updateScope { c, _ ->
        RecipeCardProgressSection(text, value, rangeValue, range, c, w0_2.updateChangedFlags(changed or 1))
    }
}

fun RecipeCard_UuyPYSY(
    recipeWithData: RecipeWithData,
    unit: ColorUnit?,
    padding: Float,
    bottomIndent: Float,
    composer: l_2?,
    changed: Int,
    changed1: Int
) {
    var dirty = changed
    val p = composer as o_2
    p.V(925088879)
    if ((changed1 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (p.i(recipeWithData)) 4 else 2) or changed
    }
    if ((changed1 and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 48) == 0) {
        dirty = dirty or if (p.g(unit)) 32 else 16
    }
    val paddingDefault = changed1 and 4
    if (paddingDefault != 0) {
        dirty = dirty or 384
    } else if ((changed and 384) == 0) {
        dirty = dirty or if (p.d(padding)) 256 else 128
    }
    val bottomIndentDefault = changed1 and 8
    if (bottomIndentDefault != 0) {
        dirty = dirty or 3072
    } else if ((changed and 3072) == 0) {
        dirty = dirty or if (p.d(bottomIndent)) 2048 else 1024
    }
    var currentPadding = padding
    var currentBottomIndent = bottomIndent
    if ((dirty and 1171) == 1170 && p.x()) {
        p.N()
    } else {
        if (paddingDefault != 0) {
            // The default padding is 8 and the default bottom indent is 16, and they apply only
            // when the matching default bits in changed1 are set.
            currentPadding = 8f
        }
        currentBottomIndent = if (bottomIndentDefault != 0) 16f else currentBottomIndent
        val recipe = recipeWithData.recipe
        val style = recipeWithData.style
        // The gravity rows are given a unit resolution here, in the parameter their function names
        // availableWidth. They pass it straight into c4.o_2 as the third argument, in the same
        // position where the other rows pass a resolution.
        val resolution = UnitEnum.specificGravityBeerCoefficient.resolution
        // The original and final gravity rows always come first and the fermentation row always
        // comes last. The rows between them depend on the app type and on which optional recipe
        // values are non-null.
        val items = arrayListOf(
            C0.o_2.d(983843066, { c: l_2, _: Int ->
                OriginalGravityItemView(recipe, style, resolution, c, 0)
            }, p),
            C0.o_2.d(-839344197, { c: l_2, _: Int ->
                FinalGravityItemView(recipe, style, resolution, c, 0)
            }, p)
        )
        if (JalreZoApp.isBeerApp()) {
            p.T(1394307115)
            items.add(C0.o_2.d(563870688, { c: l_2, _: Int ->
                ABVItemView(recipe, style, c, 0)
            }, p))
            items.add(C0.o_2.d(-378279337, { c: l_2, _: Int ->
                BitternessItemView(recipe, style, c, 0)
            }, p))
            // The beer color row is shown only when a color unit was passed in. A null unit drops
            // the row without leaving an empty cell.
            if (unit != null) {
                items.add(C0.o_2.d(231527692, { c: l_2, _: Int ->
                    BeerColorItemView(recipe, unit, null, c, 0, 4)
                }, p))
            }
            p.p(false)
        } else if (JalreZoApp.isWineApp()) {
            p.T(1394315646)
            val harvestBrix = recipe.harvestBrix
            p.T(1394316111)
            if (harvestBrix != null) {
                items.add(C0.o_2.d(-54319103, { c: l_2, _: Int ->
                    HarvestBrixItemView(recipe, style, c, 0)
                }, p))
            }
            p.p(false)
            val sugarInHoney = recipe.sugarInHoney
            p.T(1394319056)
            if (sugarInHoney != null) {
                items.add(C0.o_2.d(-311036232, { c: l_2, _: Int ->
                    SugarInHoneyItemView(recipe, style, c, 0)
                }, p))
            }
            p.p(false)
            val potentialAlcohol = recipe.potentialAlcohol
            p.T(1394322164)
            if (potentialAlcohol != null) {
                items.add(C0.o_2.d(-1759043079, { c: l_2, _: Int ->
                    PotentialAlcoholItemView(recipe, style, c, 0)
                }, p))
            }
            p.p(false)
            val totalAcid = recipe.totalAcid
            p.T(1394325165)
            if (totalAcid != null) {
                items.add(C0.o_2.d(1087917370, { c: l_2, _: Int ->
                    TotalAcidItemView(recipe, style, c, 0)
                }, p))
            }
            p.p(false)
            val phValue = recipe.phValue
            p.T(1394327883)
            if (phValue != null) {
                items.add(C0.o_2.d(-360089477, { c: l_2, _: Int ->
                    PHValueItemView(recipe, style, c, 0)
                }, p))
            }
            p.p(false)
            if (recipe.alreNo != null) {
                items.add(C0.o_2.d(-1808096324, { c: l_2, _: Int ->
                    AlreNoItemView(recipe, style, c, 0)
                }, p))
            }
            // This p(false) closes the wine group opened by T(1394315646). The residual sugar
            // check above has no group of its own, so keep the count of p(false) calls equal to
            // the count of T calls in this branch.
            p.p(false)
        } else {
            // An empty group is opened and closed when neither beer nor wine applies, so all three
            // branches leave the same group structure and the card only shows gravity and
            // fermentation rows.
            p.T(274647345)
            p.p(false)
        }
        items.add(C0.o_2.d(-1022909307, { c: l_2, _: Int ->
            FermentationItemView(recipe, c, 0)
        }, p))
        val columnModifier = androidx.compose.foundation.layout.a_2.k(
            c_2.d(q_2.b, 1.0F),
            currentPadding,
            currentBottomIndent
        )
        val columnPolicy = A_2.a(c0.o_2.c, d_2.g0, p, 0)
        val columnHash = p.Q
        val columnLocals = p.m()
        val columnMaterialized = H0.a_2.d(columnModifier, p)
        val factory = g1.i_2.b
        p.X()
        if (p.P) {
            p.l(factory)
        } else {
            p.h0()
        }
        androidx.compose.runtime.b_2.v(g1.i_2.e, p, columnPolicy)
        androidx.compose.runtime.b_2.v(g1.i_2.d, p, columnLocals)
        val setHash = g1.i_2.f
        if (p.P || p.H() != columnHash) {
            A.e_2.m(columnHash, p, columnHash, setHash)
        }
        androidx.compose.runtime.b_2.v(g1.i_2.c, p, columnMaterialized)
        // Only the recipe's changed bits are forwarded. The style has no bits of its own here, so
        // it is compared inside StyleInfoView.
        StyleInfoView(recipeWithData, style, null, p, dirty and 14, 4)
        // The rows are laid out in a grid, so their order in the items list is their display
        // order.
        ItemGrid(null, items, p, 6, 2)
        p.p(true)
    }
    // Recomposition passes the resolved padding and indent values, but it keeps the original
    // changed1 value, so the defaults are applied again in the same way.
    p.r()?.updateScope { c, _ ->
        RecipeCard_UuyPYSY(
            recipeWithData,
            unit,
            currentPadding,
            currentBottomIndent,
            c,
            w0_2.updateChangedFlags(changed or 1),
            changed1
        )
    }
}
