/*
 * Opens the web page from its navigation arguments in the main activity once the view is set up,
 * and draws a bottom sheet host for the content passed in those same arguments; its view model
 * keeps no state.
 */
package com.jalrezo.masterapp.base.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import android.view.View
import app.ui2.ComposeListFragment
import ui.WebViewState
import sheets.BottomSheetHost
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class BaseWebViewFragment:ComposeListFragment<NoViewModel>() {
    private val webViewStateDelegate by navArgs<WebViewState>()
    @Composable
    override fun ComposeView() {
        BottomSheetHost(webViewStateDelegate.content)
    }

    private val viewModelDelegate = viewModels<NoViewModel>()
    override fun getViewModel(): NoViewModel = viewModelDelegate.value

    override fun setupUI(view: View) {
        mainActivity()?.openWebPage(webViewStateDelegate.url)
    }
}
