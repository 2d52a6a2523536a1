/*
 * Holds the recipe editor's form as Compose and LiveData state and checks it. Text values, slider
 * positions and per-field ProgressRange bounds live in separate states seeded from the companion
 * limits. The UI writes to them through the alias getters and change handlers, then calls
 * validateInputs, which publishes one verdict to both inputsValid and isValidMutable. Loading a
 * recipe, applying a style and saving run as coroutines in viewModelScope or a liveData block.
 * combinedState re-derives its source whenever inputTrigger gets a new value.
 */
package app.recipe.edit

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.batch.StyleEditorStateDelegate
import app.brewing.project.RecipeWithData
import app.data.repository.RecipeRepository
import app.data.repository2.BaseRepository
import app.measurement.ProgressRange
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import app.ui.devices.OperationResult
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.parseDouble
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import formatting.NumberFormatter
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class AddRecipeViewModel(
    val recipeRepository: RecipeRepository,
    val beerRepository: BaseRepository<*, Style>,
    val dataStoreRepository: SettingsRepository,
) : BaseViewModel() {

    companion object {
        /**
         * Null, so nameState starts empty.
         */
        val defaultName: String? = null
        /**
         * A getter, not a stored value: it returns batchSizeLimits on every read, so it does not
         * matter that batchSizeLimits is declared below it.
         */
        val DEFAULT_COLOR_RANGE get() = batchSizeLimits
        val originalGravityLimits = ProgressRange(1.000, 1.200, 3)
        val finalGravityLimits = ProgressRange(0.900, 1.200, 3)
        val ibuLimits = ProgressRange(0.0, 25.0, 1)
        /**
         * Read from the current app's config once, when the companion is first initialised; later
         * changes to the current app are not seen here.
         */
        val fermentationTemperatureLimits = JalreZoApp.currentApp.appConfig.progressRange
        /**
         * Bounds the SRM colour kept in batchSize from 0 to the last index of the srmColors table,
         * so a table of 41 colours gives 0..40. validateInputs checks batchSize against this
         * directly, not against a mutable range.
         */
        val batchSizeLimits =
            ProgressRange(0, ToolBeerColorConverterInputItem.srmColors().lastIndex, 1)
        val colorLimits = ProgressRange(8.0, 50.0, 1)
        val efficiencyLimits = ProgressRange(30.0, 85.0, 1)
        val carbonationLimits = ProgressRange(0.0, 25.0, 1)
        val abvLimits = ProgressRange(0.0, 20.0, 1)
        val phLimits = ProgressRange(2.0, 5.0, 2)
        val batchVolumeLimits = ProgressRange(0.0, 500.0, 1)
    }

    /**
     * Compose counterpart of _inputsValid, written synchronously in validateInputs and exposed as
     * isValidMutable.
     */
    private val _isValid: MutableState<Boolean> = mutableStateOf(false)

    val inputTrigger = MutableLiveData<Any?>()

    /**
     * For each inputTrigger value, switchMap runs EditorActionHandler(this, 2) and observes only
     * the latest LiveData it returns, dropping the previous source. The unchecked cast assumes
     * that LiveData carries RecipeWithData.
     */
    @Suppress("UNCHECKED_CAST")
    val combinedState: LiveData<RecipeWithData?> = inputTrigger.switchMap { EditorActionHandler(this, 2)(it) as LiveData<RecipeWithData?>? }

    /**
     * Required by validateInputs: while it is null the form is never valid.
     */
    val selectedStyle: MutableState<String?> = mutableStateOf(null)
    /**
     * Holds the applied Style despite its name. selectStyle compares against it, and while it is
     * non-null validateInputs skips every range check.
     */
    @Suppress("UNCHECKED_CAST")
    val nameErrorState: MutableState<Style?> = StyleEditorStateDelegate(mutableStateOf<Any?>(null), this, 1) as MutableState<Style?>
    val nameState: MutableState<String?> = mutableStateOf(defaultName)
    /**
     * Slider positions, kept apart from the text values; validateInputs reads none of them.
     */
    val strikeProgress: MutableFloatState = mutableFloatStateOf(0f)
    val boilProgress: MutableFloatState = mutableFloatStateOf(0f)
    val coolingProgress: MutableFloatState = mutableFloatStateOf(0f)
    val packagingProgress: MutableFloatState = mutableFloatStateOf(0f)
    /**
     * Holds the colour as SRM text written by onColorRangeChanged, checked against
     * batchSizeLimits.
     */
    val batchSize: MutableState<String?> = mutableStateOf(null)
    val mashProgress: MutableFloatState = mutableFloatStateOf(0f)
    val spargeProgress: MutableFloatState = mutableFloatStateOf(0f)
    val dryHopProgress: MutableFloatState = mutableFloatStateOf(0f)
    val agingProgress: MutableFloatState = mutableFloatStateOf(0f)
    val carbonationProgress: MutableFloatState = mutableFloatStateOf(0f)
    val conditioningProgress: MutableFloatState = mutableFloatStateOf(0f)
    val originalGravity: MutableState<String?> = mutableStateOf(null)
    val finalGravity: MutableState<String?> = mutableStateOf(null)
    val ibu: MutableState<String?> = mutableStateOf(null)
    val fermentationTemperature: MutableState<String?> = mutableStateOf(null)
    /**
     * Seeded from the current app's default. A null default leaves the field empty, and the form
     * stays invalid until days are typed.
     */
    val fermentationDays: MutableState<String?> =
        mutableStateOf(JalreZoApp.currentApp.defaultFermentationDays?.toString())
    val hopAlphaAcid: MutableState<String?> = mutableStateOf(null)
    val hopWeight: MutableState<String?> = mutableStateOf(null)

    val color: MutableState<String?> = mutableStateOf(null)
    val efficiency: MutableState<String?> = mutableStateOf(null)
    val carbonation: MutableState<String?> = mutableStateOf(null)
    val abv: MutableState<String?> = mutableStateOf(null)
    val ph: MutableState<String?> = mutableStateOf(null)

    val batchVolume: MutableState<String?> = mutableStateOf(null)
    val yeastAmount: MutableState<String?> = mutableStateOf(null)

    /**
     * validateInputs reads these states, not the companion limits, so storing a different range
     * here moves the bounds used for that field.
     */
    val originalGravityRange: MutableState<ProgressRange> = mutableStateOf(originalGravityLimits)
    val finalGravityRange: MutableState<ProgressRange> = mutableStateOf(finalGravityLimits)
    val ibuRange: MutableState<ProgressRange> = mutableStateOf(ibuLimits)
    val fermentationTemperatureRange: MutableState<ProgressRange> =
        mutableStateOf(fermentationTemperatureLimits)

    val waterVolume: MutableState<ProgressRange?> = mutableStateOf(null)

    val colorRange: MutableState<ProgressRange> = mutableStateOf(colorLimits)
    val efficiencyRange: MutableState<ProgressRange> = mutableStateOf(efficiencyLimits)
    val carbonationRange: MutableState<ProgressRange> = mutableStateOf(carbonationLimits)
    val abvRange: MutableState<ProgressRange> = mutableStateOf(abvLimits)
    val phRange: MutableState<ProgressRange> = mutableStateOf(phLimits)

    val batchVolumeRange: MutableState<ProgressRange> = mutableStateOf(batchVolumeLimits)

    /**
     * Set with postValue, so observers get the result later on the main thread, and only the last
     * of several quick posts is delivered; _isValid changes at once.
     */
    private val _inputsValid = MutableLiveData(false)
    val inputsValid: LiveData<Boolean> = _inputsValid

    // Fermentation days and a style are required; without a name error every entered value
    // must also lie within its range
    fun validateInputs() {
        // Days must be a whole number: "14" counts, while "14.5" or an empty field does not.
        val hasRequiredInputs = fermentationDays.value?.toIntOrNull() != null && selectedStyle.value != null
        var isValid = hasRequiredInputs
        // With a non-null nameErrorState the range block is skipped, and validity is just
        // hasRequiredInputs.
        if (nameErrorState.value == null) {
            val inRange = run inRange@{
                // Original and final gravity must parse, the other values are only checked when they parse
                val originalGravityValue = originalGravity.value?.parseDouble()?.toDouble() ?: return@inRange false
                // Bounds are inclusive: with 1.000..1.200, "1.200" passes and "1.201" fails.
                if (!originalGravityValue.isWithin(originalGravityRange.value)) return@inRange false

                val finalGravityValue = finalGravity.value?.parseDouble()?.toDouble() ?: return@inRange false
                if (!finalGravityValue.isWithin(finalGravityRange.value)) return@inRange false

                val ibuValue = ibu.value?.parseDouble()?.toDouble()
                if (ibuValue != null && !ibuValue.isWithin(ibuRange.value)) return@inRange false

                // Parsed with toIntOrNull, so a decimal such as "18.5" gives null and the
                // temperature check is skipped.
                val temperature = fermentationTemperature.value?.toIntOrNull()?.toFloat()
                val temperatureRange = fermentationTemperatureRange.value
                if (temperature != null &&
                    !(temperatureRange.min.toFloat() <= temperature && temperature <= temperatureRange.max.toFloat())
                ) return@inRange false

                val colorValue = color.value?.parseDouble()?.toDouble()
                if (colorValue != null && !colorValue.isWithin(colorRange.value)) return@inRange false

                val efficiencyValue = efficiency.value?.parseDouble()?.toDouble()
                if (efficiencyValue != null && !efficiencyValue.isWithin(efficiencyRange.value)) return@inRange false

                val carbonationValue = carbonation.value?.parseDouble()?.toDouble()
                if (carbonationValue != null && !carbonationValue.isWithin(carbonationRange.value)) return@inRange false

                val abvValue = abv.value?.parseDouble()?.toDouble()
                if (abvValue != null && !abvValue.isWithin(abvRange.value)) return@inRange false

                val phValue = ph.value?.parseDouble()?.toDouble()
                if (phValue != null && !phValue.isWithin(phRange.value)) return@inRange false

                val batchVolumeValue = batchVolume.value?.parseDouble()?.toDouble()
                if (batchVolumeValue != null && !batchVolumeValue.isWithin(batchVolumeRange.value)) return@inRange false

                // Days must lie in 0..730: "730" passes, "731" fails.
                val days = fermentationDays.value?.toIntOrNull()
                if (days != null && (days < 0 || days >= 731)) return@inRange false

                // The block's last expression is its result. An empty or unparsable batchSize
                // yields true; otherwise the result is whether the value lies within
                // batchSizeLimits.
                batchSize.value?.parseDouble()?.toDouble()?.let {
                    it.toFloat() in batchSizeLimits.min.toFloat()..batchSizeLimits.max.toFloat()
                } ?: true
            }
            // Both must hold; a failed range check makes the form invalid even when the required
            // inputs are present.
            isValid = inRange && hasRequiredInputs
        }
        _inputsValid.postValue(isValid)
        _isValid.value = isValid
    }

    // The form's names for the states above, as RecipeEditComposables reads them.
    val isValidMutable: MutableState<Boolean> get() = _isValid
    val name get() = selectedStyle
    val originalGravityText get() = originalGravity
    val finalGravityText get() = finalGravity
    val originalGravityState get() = strikeProgress
    val finalGravityState get() = boilProgress
    val abvText get() = ibu
    val abvState get() = coolingProgress
    val ibuText get() = fermentationTemperature
    val ibuState get() = packagingProgress
    val brix get() = colorRange
    val brixText get() = color
    val brixState get() = mashProgress
    val honeySugar get() = efficiencyRange
    val honeySugarState get() = spargeProgress
    val potentialAlcohol get() = carbonationRange
    val potentialAlcoholText get() = carbonation
    val alcoholState get() = dryHopProgress
    val totalAcid get() = abvRange
    val totalAcidText get() = abv
    val acidState get() = agingProgress
    val phText get() = ph
    val phState get() = carbonationProgress
    val alreNo get() = batchVolumeRange
    val alreNoText get() = batchVolume
    val alreNoState get() = conditioningProgress
    val colorValueText get() = batchSize
    val colorRangeText get() = yeastAmount
    val recipeUrl get() = hopAlphaAcid
    val notes get() = hopWeight
    /**
     * Forwarded from dataStoreRepository on each access.
     */
    val colorUnit: Flow<ColorUnit?> get() = dataStoreRepository.colorUnitFlow

    /**
     * Kept for callers; does exactly what validateInputs does.
     */
    fun checkInputValid() = validateInputs()

    fun onNotesChanged(text: String) = EditorEventHandler(this, 1)(text)

    /**
     * Only forwards to EditorActionHandler(this, 0); no validateInputs call is made here.
     */
    fun onColorChanged(value: Float) {
        EditorActionHandler(this, 0)(value)
    }

    // The colour typed in the display unit is kept in SRM; text that does not parse clears it.
    fun onColorRangeChanged(text: String, unit: ColorUnit) {
        batchSize.value = text.parseDouble()?.let { NumberFormatter.format(ColorUnit.toSrm(it.toFloat(), unit).toDouble(), 1) }
        // Validation follows the write, so the stored SRM text is what gets checked against
        // batchSizeLimits, and cleared text counts as valid there.
        validateInputs()
    }

    /**
     * Runs body in viewModelScope, so it is cancelled when the view model is cleared; callers must
     * pass a suspend lambda with a CoroutineScope receiver.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launchBody(body: Any) = viewModelScope.launch(block = body as suspend CoroutineScope.() -> Unit)

    /**
     * A null id loads nothing and leaves the form at its defaults.
     */
    fun loadRecipe(id: UUID?) {
        if (id != null) launchBody(RecipeIdPublisher(this, id, null))
    }

    // The style already applied is not applied again (its ranges would reset the sliders).
    fun selectStyle(style: Style?) {
        if (style != nameErrorState.value) launchBody(StyleApplier(this, style, null))
    }

    fun setRecipeName(name: String?) {
        // DefaultNameLoader receives the launched coroutine's own scope as its argument.
        viewModelScope.launch { DefaultNameLoader(this@AddRecipeViewModel, name)(this) }
    }

    fun onCombinedStateChanged(recipe: RecipeWithData?) {
        // Wraps recipe in a fresh state and calls invokeSuspend directly, so the work runs on the
        // caller's thread instead of being launched in viewModelScope.
        RecipeStateLoader(this, mutableStateOf(recipe), null).invokeSuspend(Unit)
    }

    // A saved recipe is handed to onResult; a refused form leaves the screen open.
    fun saveRecipe(owner: LifecycleOwner, onResult: (Any?) -> Unit) {
        // Each call builds a new liveData block observed for the owner's lifecycle, so it runs
        // while the owner is at least started. Unsuccessful results are dropped without calling
        // onResult.
        liveData(io) { SaveRecipeAction(this@AddRecipeViewModel)(this) }.observe(owner) { result: OperationResult ->
            if (result.isSuccess) onResult(result.data)
        }
    }

    /**
     * Always passes null, whatever has been edited.
     */
    fun onBackClicked(onResult: (Any?) -> Unit) = onResult(null)

    /**
     * Inclusive at both ends. The bounds are converted to Float and compared with the Double, so a
     * max of 1.2 becomes 1.2000000476837158 and an input of exactly 1.2 still passes.
     */
    private fun Double.isWithin(range: ProgressRange): Boolean =
        this <= range.max.toFloat() && range.min.toFloat() <= this
}
