package com.jalrezo.masterapp.settings.displayunitssettings.displayunits.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.ActionOnlyNavDirections
import app.bluetooth.collectors.ReadingUnitsScreen
import app.ui.lambdas.ReadingsUnitScreen
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.extensions.navigateIfCurrent

/**
 * The display units page: the units list (ReadingUnitsScreen on model.units.SettingsViewModel);
 * more units lead to the apps promotion.
 */
class DisplayUnitsFragment : ComposeListFragment<NoViewModel>() {

    private val noViewModel by viewModels<NoViewModel>()

    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        // The reading units (ReadingsUnitScreenRoute of the inner graph) come first on the page.
        ReadingsUnitScreen(
            hiltViewModel(),
            onPremiumUnit = { navigateIfCurrent(NavGraphActions.createPurchaseDialog(PaywallReason.none), null) },
            onMoreUnits = ::showMoreUnits,
        )
        ReadingUnitsScreen(hiltViewModel(), ::showMoreUnits)
    }

    private fun showMoreUnits() {
        navigateIfCurrent(ActionOnlyNavDirections(R.id.action_displayUnitsFragment_to_appsPromotionDialog), null)
    }

    companion object {
        const val defaultIndex = 0
    }
}
