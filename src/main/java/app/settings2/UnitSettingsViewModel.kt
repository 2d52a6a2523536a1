/*
 * Holds the alpha coefficient as formatted text and saves edits back. init and refresh read the
 * coefficient through firstBlocking, so construction waits for that call, and format it with the
 * configured digit count. saveFloatSetting passes this ViewModel to SaveFloatSettingAction.
 */
package app.settings2

import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import app.settings3.SettingsRepository
import formatting.NumberFormatter
import state.CalculationMethodState
import app.data.sync.SyncService
import flows.firstBlocking
import androidx.lifecycle.liveData

class UnitSettingsViewModel(
    val dataStoreRepository: SettingsRepository,
    val syncService: SyncService,
) : BaseViewModel() {

    val valueState: CalculationMethodState

    init {
        valueState =
            CalculationMethodState(
                dataStoreRepository.alphaCoefficientFlow.firstBlocking()
                    ?.let {
                        NumberFormatter.format(
                            it.toDouble(),
                            JalreZoApp.currentApp.appConfig.numAlphaDigits,
                        )
                    },
            )
    }

    /**
     * Re-reads and reformats the same way as init, and a null coefficient sets the state to null.
     * For example, 0.1f widens to 0.10000000149011612 before formatting.
     */
    fun refresh() {
        val value =
            dataStoreRepository.alphaCoefficientFlow.firstBlocking()
                ?.let {
                    NumberFormatter.format(
                        it.toDouble(),
                        JalreZoApp.currentApp.appConfig.numAlphaDigits,
                    )
                }
        valueState.update(value)
    }

    /** Stores the typed coefficient (then syncs); the live data answers once it is saved. */
    fun saveFloatSetting() = liveData { SaveFloatSettingAction(this@UnitSettingsViewModel)(this) }
}
