/*
 * Turns the add-recipe form state held by AddRecipeViewModel into a saved Recipe and reports the
 * outcome through a LiveData scope. Validation runs first, and then the values come either from
 * the slider progress fields or from the parsed text fields, depending on whether a style is set.
 * The required values are checked before the recipe is touched, so a failed save leaves it
 * unchanged. On success the recipe is upserted, the chosen style gets a fresh last-used time, and
 * the saved recipe is emitted.
 */
package app.recipe.edit

import android.util.Patterns
import androidx.lifecycle.LiveDataScope
import app.brewing.project.Recipe
import app.animation.visible.AppSettingsHolder
import app.ui.devices.OperationResult
import com.jalrezo.masterapp.extensions.isNotNullOrEmpty
import com.jalrezo.masterapp.extensions.parseDouble as parseText
import kotlin.math.roundToInt

private fun parseDouble(text: String) = text.parseText()

private fun Float.toDoubleValue() = toDouble()

class SaveRecipeAction(private val viewModel: AddRecipeViewModel) {
    suspend operator fun invoke(emit: LiveDataScope<OperationResult>) {
        viewModel.validateInputs()
        // validateInputs must run before this check because it updates isValidMutable; only an
        // explicit false aborts, so a null state lets the save continue.
        if (viewModel.isValidMutable.value == false) {
            emit.emit(OperationResult.error<Any>(IllegalArgumentException()))
            return
        }

        // A selected style means the values come from the sliders instead of the text fields
        val isGrainOrKit = viewModel.nameErrorState.value != null
        
        val originalGravity: Double?
        val finalGravity: Double?
        val abv: Double?
        val bitternessIBU: Int?
        val harvestBrix: Double?
        val sugarInHoney: Double?
        val potentialAlcohol: Double?
        val totalAcid: Double?
        val phValue: Double?
        val alreNo: Double?

        if (isGrainOrKit) {
            originalGravity = viewModel.strikeProgress.floatValue.toDoubleValue()
            finalGravity = viewModel.boilProgress.floatValue.toDoubleValue()
            abv = viewModel.coolingProgress.floatValue.toDoubleValue()
            bitternessIBU = try {
                // The bitterness slider value is truncated toward zero, so 35.9 becomes 35.
                viewModel.packagingProgress.floatValue.toInt()
            } catch (ex: NumberFormatException) {
                null
            }
            harvestBrix = viewModel.mashProgress.floatValue.toDoubleValue()
            sugarInHoney = viewModel.spargeProgress.floatValue.toDoubleValue()
            potentialAlcohol = viewModel.dryHopProgress.floatValue.toDoubleValue()
            totalAcid = viewModel.agingProgress.floatValue.toDoubleValue()
            phValue = viewModel.carbonationProgress.floatValue.toDoubleValue()
            alreNo = viewModel.conditioningProgress.floatValue.toDoubleValue()
        } else {
            // Each text field is parsed only when present; a null field stays null here and later
            // gets a default or is stored as null.
            originalGravity = viewModel.originalGravity.value?.let { parseDouble(it) }
            finalGravity = viewModel.finalGravity.value?.let { parseDouble(it) }
            abv = viewModel.ibu.value?.let { parseDouble(it) }
            val tempValue = viewModel.fermentationTemperature.value?.let { parseDouble(it) }
            // Unlike the slider path, the typed value is rounded to the nearest whole number, so
            // 12.6 gives 13 and 12.4 gives 12.
            bitternessIBU = if (tempValue != null) {
                tempValue.roundToInt()
            } else {
                null
            }
            harvestBrix = viewModel.color.value?.let { parseDouble(it) }
            sugarInHoney = viewModel.efficiency.value?.let { parseDouble(it) }
            potentialAlcohol = viewModel.carbonation.value?.let { parseDouble(it) }
            totalAcid = viewModel.abv.value?.let { parseDouble(it) }
            phValue = viewModel.ph.value?.let { parseDouble(it) }
            alreNo = viewModel.batchVolume.value?.let { parseDouble(it) }
        }

        val name = viewModel.selectedStyle.value
        val days = viewModel.fermentationDays.value?.toIntOrNull()
        val batchSize = viewModel.batchSize.value?.let { parseDouble(it) }
        val notes = viewModel.hopWeight.value
        val website = viewModel.hopAlphaAcid.value
        val urlStr = if (website.isNotNullOrEmpty() && website?.startsWith("https://") != true &&
            website?.startsWith("http://") != true) {
            "https://" + viewModel.hopAlphaAcid.value
        } else {
            website
        }
        // Only text matching Patterns.WEB_URL is kept, lowercased; anything else, including an
        // empty field, clears the stored URL.
        val finalUrl: String? = if (Patterns.WEB_URL.matcher(urlStr ?: "").matches() && urlStr != null)
            urlStr.lowercase()
        else {
            null
        }

        // These four values are required; returning here before any assignment keeps the loaded
        // recipe unmodified when the form is incomplete.
        if (originalGravity == null || finalGravity == null || name == null || days == null) {
            emit.emit(OperationResult.error<Any>(IllegalArgumentException()))
            return
        }

        // Editing reuses the recipe already loaded in combinedState, and otherwise a new Recipe is
        // filled, so the upsert below covers both cases.
        val currentRecipe = viewModel.combinedState.value?.recipe ?: Recipe()
        currentRecipe.name = name
        currentRecipe.originalGravitySG = originalGravity
        currentRecipe.finalGravitySG = finalGravity
        // Optional numbers fall back to zero here, while the fields further down keep null when
        // absent.
        currentRecipe.abv = abv ?: 0.0
        currentRecipe.bitternessIBU = bitternessIBU ?: 0
        currentRecipe.colorSRM = batchSize ?: 0.0
        currentRecipe.fermentationDays = days
        // The two sugar measures are exclusive: a mead style keeps only sugarInHoney, while any
        // other style, or no style, keeps only harvestBrix.
        currentRecipe.harvestBrix =
            if (viewModel.nameErrorState.value?.isMead == true) null else harvestBrix
        currentRecipe.sugarInHoney =
            if (viewModel.nameErrorState.value?.isMead == true) sugarInHoney else null
        currentRecipe.potentialAlcohol = potentialAlcohol
        currentRecipe.totalAcid = totalAcid
        currentRecipe.phValue = phValue
        currentRecipe.alreNo = alreNo
        currentRecipe.notes = notes
        currentRecipe.url = finalUrl
        currentRecipe.styleName = viewModel.nameErrorState.value?.name
        currentRecipe.styleIcon = viewModel.nameState.value
        currentRecipe.modify()

        viewModel.recipeRepository.upsert(currentRecipe)
        // The style's last-used time is refreshed and written through beerRepository only after
        // the recipe upsert, and only when a style is selected.
        viewModel.nameErrorState.value?.apply {
            lastUsedAt = AppSettingsHolder.currentTime()
            viewModel.beerRepository.update(this)
        }
        emit.emit(OperationResult.success(currentRecipe))
    }
}
