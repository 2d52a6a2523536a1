/*
 * Copies the recipe held in a Compose State into the add-recipe view model's input states when run
 * as a coroutine. invokeSuspend reads the RecipeWithData once and then picks one of two fillings
 * by whether the name error state is empty: formatted text fields, or raw float progress states.
 * Either filling gives null or 0 when no recipe exists. It then sets the shared fields and derives
 * a water volume range and batch size from the style's color bounds. Last, the recipe color and
 * the stored color unit either override or clear the batch size and yeast amount. Nothing here
 * suspends.
 */
package app.recipe.edit;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.brewing.project.Recipe;
import app.brewing.project.RecipeWithData;
import app.measurement.ProgressRange;
import app.common2.ColorUnitConverter;

import com.jalrezo.masterapp.data.model.local.Style;
import com.jalrezo.masterapp.enums.ColorUnit;
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import formatting.NumberFormatter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecipeStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddRecipeViewModel viewModel;
    public final State recipeState;

    public RecipeStateLoader(AddRecipeViewModel addRecipeViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addRecipeViewModel;
        this.recipeState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new RecipeStateLoader(this.viewModel, this.recipeState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecipeStateLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null state value, or a null recipe inside it, drives every field below to its empty
        // form.
        RecipeWithData recipeWithData = (RecipeWithData) this.recipeState.getValue();
        AddRecipeViewModel addRecipeViewModel = this.viewModel;
        Recipe currentRecipe = recipeWithData != null ? recipeWithData.getRecipe() : null;
        // StyleApplier writes a Style into this state, so an empty one means the text fields are
        // filled; otherwise the float progress states are.
        if (addRecipeViewModel.getNameErrorState().getValue() == null) {
            // Both gravities go through the SG2020 reading unit, and getIbu receives the recipe's
            // abv formatted as alcohol by volume.
            addRecipeViewModel.getOriginalGravity().setValue(currentRecipe != null ? NumberFormatter.INSTANCE.format(Double.valueOf(currentRecipe.getOriginalGravitySG()), ReadingsUnit.SG2020) : null);
            addRecipeViewModel.getFinalGravity().setValue(currentRecipe != null ? NumberFormatter.INSTANCE.format(Double.valueOf(currentRecipe.getFinalGravitySG()), ReadingsUnit.SG2020) : null);
            addRecipeViewModel.getIbu().setValue(currentRecipe != null ? NumberFormatter.INSTANCE.format(Double.valueOf(currentRecipe.getAbv()), ReadingsUnit.AlcoholByVolume) : null);
            // The bitterness is an int and becomes text without the formatter, so 35 becomes "35".
            addRecipeViewModel.getFermentationTemperature().setValue(currentRecipe != null ? Integer.valueOf(currentRecipe.getBitternessIBU()).toString() : null);
            // Each optional Double is read into its own local, so a missing recipe and a missing
            // value both leave the field null.
            Double harvestBrix = currentRecipe != null ? currentRecipe.getHarvestBrix() : null;
            addRecipeViewModel.getColor().setValue(harvestBrix != null ? NumberFormatter.INSTANCE.format(harvestBrix, ReadingsUnit.Brix) : null);
            Double sugarInHoney = currentRecipe != null ? currentRecipe.getSugarInHoney() : null;
            addRecipeViewModel.getEfficiency().setValue(sugarInHoney != null ? NumberFormatter.INSTANCE.format(sugarInHoney, ReadingsUnit.Brix) : null);
            Double potentialAlcohol = currentRecipe != null ? currentRecipe.getPotentialAlcohol() : null;
            addRecipeViewModel.getCarbonation().setValue(potentialAlcohol != null ? NumberFormatter.INSTANCE.format(potentialAlcohol, ReadingsUnit.AlcoholByVolume) : null);
            Double totalAcid = currentRecipe != null ? currentRecipe.getTotalAcid() : null;
            // The plain numbers use formatNumber: one decimal for totalAcid and
            // alreNo-style values, two for pH and residual sugar.
            addRecipeViewModel.getAbv().setValue(totalAcid != null ? NumberFormatter.INSTANCE.format(totalAcid, 1) : null);
            // pH and alreNo are both shown with two decimals, while total acid uses one.
            Double phValue = currentRecipe != null ? currentRecipe.getPhValue() : null;
            addRecipeViewModel.getPh().setValue(phValue != null ? NumberFormatter.INSTANCE.format(phValue, 2) : null);
            Double alreNo = currentRecipe != null ? currentRecipe.getAlreNo() : null;
            addRecipeViewModel.getBatchVolume().setValue(alreNo != null ? NumberFormatter.INSTANCE.format(alreNo, 2) : null);
        } else {
            // Raw numbers are narrowed to float without rounding or formatting, and a missing
            // recipe or value yields 0 rather than null, because a float state cannot hold null.
            addRecipeViewModel.getStrikeProgress().setFloatValue((float) (currentRecipe != null ? currentRecipe.getOriginalGravitySG() : 0.0d));
            addRecipeViewModel.getBoilProgress().setFloatValue((float) (currentRecipe != null ? currentRecipe.getFinalGravitySG() : 0.0d));
            addRecipeViewModel.getCoolingProgress().setFloatValue((float) (currentRecipe != null ? currentRecipe.getAbv() : 0.0d));
            // The int bitterness is widened to float directly, so 35 becomes 35.0.
            addRecipeViewModel.getPackagingProgress().setFloatValue(currentRecipe != null ? currentRecipe.getBitternessIBU() : 0.0f);
            MutableFloatState mashProgress = addRecipeViewModel.getMashProgress();
            Double harvestBrix = currentRecipe != null ? currentRecipe.getHarvestBrix() : null;
            mashProgress.setFloatValue(harvestBrix != null ? (float) harvestBrix.doubleValue() : 0.0f);
            MutableFloatState spargeProgress = addRecipeViewModel.getSpargeProgress();
            Double sugarInHoney = currentRecipe != null ? currentRecipe.getSugarInHoney() : null;
            spargeProgress.setFloatValue(sugarInHoney != null ? (float) sugarInHoney.doubleValue() : 0.0f);
            MutableFloatState dryHopProgress = addRecipeViewModel.getDryHopProgress();
            Double potentialAlcohol = currentRecipe != null ? currentRecipe.getPotentialAlcohol() : null;
            dryHopProgress.setFloatValue(potentialAlcohol != null ? (float) potentialAlcohol.doubleValue() : 0.0f);
            MutableFloatState agingProgress = addRecipeViewModel.getAgingProgress();
            Double totalAcid = currentRecipe != null ? currentRecipe.getTotalAcid() : null;
            agingProgress.setFloatValue(totalAcid != null ? (float) totalAcid.doubleValue() : 0.0f);
            MutableFloatState carbonationProgress = addRecipeViewModel.getCarbonationProgress();
            Double phValue = currentRecipe != null ? currentRecipe.getPhValue() : null;
            carbonationProgress.setFloatValue(phValue != null ? (float) phValue.doubleValue() : 0.0f);
            MutableFloatState conditioningProgress = addRecipeViewModel.getConditioningProgress();
            Double alreNo = currentRecipe != null ? currentRecipe.getAlreNo() : null;
            conditioningProgress.setFloatValue(alreNo != null ? (float) alreNo.doubleValue() : 0.0f);
        }
        addRecipeViewModel.getSelectedStyle().setValue(currentRecipe != null ? currentRecipe.getName() : null);
        MutableState fermentationDaysState = addRecipeViewModel.getFermentationDays();
        String string = currentRecipe != null ? Integer.valueOf(currentRecipe.getFermentationDays()).toString() : null;
        // The string is null only when there is no recipe, since an Integer always converts to
        // text.
        if (string == null) {
            // Without a recipe, fall back to the default fermentation days of the user settings
            Integer defaultFermentationDays = JalreZoApp.Companion.getCurrentApp().getDefaultFermentationDays();
            if (defaultFermentationDays != null) {
                string = defaultFermentationDays.toString();
            } else {
                string = null;
            }
        }
        fermentationDaysState.setValue(string);
        // getHopAlphaAcid takes the recipe url and getHopWeight its notes, both null without a
        // recipe.
        addRecipeViewModel.getHopAlphaAcid().setValue(currentRecipe != null ? currentRecipe.getUrl() : null);
        addRecipeViewModel.getHopWeight().setValue(currentRecipe != null ? currentRecipe.getNotes() : null);
        // Both color bounds come from the style attached to the recipe data, and if either one is
        // missing no range is built.
        Style style = recipeWithData != null ? recipeWithData.getStyle() : null;
        Integer minColorSRM = style != null ? style.getMinColorSRM() : null;
        Style style2 = recipeWithData != null ? recipeWithData.getStyle() : null;
        Integer maxColorSRM = style2 != null ? style2.getMaxColorSRM() : null;
        // Unit serves as a marker that a branch ran; rangeApplied and colorApplied stay null when
        // it did not.
        Unit unit = Unit.INSTANCE;
        MutableState batchSizeState = addRecipeViewModel.getBatchSize();
        MutableState waterVolumeState = addRecipeViewModel.getWaterVolume();
        Unit rangeApplied;
        if (minColorSRM != null && maxColorSRM != null) {
            // The range starts at the style's minimum SRM and ends at its maximum capped by the
            // batch size limit end, stepping as those limits do; for example, bounds 5 and 40 with
            // a limit end of 30 give a range from 5 to 30.
            ProgressRange progressRange = new ProgressRange((float) minColorSRM.intValue(), Math.min(maxColorSRM.intValue(), AddRecipeViewModel.Companion.getBatchSizeLimits().getEnd().floatValue()), AddRecipeViewModel.Companion.getBatchSizeLimits().getSteps());
            waterVolumeState.setValue(progressRange);
            // The batch size text is the range's current value with one decimal, and it may be
            // overwritten or cleared below.
            batchSizeState.setValue(NumberFormatter.INSTANCE.format(Float.valueOf(progressRange.getCurrentValue()), 1));
            rangeApplied = unit;
        } else {
            rangeApplied = null;
        }
        // With no complete pair of color bounds, both the range and its batch size are cleared.
        if (rangeApplied == null) {
            waterVolumeState.setValue(null);
            batchSizeState.setValue(null);
        }
        MutableState yeastAmountState = addRecipeViewModel.getYeastAmount();
        if (currentRecipe != null) {
            // The color unit is taken from the first value of the data store's color unit flow via
            // firstBlocking.
            ColorUnit colorUnit = (ColorUnit) flows.FirstBlockingKt.firstBlocking(addRecipeViewModel.getDataStoreRepository().getColorUnitFlow());
            Unit colorApplied;
            if (colorUnit != null) {
                // The recipe's color replaces whatever batch size the style range set, shown with
                // one decimal, and the yeast amount holds the same color converted from SRM to the
                // chosen unit as String.valueOf text.
                float colorSRM = (float) currentRecipe.getColorSRM();
                batchSizeState.setValue(NumberFormatter.INSTANCE.format(Float.valueOf(colorSRM), 1));
                yeastAmountState.setValue(String.valueOf(ColorUnitConverter.INSTANCE.fromSrm(colorSRM, colorUnit)));
                colorApplied = unit;
            } else {
                colorApplied = null;
            }
            // Returning here keeps both values; every other path falls through and clears them.
            if (colorApplied != null) {
                return unit;
            }
        }
        // Reached with no recipe or no stored color unit, so the batch size is cleared even when a
        // style range set it above.
        yeastAmountState.setValue(null);
        batchSizeState.setValue(null);
        return unit;
    }
}
