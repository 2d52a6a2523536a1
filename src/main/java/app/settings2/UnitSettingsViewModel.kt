package app.settings2

import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import app.settings3.SettingsRepository
import format.NumberFormatter
import app.animation.visible.AppSettingsHolder
import state.CalculationMethodState
import app.data.sync.SyncService
import util.CollectionUtils

class UnitSettingsViewModel(
    val dataStoreRepository: SettingsRepository,
    val syncService: SyncService,
) : BaseViewModel() {

    val valueState: CalculationMethodState

    /**
     * The value is formatted with the app's number format; a missing stored value gives a null
     * state.
     */
    init {
        valueState =
            CalculationMethodState(
                (CollectionUtils.currentValue(dataStoreRepository.alphaCoefficientFlow) as Float?)
                    ?.let {
                        NumberFormatter.format(
                            it,
                            AppSettingsHolder.forApp(JalreZoApp
                                .Companion
                            ).numberFormat,
                        )
                    },
            )
    }

    /**
     * Reads the stored value again and pushes its formatted text into valueState, for example
     * after a save.
     */
    fun refresh() {
        val value =
            (CollectionUtils.currentValue(dataStoreRepository.alphaCoefficientFlow) as Float?)
                ?.let {
                    NumberFormatter.format(
                        it,
                        AppSettingsHolder.forApp(JalreZoApp.Companion).numberFormat,
                    )
                }
        valueState.update(value)
    }
}
