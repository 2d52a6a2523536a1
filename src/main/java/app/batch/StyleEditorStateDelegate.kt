/*
 * Wraps a MutableState so that writes carry side effects chosen by kind. Kind 0 treats the value
 * as a name String and revalidates the add-batch view model after each write. Any other kind
 * treats it as a Style and rebuilds the recipe editor's ranges from it. For a style, each min/max
 * pair becomes a ProgressRange bounded by the matching limits, or the limits themselves when
 * either end is missing. Then, if the style name differs from the loaded recipe's, each progress
 * value moves to its range's center and the inputs are revalidated.
 */
package app.batch

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.brewing.project.RecipeWithData
import app.measurement.ProgressRange
import app.recipe.edit.AddRecipeViewModel
import app.state2.BaseViewModel
import com.jalrezo.masterapp.data.model.local.Style

class StyleEditorStateDelegate(
    private val state: MutableState<Any?>,
    private val editor: BaseViewModel,
    private val kind: Int
) : MutableState<Any?> {
    override var value: Any?
        get() = when (kind) {
            // Reads cast rather than convert, so a value of the other type stored in the wrapped
            // state throws a ClassCastException.
            0 -> state.value as String?
            else -> state.value as Style?
        }
        set(value) {
            when (kind) {
                0 -> {
                    // The state is written before validateName runs, so validation sees the new
                    // name.
                    state.value = value as String?
                    (editor as AddBatchViewModel).validateName()
                }
                else -> {
                    val style = value as Style?
                    state.value = style
                    // This cast throws unless the editor is an AddRecipeViewModel, so any kind
                    // other than 0 must only be paired with that editor.
                    val vm = editor as AddRecipeViewModel
                    // Each range falls back to its default limits when the style leaves it open.
                    val minOriginalGravity = style?.minOriginalGravitySG
                    val maxOriginalGravity = style?.maxOriginalGravitySG
                    // Example: a style with both gravity ends set yields ProgressRange(min, max,
                    // limits bounds). If either end is null, the whole default limits range is
                    // used instead, not a half-open range.
                    vm.originalGravityRange.value = if (minOriginalGravity != null && maxOriginalGravity != null) {
                        ProgressRange(minOriginalGravity, maxOriginalGravity, AddRecipeViewModel.originalGravityLimits.bounds)
                    } else {
                        AddRecipeViewModel.originalGravityLimits
                    }
                    val minFinalGravity = style?.minFinalGravitySG
                    val maxFinalGravity = style?.maxFinalGravitySG
                    vm.finalGravityRange.value = if (minFinalGravity != null && maxFinalGravity != null) {
                        ProgressRange(minFinalGravity, maxFinalGravity, AddRecipeViewModel.finalGravityLimits.bounds)
                    } else {
                        AddRecipeViewModel.finalGravityLimits
                    }
                    val minAbv = style?.minABV
                    val maxAbv = style?.maxABV
                    vm.ibuRange.value = if (minAbv != null && maxAbv != null) {
                        ProgressRange(minAbv, maxAbv, AddRecipeViewModel.ibuLimits.bounds)
                    } else {
                        AddRecipeViewModel.ibuLimits
                    }
                    val minBitterness = style?.minBitternessIBU
                    val maxBitterness = style?.maxBitternessIBU
                    vm.fermentationTemperatureRange.value = if (minBitterness != null && maxBitterness != null) {
                        ProgressRange(minBitterness, maxBitterness, AddRecipeViewModel.fermentationTemperatureLimits.bounds)
                    } else {
                        AddRecipeViewModel.fermentationTemperatureLimits
                    }
                    val minColor = style?.minColorSRM?.toFloat()
                    val maxColor = style?.maxColorSRM?.toFloat()
                    // The colour range has no default; its upper end is capped at the limits' end.
                    vm.waterVolume.value = if (minColor != null && maxColor != null) {
                        val limits = AddRecipeViewModel.batchSizeLimits
                        // Example: with a maximum of 40 and a limits end of 30, the range becomes
                        // min..30. The lower end is not capped, so a minimum above the end is kept
                        // as given.
                        ProgressRange(minColor, maxColor.coerceAtMost(limits.end.toFloat()), limits.bounds)
                    } else {
                        // A null here leaves waterVolume empty. It is not among the ranges
                        // re-centred below, so this null is never cast.
                        null
                    }
                    val minHarvestBrix = style?.minHarvestBrix
                    val maxHarvestBrix = style?.maxHarvestBrix
                    vm.colorRange.value = if (minHarvestBrix != null && maxHarvestBrix != null) {
                        ProgressRange(minHarvestBrix, maxHarvestBrix, AddRecipeViewModel.colorLimits.bounds)
                    } else {
                        AddRecipeViewModel.colorLimits
                    }
                    val minSugarInHoney = style?.minSugarInHoney
                    val maxSugarInHoney = style?.maxSugarInHoney
                    vm.efficiencyRange.value = if (minSugarInHoney != null && maxSugarInHoney != null) {
                        ProgressRange(minSugarInHoney, maxSugarInHoney, AddRecipeViewModel.efficiencyLimits.bounds)
                    } else {
                        AddRecipeViewModel.efficiencyLimits
                    }
                    val minPotentialAlcohol = style?.minPotentialAlcohol
                    val maxPotentialAlcohol = style?.maxPotentialAlcohol
                    vm.carbonationRange.value = if (minPotentialAlcohol != null && maxPotentialAlcohol != null) {
                        ProgressRange(minPotentialAlcohol, maxPotentialAlcohol, AddRecipeViewModel.carbonationLimits.bounds)
                    } else {
                        AddRecipeViewModel.carbonationLimits
                    }
                    val minTotalAcid = style?.minTotalAcid
                    val maxTotalAcid = style?.maxTotalAcid
                    vm.abvRange.value = if (minTotalAcid != null && maxTotalAcid != null) {
                        ProgressRange(minTotalAcid, maxTotalAcid, AddRecipeViewModel.abvLimits.bounds)
                    } else {
                        AddRecipeViewModel.abvLimits
                    }
                    val minPhValue = style?.minPHValue
                    val maxPhValue = style?.maxPHValue
                    vm.phRange.value = if (minPhValue != null && maxPhValue != null) {
                        ProgressRange(minPhValue, maxPhValue, AddRecipeViewModel.phLimits.bounds)
                    } else {
                        AddRecipeViewModel.phLimits
                    }
                    val minAlreNo = style?.minAlreNo
                    val maxAlreNo = style?.maxAlreNo
                    vm.batchVolumeRange.value = if (minAlreNo != null && maxAlreNo != null) {
                        ProgressRange(minAlreNo, maxAlreNo, AddRecipeViewModel.batchVolumeLimits.bounds)
                    } else {
                        AddRecipeViewModel.batchVolumeLimits
                    }
                    // Names are compared rather than objects. A null style against a recipe
                    // without a style counts as the same and skips the reset.
                    val recipe = vm.combinedState.value as RecipeWithData?
                    val recipeStyle = recipe?.style?.name
                    // Only reset the progress values when a different style was picked.
                    if (recipeStyle != style?.name) {
                        // Each range read here was assigned just above in the same call, so none
                        // is null at this point.
                        val originalGravityValue = (vm.originalGravityRange.value as ProgressRange).center()
                        vm.strikeProgress.update(originalGravityValue)
                        val finalGravityValue = (vm.finalGravityRange.value as ProgressRange).center()
                        vm.boilProgress.update(finalGravityValue)
                        val ibuValue = (vm.ibuRange.value as ProgressRange).center()
                        vm.coolingProgress.update(ibuValue)
                        val fermentationValue = (vm.fermentationTemperatureRange.value as ProgressRange).center()
                        vm.packagingProgress.update(fermentationValue)
                        val colorValue = (vm.colorRange.value as ProgressRange).center()
                        vm.mashProgress.update(colorValue)
                        val efficiencyValue = (vm.efficiencyRange.value as ProgressRange).center()
                        vm.spargeProgress.update(efficiencyValue)
                        val carbonationValue = (vm.carbonationRange.value as ProgressRange).center()
                        vm.dryHopProgress.update(carbonationValue)
                        val abvValue = (vm.abvRange.value as ProgressRange).center()
                        vm.agingProgress.update(abvValue)
                        val phValue = (vm.phRange.value as ProgressRange).center()
                        vm.carbonationProgress.update(phValue)
                        val batchVolumeValue = (vm.batchVolumeRange.value as ProgressRange).center()
                        vm.conditioningProgress.update(batchVolumeValue)
                        // Revalidation runs only after every progress value has been moved, so it
                        // checks the complete new set.
                        vm.validateInputs()
                    }
                }
            }
        }

    /**
     * component1 and component2 let the delegate be destructured like any MutableState. The setter
     * lambda goes through value, so it triggers the same side effects as a direct write.
     */
    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }
}

/**
 * Assigns floatValue directly, with no clamping to the range it came from.
 */
private fun MutableFloatState.update(value: Float) {
    floatValue = value
}
