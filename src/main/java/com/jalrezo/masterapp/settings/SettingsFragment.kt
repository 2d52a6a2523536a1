package com.jalrezo.masterapp.settings

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import android.content.Intent
import app.bluetooth.ui.MoreItem
import app.marketing.LegalUrls
import app.marketing.UrlConstants
import app.settings.ContactSupportAction
import app.settings.WebFragmentAction
import app.util.openLinkExternal
import app.settings.AuthStateHolder
import app.settings.HiltSettingsFragment
import app.settings.SettingsScreen
import com.jalrezo.masterapp.ActionGlobalFirebaseLogin
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.iap.PaywallReason

/**
 * Settings tab: the settings list in Compose; every row leads to its screen. It needs no state of
 * its own, so it binds the empty NoViewModel.
 */
class SettingsFragment : HiltSettingsFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()

    override fun show() {
        // The base show() runs first, and then the title is set; with no attached MainActivity the
        // title is left unchanged.
        super.show()
        mainActivity()?.setScreenTitle(getString(R.string.settings_title))
    }

    @Composable
    override fun ComposeView() {
        SettingsScreen(
            contentWindowInsets = WindowInsets(0),
            onDebugMenuClicked = ::onMeasurementTitleClicked,
            onMeasurementModeClicked = ::onMeasurementModeClicked,
            onDisplayUnitsClicked = ::onDisplayUnitClicked,
            onCalculationsClicked = ::onCalculationsClicked,
            onManageDevicesClicked = ::onManageMyDevicesClicked,
            onAddDeviceClicked = ::onAddNewDevices,
            onAccountDialogClicked = { onAccountItemClicked(it as AuthStateHolder?) },
            onPremiumDialogClicked = ::onUpgradeAppClicked,
            // The more rows (contact support, FAQs, terms, share, about) are handled by their title.
            onMoreItemClicked = ::onMoreItemClicked,
        )
    }

    /** The hidden gesture on the measurement header opens the debug menu. */
    fun onMeasurementTitleClicked() = navigate(R.id.action_global_debugDialog)

    fun onMeasurementModeClicked() = navigate(R.id.action_settingsFragment_to_measurementModeFragment)

    fun onDisplayUnitClicked() = navigate(R.id.action_settingsFragment_to_displayUnitsFragment)

    fun onCalculationsClicked() = navigate(R.id.action_settingsFragment_to_calculationsFragment)

    fun onManageMyDevicesClicked() = navigate(R.id.action_settingsFragment_to_manageDevicesFragment)

    fun onAddNewDevices() = navigate(R.id.action_settingsFragment_to_addDeviceFragment)

    /** Signed in: the account sheet; otherwise sign-in. */
    fun onAccountItemClicked(user: AuthStateHolder?) {
        // Login navigation gets true when an auth state is present and false for null.
        navigateIfCurrent(ActionGlobalFirebaseLogin(user != null, false), null)
    }

    /** The purchase dialog (paywall); premium-only settings stay behind it. */
    fun onUpgradeAppClicked() {
        navigateIfCurrent(NavGraphActions.createPurchaseDialog(PaywallReason.none), null)
    }

    /** A "more" row: contact support, FAQs (browser), terms and privacy (web view), share the app, about. */
    fun onMoreItemClicked(item: MoreItem) {
        when (item.titleResId) {
            R.string.contact_support -> navigateIfCurrent(ContactSupportAction(), null)
            R.string.settings_faqs -> context?.openLinkExternal(UrlConstants.HELP_DESK_EN, null)
            R.string.terms_and_privacy ->
                navigateIfCurrent(WebFragmentAction(LegalUrls.url, getString(R.string.settings_terms_and_privacy)), null)
            R.string.settings_share_app -> {
                val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, getString(R.string.settings_share_app_message)).setType("text/plain")
                startActivity(Intent.createChooser(intent, getString(R.string.settings_share_app)))
            }
            R.string.settings_share_about -> navigate(R.id.action_settingsFragment_to_aboutFragment)
        }
    }

    private fun navigate(actionId: Int) = navigateIfCurrent(ActionOnlyNavDirections(actionId), null)

    override fun getViewModel() = noViewModel
}
