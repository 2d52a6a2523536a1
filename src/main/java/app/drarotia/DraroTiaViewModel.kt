/*
 * Backs the offer screen. It exposes two flags that each give one random Boolean per collection,
 * and it handles the buy click by logging an analytics event and then opening the current app
 * settings' dma35AdBuyNowLink externally.
 */
package app.drarotia

import android.content.Context
import app.data.dao.LogRepository
import app.util.openLinkExternal
import com.jalrezo.masterapp.enums.JalreZoApp
import settings.currentAppSettings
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
     * Each getter runs once here, so each property keeps a single cold flow for the view model's
     * lifetime.
     */
    val showLimitedOffer: Flow<Boolean> = RandomBooleanSampler
    val showFirstTitle: Flow<Boolean> = RandomBooleanFlow

    /** Buy now: logged, then the product page (the flavour's buy-now link) opens in the browser. */
    fun onLimitedOfferClick(context: Context) {
        analytics.logEvent(null, "ad_dma35_get_now")
        context.openLinkExternal(JalreZoApp.currentAppSettings().dma35AdBuyNowLink, logRepository)
    }
}
