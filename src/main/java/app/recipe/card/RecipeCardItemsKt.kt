/*
 * Builds the recipe card from stateless composables, each of which reads a Recipe and passes a
 * title and a formatted value string to RecipeGridItemView, which lays out one line. RecipeCard is
 * the entry point. It places the style row, chooses the value lines from the JalreZoApp flavour
 * flags, and ends with fermentation days. All numbers go through one US-locale formatting helper,
 * so decimals always use a dot whatever the device locale.
 */
package app.recipe.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brewing.project.Recipe
import app.brewing.project.RecipeWithData
import app.ui.widgets.AppText
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.painterForDrawableName
import typography.TextColor
import typography.TextStyleDefaults

// The recipe card of recipe detail, as plain composables in place of the lowered
// (Composer-passing) ones: the style row, then one line per value the flavour keeps
// (gravities; beer: ABV, bitterness, colour; wine: the wine values that are set), then the
// fermentation days.

/** The style row: the recipe's style icon, "Style" and the style name (custom style without one). */
@Composable
fun RecipeCardImage(recipe: RecipeWithData?) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Falls back to the app config's default project style icon when either the outer or the
        // inner recipe is null, or when styleIcon is null.
        val icon = recipe?.recipe?.styleIcon ?: JalreZoApp.currentApp.appConfig.defaultProjectStyle
        // A null content description leaves the icon out of what accessibility services announce.
        Image(
            icon.painterForDrawableName(LocalContext.current), null,
            Modifier.size(48.dp).background(colorResource(R.color.backgroundProjectListItemImageView), CircleShape).padding(8.dp),
        )
        Column {
            AppText(stringResource(R.string.style), style = TextStyleDefaults(color = TextColor.secondaryLight))
            // Name preference runs from the linked style's name, to the recipe's stored styleName,
            // to the custom-style string, so a null recipe shows the custom label.
            AppText(recipe?.style?.name ?: recipe?.recipe?.styleName ?: stringResource(R.string.custom_style))
        }
    }
}

/** One value line: its title on the left, value and unit on the right. */
@Composable
fun RecipeGridItemView(title: String, value: String) {
    // With fillMaxWidth, SpaceBetween pins the title to the start edge and the value to the end
    // edge, and the vertical padding spaces consecutive lines.
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        AppText(title, style = TextStyleDefaults(color = TextColor.secondaryLight))
        AppText(value)
    }
}

/**
 * Rounds to a fixed number of decimals, for example 1.0504.format(3) gives "1.050". Locale.US
 * keeps the dot where a comma-decimal locale would print "1,050".
 */
private fun Double.format(digits: Int) = String.format(java.util.Locale.US, "%.${digits}f", this)

@Composable
fun OriginalGravityItemView(recipe: Recipe) = RecipeGridItemView(
    stringResource(R.string.original_gravity), recipe.originalGravitySG.format(3) + " " + stringResource(R.string.measurement_units_sg_short_name),
)

@Composable
fun FinalGravityItemView(recipe: Recipe) = RecipeGridItemView(
    stringResource(R.string.final_gravity), recipe.finalGravitySG.format(3) + " " + stringResource(R.string.measurement_units_sg_short_name),
)

@Composable
fun ABVItemView(recipe: Recipe) = RecipeGridItemView(stringResource(R.string.abv), recipe.abv.format(1) + " %")

@Composable
fun BitternessItemView(recipe: Recipe) =
    RecipeGridItemView(stringResource(R.string.bitterness), "${recipe.bitternessIBU} " + stringResource(R.string.ibu))

/** The colour in the chosen colour unit (stored in SRM). */
@Composable
fun BeerColorItemView(recipe: Recipe, unit: ColorUnit) = RecipeGridItemView(
    stringResource(R.string.beer_color),
    ColorUnit.fromSrm(recipe.colorSRM.toFloat(), unit).toDouble().format(0) + " " + unit.titleString(LocalContext.current),
)

