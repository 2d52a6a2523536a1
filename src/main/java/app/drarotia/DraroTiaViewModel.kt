package app.drarotia

import app.data.dao.LogRepository
import app.settings3.AnalyticsLogger
import app.state2.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@HiltViewModel
class DraroTiaViewModel @Inject constructor(
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger
) : BaseViewModel() {

    /**
     * Both flags are random per collection, so each time the dialog is collected the offer block
     * and title can change.
     */
    val showLimitedOffer: Flow<Boolean> = RandomBooleanSampler
    val showFirstTitle: Flow<Boolean> = RandomBooleanFlow
}
