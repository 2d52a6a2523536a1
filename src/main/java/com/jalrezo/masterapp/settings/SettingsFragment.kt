package com.jalrezo.masterapp.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.firebase.auth.FirebaseUser
import app.loading.ActionDispatcher
import app.loading.BatchDetailActionHandler
import app.onboarding.DispatchFunction
import app.settings.HiltSettingsFragment
import app.settings.SettingsActionRef
import settings.SettingsScreen

/**
 * Settings screen built in Compose; it needs no state of its own, so it binds the empty
 * NoViewModel.
 */
class SettingsFragment : HiltSettingsFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()

    override fun show() {
        // The base show() runs first, and then the title is set; with no attached MainActivity the
        // title is left unchanged.
        super.show()
        mainActivity()?.setScreenTitle(getString(R.string.settings_title))
    }

    override fun ComposeView(composer: Composer, changed: Int) {
        // The cast assumes the runtime always passes a ComposerImpl; any other Composer type would
        // throw here.
        val composerImpl = composer as ComposerImpl
        composerImpl.T(-1047916362)

        val modifier = c0.e_2.c(0, 0.0f, 14)

        // Each callback is remembered and only recreated when this fragment instance changes
        composerImpl.T(-745827232)
        val titleChanged = composerImpl.i(this)
        var rememberedTitle = composerImpl.H()
        // The Empty check covers the first composition, when nothing has been stored yet.
        if (titleChanged || rememberedTitle === Composer.Empty) {
            rememberedTitle = BatchDetailActionHandler(0, this, SettingsFragment::class.java, "onMeasurementTitleClicked", "onMeasurementTitleClicked()V", 0, 24)
            composerImpl.e0(rememberedTitle)
        }
        // Every start group must be closed by a matching p(false); if one is dropped, the group
        // nesting for the rest of the composition goes out of step.
        composerImpl.p(false)
        val onMeasurementTitleClicked = rememberedTitle as () -> Unit

        composerImpl.T(-745825057)
        val modeChanged = composerImpl.i(this)
        var rememberedMode = composerImpl.H()
        if (modeChanged || rememberedMode === Composer.Empty) {
            rememberedMode = BatchDetailActionHandler(0, this, SettingsFragment::class.java, "onMeasurementModeClicked", "onMeasurementModeClicked()V", 0, 25)
            composerImpl.e0(rememberedMode)
        }
        composerImpl.p(false)
        val onMeasurementModeClicked = rememberedMode as () -> Unit

        composerImpl.T(-745823013)
        val unitChanged = composerImpl.i(this)
        var rememberedUnit = composerImpl.H()
        if (unitChanged || rememberedUnit === Composer.Empty) {
            rememberedUnit = BatchDetailActionHandler(0, this, SettingsFragment::class.java, "onDisplayUnitClicked", "onDisplayUnitClicked()V", 0, 26)
            composerImpl.e0(rememberedUnit)
        }
        composerImpl.p(false)
        val onDisplayUnitClicked = rememberedUnit as () -> Unit

        composerImpl.T(-745821092)
        val calculationsChanged = composerImpl.i(this)
        var rememberedCalculations = composerImpl.H()
        if (calculationsChanged || rememberedCalculations === Composer.Empty) {
            rememberedCalculations = BatchDetailActionHandler(0, this, SettingsFragment::class.java, "onCalculationsClicked", "onCalculationsClicked()V", 0, 27)
            composerImpl.e0(rememberedCalculations)
        }
        composerImpl.p(false)
        val onCalculationsClicked = rememberedCalculations as () -> Unit

        composerImpl.T(-745819105)
        val devicesChanged = composerImpl.i(this)
        var rememberedDevices = composerImpl.H()
        if (devicesChanged || rememberedDevices === Composer.Empty) {
            rememberedDevices = BatchDetailActionHandler(0, this, SettingsFragment::class.java, "onManageMyDevicesClicked", "onManageMyDevicesClicked()V", 0, 28)
            composerImpl.e0(rememberedDevices)
        }
        composerImpl.p(false)
        val onManageMyDevicesClicked = rememberedDevices as () -> Unit

        composerImpl.T(-745817162)
        val addDevicesChanged = composerImpl.i(this)
        var rememberedAddDevices = composerImpl.H()
        if (addDevicesChanged || rememberedAddDevices === Composer.Empty) {
            rememberedAddDevices = BatchDetailActionHandler(0, this, SettingsFragment::class.java, "onAddNewDevices", "onAddNewDevices()V", 0, 29)
            composerImpl.e0(rememberedAddDevices)
        }
        composerImpl.p(false)
        val onAddNewDevices = rememberedAddDevices as () -> Unit

        composerImpl.T(-745815365)
        val accountChanged = composerImpl.i(this)
        var rememberedAccount = composerImpl.H()
        if (accountChanged || rememberedAccount === Composer.Empty) {
            // This is the only callback that takes an argument, the signed-in FirebaseUser, so it
            // is built with arity 1 and a different handler type.
            rememberedAccount = DispatchFunction(1, this, SettingsFragment::class.java, "onAccountItemClicked", "onAccountItemClicked(Lcom/google/firebase/auth/FirebaseUser;)V", 0, 15)
            composerImpl.e0(rememberedAccount)
        }
        composerImpl.p(false)
        val onAccountItemClicked = rememberedAccount as (FirebaseUser) -> Unit

        composerImpl.T(-745813414)
        val upgradeChanged = composerImpl.i(this)
        var rememberedUpgrade = composerImpl.H()
        if (upgradeChanged || rememberedUpgrade === Composer.Empty) {
            rememberedUpgrade = SettingsActionRef(0, this, SettingsFragment::class.java, "onUpgradeAppClicked", "onUpgradeAppClicked()V", 0, 0)
            composerImpl.e0(rememberedUpgrade)
        }
        composerImpl.p(false)
        val onUpgradeAppClicked = rememberedUpgrade as () -> Unit

        composerImpl.T(-745811256)
        val snackbarChanged = composerImpl.i(this)
        var rememberedSnackbar = composerImpl.H()
        if (snackbarChanged || rememberedSnackbar === Composer.Empty) {
            // The snackbar callback receives the message as Any and passes it back to this
            // fragment.
            rememberedSnackbar = ActionDispatcher(this, 16)
            composerImpl.e0(rememberedSnackbar)
        }
        composerImpl.p(false)
        val onShowSnackbar = rememberedSnackbar as (Any) -> Unit

        // The order of the arguments must match the parameter order of SettingsScreen, because
        // each one is a bare lambda with the same type as its neighbours.
        SettingsScreen(null, modifier, onMeasurementTitleClicked, onMeasurementModeClicked, onDisplayUnitClicked, onCalculationsClicked, onManageMyDevicesClicked, onAddNewDevices, onAccountItemClicked, onUpgradeAppClicked, onShowSnackbar, composerImpl, 0, 0)
        // Closes the outer group that was opened at the start of this function.
        composerImpl.p(false)
    }

    override fun getViewModel() = noViewModel
}
