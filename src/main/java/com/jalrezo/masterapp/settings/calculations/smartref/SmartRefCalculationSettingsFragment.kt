/*
 * Shows SmartRefScreen inside a ComposeListFragment, passing this fragment's navigateIfCurrent so
 * that navigation requested by the screen runs through the fragment.
 */
package com.jalrezo.masterapp.settings.calculations.smartref

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import app.screen.wort.SmartRefScreen

class SmartRefCalculationSettingsFragment :
    ComposeListFragment<NoViewModel>() {
    /**
     * The viewModels delegate creates this instance lazily on first access, scoped to the
     * fragment.
     */
    private val noViewModel by viewModels<NoViewModel>()

    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        SmartRefScreen(this::navigateIfCurrent, null)
    }
}
