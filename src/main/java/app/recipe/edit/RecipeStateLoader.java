package app.recipe.edit;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.j0_2;

import app.brewing.project.Recipe;
import app.brewing.project.RecipeWithData;
import app.measurement.ProgressRange;
import app.common2.AppSettings;
import app.common2.ColorUnitConverter;

import com.jalrezo.masterapp.data.model.local.Style;
import com.jalrezo.masterapp.enums.ColorUnit;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import app.format.NumberFormatter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that copies the recipe held in recipeState into the view model's input fields,
 * clearing each field that has no value.
 */
public final class RecipeStateLoader extends SuspendLambda implements Function2 {
    public final AddRecipeViewModel viewModel;
    public final a0_2 recipeState;

    public RecipeStateLoader(AddRecipeViewModel addRecipeViewModel, a0_2 state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addRecipeViewModel;
        this.recipeState = state;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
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
        // The state is read once, so every field below is filled from the same snapshot even if
        // the state changes while this runs.
        RecipeWithData recipeWithData = (RecipeWithData) this.recipeState.getValue();
        AddRecipeViewModel addRecipeViewModel = this.viewModel;
        Recipe currentRecipe = recipeWithData != null ? recipeWithData.getRecipe() : null;
        // With no value in nameErrorState the fields get formatted text; otherwise the progress
        // sliders get raw numbers instead.
        if (addRecipeViewModel.nameErrorState.getValue() == null) {
            // Gravities are formatted as SG2020 readings with the same trailing arguments as the
            // other readings on this branch.
            addRecipeViewModel.originalGravity.setValue(currentRecipe != null ? NumberFormatter.formatReading(Double.valueOf(currentRecipe.getOriginalGravitySG()), ReadingsUnit.SG2020, false, 6) : null);
            addRecipeViewModel.finalGravity.setValue(currentRecipe != null ? NumberFormatter.formatReading(Double.valueOf(currentRecipe.getFinalGravitySG()), ReadingsUnit.SG2020, false, 6) : null);
            addRecipeViewModel.ibu.setValue(currentRecipe != null ? NumberFormatter.formatReading(Double.valueOf(currentRecipe.getAbv()), ReadingsUnit.AlcoholByVolume, false, 6) : null);
            // The bitterness value is an integer, so it is written with plain integer toString,
            // for example 35 becomes "35".
            addRecipeViewModel.fermentationTemperature.setValue(currentRecipe != null ? Integer.valueOf(currentRecipe.getBitternessIBU()).toString() : null);
            Double harvestBrix = currentRecipe != null ? currentRecipe.getHarvestBrix() : null;
            addRecipeViewModel.color.setValue(harvestBrix != null ? NumberFormatter.formatReading(harvestBrix, ReadingsUnit.Brix, false, 6) : null);
            Double sugarInHoney = currentRecipe != null ? currentRecipe.getSugarInHoney() : null;
            addRecipeViewModel.efficiency.setValue(sugarInHoney != null ? NumberFormatter.formatReading(sugarInHoney, ReadingsUnit.Brix, false, 6) : null);
            Double potentialAlcohol = currentRecipe != null ? currentRecipe.getPotentialAlcohol() : null;
            addRecipeViewModel.carbonation.setValue(potentialAlcohol != null ? NumberFormatter.formatReading(potentialAlcohol, ReadingsUnit.AlcoholByVolume, false, 6) : null);
            Double totalAcid = currentRecipe != null ? currentRecipe.getTotalAcid() : null;
            // The plain numbers use formatNumber: one decimal for totalAcid and
            // alreNo-style values, two for pH and residual sugar.
            addRecipeViewModel.abv.setValue(totalAcid != null ? NumberFormatter.formatNumber(totalAcid, 1, null, 30) : null);
            Double phValue = currentRecipe != null ? currentRecipe.getPhValue() : null;
            addRecipeViewModel.ph.setValue(phValue != null ? NumberFormatter.formatNumber(phValue, 2, null, 14) : null);
            Double alreNo = currentRecipe != null ? currentRecipe.getAlreNo() : null;
            addRecipeViewModel.batchVolume.setValue(alreNo != null ? NumberFormatter.formatNumber(alreNo, 2, null, 30) : null);
        } else {
            // On this branch a missing recipe or value sets the slider to 0 rather than leaving it
            // unset.
            addRecipeViewModel.strikeProgress.i((float) (currentRecipe != null ? currentRecipe.getOriginalGravitySG() : 0.0d));
            addRecipeViewModel.boilProgress.i((float) (currentRecipe != null ? currentRecipe.getFinalGravitySG() : 0.0d));
            addRecipeViewModel.coolingProgress.i((float) (currentRecipe != null ? currentRecipe.getAbv() : 0.0d));
            addRecipeViewModel.packagingProgress.i(currentRecipe != null ? currentRecipe.getBitternessIBU() : 0.0f);
            f0_2 mashProgress = addRecipeViewModel.mashProgress;
            Double harvestBrix = currentRecipe != null ? currentRecipe.getHarvestBrix() : null;
            mashProgress.i(harvestBrix != null ? (float) harvestBrix.doubleValue() : 0.0f);
            f0_2 spargeProgress = addRecipeViewModel.spargeProgress;
            Double sugarInHoney = currentRecipe != null ? currentRecipe.getSugarInHoney() : null;
            spargeProgress.i(sugarInHoney != null ? (float) sugarInHoney.doubleValue() : 0.0f);
            f0_2 dryHopProgress = addRecipeViewModel.dryHopProgress;
            Double potentialAlcohol = currentRecipe != null ? currentRecipe.getPotentialAlcohol() : null;
            dryHopProgress.i(potentialAlcohol != null ? (float) potentialAlcohol.doubleValue() : 0.0f);
            f0_2 agingProgress = addRecipeViewModel.agingProgress;
            Double totalAcid = currentRecipe != null ? currentRecipe.getTotalAcid() : null;
            agingProgress.i(totalAcid != null ? (float) totalAcid.doubleValue() : 0.0f);
            f0_2 carbonationProgress = addRecipeViewModel.carbonationProgress;
            Double phValue = currentRecipe != null ? currentRecipe.getPhValue() : null;
            carbonationProgress.i(phValue != null ? (float) phValue.doubleValue() : 0.0f);
            f0_2 conditioningProgress = addRecipeViewModel.conditioningProgress;
            Double alreNo = currentRecipe != null ? currentRecipe.getAlreNo() : null;
            conditioningProgress.i(alreNo != null ? (float) alreNo.doubleValue() : 0.0f);
        }
        addRecipeViewModel.selectedStyle.setValue(currentRecipe != null ? currentRecipe.getName() : null);
        j0_2 fermentationDaysState = addRecipeViewModel.fermentationDays;
        String string = currentRecipe != null ? Integer.valueOf(currentRecipe.getFermentationDays()).toString() : null;
        // The fallback only applies when there is no recipe, because a recipe always yields a
        // fermentation days string.
        if (string == null) {
            // Without a recipe, fall back to the default fermentation days of the user settings
            Integer defaultFermentationDays = AppSettings.getUserSettings().getDefaultFermentationDays();
            if (defaultFermentationDays != null) {
                string = defaultFermentationDays.toString();
            } else {
                string = null;
            }
        }
        fermentationDaysState.setValue(string);
        addRecipeViewModel.hopAlphaAcid.setValue(currentRecipe != null ? currentRecipe.getUrl() : null);
        addRecipeViewModel.hopWeight.setValue(currentRecipe != null ? currentRecipe.getNotes() : null);
        Style style = recipeWithData != null ? recipeWithData.getStyle() : null;
        Integer minColorSRM = style != null ? style.getMinColorSRM() : null;
        Style style2 = recipeWithData != null ? recipeWithData.getStyle() : null;
        Integer maxColorSRM = style2 != null ? style2.getMaxColorSRM() : null;
        Unit unit = Unit.INSTANCE;
        j0_2 batchSizeState = addRecipeViewModel.batchSize;
        j0_2 waterVolumeState = addRecipeViewModel.waterVolume;
        Unit rangeApplied;
        if (minColorSRM != null && maxColorSRM != null) {
            // The upper bound is passed through ac.n_2.I together with the end of batchSizeLimits,
            // and the range reuses that limit's steps.
            ProgressRange progressRange = new ProgressRange((float) minColorSRM.intValue(), ac.n_2.I(maxColorSRM.intValue(), AddRecipeViewModel.batchSizeLimits.end.floatValue()), AddRecipeViewModel.batchSizeLimits.steps);
            waterVolumeState.setValue(progressRange);
            // batchSize shows the range's current value with one decimal.
            batchSizeState.setValue(NumberFormatter.formatNumber(Float.valueOf(progressRange.getCurrentValue()), 1, null, 30));
            rangeApplied = unit;
        } else {
            rangeApplied = null;
        }
        // If either style bound is missing, both the range and its text are cleared together.
        if (rangeApplied == null) {
            waterVolumeState.setValue(null);
            batchSizeState.setValue(null);
        }
        j0_2 yeastAmountState = addRecipeViewModel.yeastAmount;
        // Colour is applied only when a recipe exists and a colour unit setting is available;
        // either missing clears both fields below.
        if (currentRecipe != null) {
            ColorUnit colorUnit = (ColorUnit) qa.d_2.H(addRecipeViewModel.dataStoreRepository.colorUnitSetting);
            Unit colorApplied;
            if (colorUnit != null) {
                float colorSRM = (float) currentRecipe.getColorSRM();
                // This overwrites the batchSize text set from the style range above, so the
                // recipe's colour wins when both apply.
                batchSizeState.setValue(NumberFormatter.formatNumber(Float.valueOf(colorSRM), 1, null, 30));
                yeastAmountState.setValue(String.valueOf(ColorUnitConverter.toSrm(colorSRM, colorUnit)));
                colorApplied = unit;
            } else {
                colorApplied = null;
            }
            if (colorApplied != null) {
                // Returning here keeps the values just set; falling through would clear them.
                return unit;
            }
        }
        yeastAmountState.setValue(null);
        batchSizeState.setValue(null);
        return unit;
    }
}
