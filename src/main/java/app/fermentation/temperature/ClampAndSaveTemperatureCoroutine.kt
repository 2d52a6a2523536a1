package app.fermentation.temperature

import com.jalrezo.methods_library.fermentation.FermentationEnum
import formatting.NumberFormatter

/**
 * The Wine standard's custom parameter: a typed value below 125 or above 136 is replaced by that
 * bound in the field and not saved (the user saves the bound again); a value in range is stored,
 * synced, and [onEvent] runs.
 */
suspend fun TemperatureViewModel.clampAndSaveTemperatureCoroutine(
    target: Double,
    onEvent: () -> Unit
) {
    val temp = temperatureText.value.replace(",", ".").toFloatOrNull() ?: FermentationEnum.wineStandardConstant

    if (temp < FermentationEnum.wineStandardCustomParameterMin) {
        temperatureText.value = NumberFormatter.format(FermentationEnum.wineStandardCustomParameterMin.toDouble(), 2)
        return
    }

    if (temp > FermentationEnum.wineStandardCustomParameterMax) {
        temperatureText.value = NumberFormatter.format(FermentationEnum.wineStandardCustomParameterMax.toDouble(), 2)
        return
    }

    temperatureText.value = NumberFormatter.format(temp.toDouble(), 2)

    dataStoreRepository.setWineStandardConstant(target.toFloat())
    syncService.sync()
    onEvent()
}