/**
 * A null value would print "0.0 °Bx", but RecipeCard calls this only when harvestBrix is set. The
 * °Bx unit is a literal here, not a string resource.
 */
@Composable
fun HarvestBrixItemView(recipe: Recipe) = RecipeGridItemView(
    stringResource(R.string.recording_wine_harvest_brix), (recipe.harvestBrix ?: 0.0).format(1) + " °Bx",
)

@Composable
fun SugarInHoneyItemView(recipe: Recipe) = RecipeGridItemView(
    stringResource(R.string.sugar_in_honey), (recipe.sugarInHoney ?: 0.0).format(1) + " °Bx",
)

@Composable
fun PotentialAlcoholItemView(recipe: Recipe) =
    RecipeGridItemView(stringResource(R.string.potential_alcohol), (recipe.potentialAlcohol ?: 0.0).format(1) + " %")

@Composable
fun TotalAcidItemView(recipe: Recipe) = RecipeGridItemView(
    stringResource(R.string.additional_value_total_acid_title), (recipe.totalAcid ?: 0.0).format(1) + " " + stringResource(R.string.grams_per_liter_short),
)

/**
 * pH keeps two decimals, for example 3.456 becomes "3.46".
 */
@Composable
fun PHValueItemView(recipe: Recipe) = RecipeGridItemView(
    stringResource(R.string.additional_value_ph_title), (recipe.phValue ?: 0.0).format(2) + " " + stringResource(R.string.additional_value_ph_unit),
)

/**
 * Shows alreNo to one decimal under the residual sugar title string, with the grams-per-litre
 * unit.
 */
@Composable
fun AlreNoItemView(recipe: Recipe) = RecipeGridItemView(
    stringResource(R.string.additional_value_residual_sugar_title), (recipe.alreNo ?: 0.0).format(1) + " " + stringResource(R.string.grams_per_liter_short),
)

@Composable
fun FermentationItemView(recipe: Recipe) =
    RecipeGridItemView(stringResource(R.string.fermentation_days), recipe.fermentationDays.toString())

/** The recipe card; [unit] is the chosen colour unit (no colour line without one). */
@Composable
fun RecipeCard(recipeWithData: RecipeWithData, unit: ColorUnit?, padding: Float = 8f, bottomIndent: Float = 16f) {
    // The style row takes the whole RecipeWithData for its style lookup, while the value lines
    // take only the inner Recipe.
    val recipe = recipeWithData.recipe
    // padding and bottomIndent are Floats converted to dp for top and bottom, and the sides stay
    // at 16dp.
    Column(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = padding.dp, bottom = bottomIndent.dp)) {
        RecipeCardImage(recipeWithData)
        OriginalGravityItemView(recipe)
        FinalGravityItemView(recipe)
        // isBrewMeister is checked first. If neither flag is set, only the gravities and
        // fermentation days appear.
        if (JalreZoApp.isBrewMeister) {
            ABVItemView(recipe)
            BitternessItemView(recipe)
            // The colour line is skipped when no unit is given, because BeerColorItemView needs
            // one to convert from SRM.
            if (unit != null) BeerColorItemView(recipe, unit)
        } else if (JalreZoApp.isWineMeister) {
            // Each wine line appears only when its field is non-null, so the 0.0 fallbacks in
            // those composables are never reached from here.
            if (recipe.harvestBrix != null) HarvestBrixItemView(recipe)
            if (recipe.sugarInHoney != null) SugarInHoneyItemView(recipe)
            if (recipe.potentialAlcohol != null) PotentialAlcoholItemView(recipe)
            if (recipe.totalAcid != null) TotalAcidItemView(recipe)
            if (recipe.phValue != null) PHValueItemView(recipe)
            if (recipe.alreNo != null) AlreNoItemView(recipe)
        }
        // Fermentation days are always the last line, whichever flavour branch ran.
        FermentationItemView(recipe)
    }
}
