/*
 * Stores the chosen fermentation in the settings repository, then runs a sync.
 */
package app.fermentation.temperature

import com.jalrezo.methods_library.fermentation.FermentationEnum

suspend fun TemperatureViewModel.setFermentationCoroutine(fermentation: FermentationEnum) {
    dataStoreRepository.setFermentation(fermentation)
    syncService.sync()
}
