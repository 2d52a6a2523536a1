package app.fermentation.temperature

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.a0_2
import com.jalrezo.methods_library.fermentation.FermentationEnum
import settings.SET_FLOAT
import ui.NumberFormatter

suspend fun TemperatureViewModel.clampAndSaveTemperatureCoroutine(
    target: Double,
    onEvent: a0_2<Unit>
) {

    // Text that does not parse as a number falls back to the standard constant, which then goes
    // through the same range checks.
    val temp = temperatureText.value.toFloatOrNull() ?: FermentationEnum.wineStandardConstant

    // Out-of-range input is reset to the nearest bound and nothing is saved
    if (temp < 125f) {
        temperatureText.value = NumberFormatter.format(125f)
        return
    }

    if (temp > 136f) {
        temperatureText.value = NumberFormatter.format(136f)
        return
    }

    // An in-range value is rewritten in formatted form so the field shows a consistent format.
    temperatureText.value = NumberFormatter.format(temp)

    dataStoreRepository.dataStore.edit { pref ->
        pref[SET_FLOAT] = target.toFloat()
    }
    // Sync and the event run only after the store edit has completed.
    syncService.sync()
    onEvent.a(Unit)
}
