package com.jalrezo.masterapp.settings.about

import about.AboutScreen
import about.ComposeViewModelFragment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.fragment.app.viewModels
import androidx.room.H_2
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

/**
 * About screen; its only action is navigating back, and it has no view model state.
 */
class AboutFragment : ComposeViewModelFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()

    override fun ComposeView(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.T(1201457673)

        // The back-navigation handler is remembered per fragment instance, so recomposition does
        // not allocate a new lambda.
        composerImpl.T(161212932)
        val instanceChanged = composerImpl.i(this)
        var rememberedValue = composerImpl.H()
        if (instanceChanged || rememberedValue === Composer.Empty) {
            rememberedValue = H_2(this, 12)
            composerImpl.e0(rememberedValue)
        }
        composerImpl.p(false)
        val onNavigateBack = rememberedValue as () -> Unit

        AboutScreen(null, onNavigateBack, composerImpl, 0)
        composerImpl.p(false)
    }

    override fun getViewModel() = noViewModel
}
