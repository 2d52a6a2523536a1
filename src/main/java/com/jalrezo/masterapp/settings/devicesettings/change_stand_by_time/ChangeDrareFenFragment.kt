/*
 * Hosts ChangeDrareFenScreen for the device named by the deviceAddress navigation argument, with
 * zero window insets. The base class gets a fragment-scoped NoViewModel through getViewModel().
 */
package com.jalrezo.masterapp.settings.devicesettings.change_stand_by_time

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.drarefen.ChangeDrareFenFragmentArgs
import app.drarefen.ChangeDrareFenScreen
import app.drarefen.HiltChangeDrareFenBase

class ChangeDrareFenFragment : HiltChangeDrareFenBase<NoViewModel>() {

    /**
     * Parsed lazily from the fragment's arguments. Reading it when the arguments are missing
     * throws.
     */
    private val stateDelegate: ChangeDrareFenFragmentArgs by navArgs()
    @get:JvmName("noViewModel")
    val viewModel: NoViewModel by viewModels()
    override fun getViewModel(): NoViewModel = viewModel

    @Composable
    override fun ComposeView() {
        ChangeDrareFenScreen(null, WindowInsets(0), stateDelegate.deviceAddress)
    }
}
