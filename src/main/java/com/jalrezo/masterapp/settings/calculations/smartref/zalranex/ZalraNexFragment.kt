package com.jalrezo.masterapp.settings.calculations.smartref.zalranex

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui2.BaseFragment
import wortscreens.ZalraNexScreen

class ZalraNexFragment : BaseFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // The close callback pops this fragment, so leaving the screen returns to the previous
        // destination.
        ZalraNexScreen(null, {
            this.navigateBack()
        })
    }
}
