/*
 * Gives the current app's available ABV calculation methods, re-read on every access, and the
 * method selected in settings, read through getOrThrow.
 */
package app.common2

import app.datastore.getOrThrow
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.JalreZoApp

val availableAbvMethods get() = JalreZoApp.currentApp.availableABVCalculationMethods

fun selectedAbvMethod(dataStoreRepository: SettingsRepository): ABVCalculationMethod =
    dataStoreRepository.selectedMethod.getOrThrow()
