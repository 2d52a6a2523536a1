/*
 * Shows LegacyConnectionSettings in a ComposeListFragment. It takes no navigation arguments, and
 * getViewModel() returns a fragment-scoped NoViewModel.
 */
package com.jalrezo.masterapp.settings.devicesettings.legacy_connection

import app.callbacks.LegacyConnectionSettings
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui2.ComposeListFragment

class LegacyConnectionFragment : ComposeListFragment<NoViewModel>() {
    /**
     * Created lazily on the first getViewModel() call.
     */
    private val noViewModel: NoViewModel by viewModels()

    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        LegacyConnectionSettings(null)
    }
}
