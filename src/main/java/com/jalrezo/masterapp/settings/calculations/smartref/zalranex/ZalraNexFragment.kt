/*
 * Shows ZalraNexScreen inside a ComposeListFragment and leaves this fragment through navigateBack
 * when the screen reports a successful save.
 */
package com.jalrezo.masterapp.settings.calculations.smartref.zalranex

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui2.ComposeListFragment
import zalranex.ZalraNexScreen
import com.jalrezo.masterapp.extensions.navigateBack

class ZalraNexFragment : ComposeListFragment<NoViewModel>() {
    private val noViewModel by viewModels<NoViewModel>()

    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        // The lambda captures this fragment, so navigateBack acts on the fragment hosting the
        // screen.
        ZalraNexScreen(onSaveSuccess = {
            this.navigateBack()
        })
    }
}
