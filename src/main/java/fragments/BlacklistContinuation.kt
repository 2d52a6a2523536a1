/*
 * Hosts the subclass's composable as a plain fragment view, then lets setupView adjust that view.
 * While started, it sets the main activity's bottom bar to shouldShowBottomBar, and on stop it
 * shows the bar again, so leaving the page restores it.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.state2.BaseViewModel
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import kotlinx.coroutines.launch

/**
 * A full-screen Compose page of the first run (the welcome, WelcomeFragment), written from its
 * subclass: [ComposeView] is its content and [setupView] prepares its view; the main activity's
 * bottom bar shows only while [shouldShowBottomBar] allows. [onFinishClicked] ends the first run:
 * it stores it done (firstAppStart false) and opens the app chooser in this page's place.
 */
abstract class BlacklistContinuation<VM : BaseViewModel> : Fragment() {
    abstract fun getViewModel(): BaseViewModel

    open fun shouldShowBottomBar(): Boolean = true

    @Composable
    abstract fun ComposeView()

    open fun setupView(view: View) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        androidx.compose.ui.platform.ComposeView(requireContext()).apply { setContent { ComposeView() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
    }

    /**
     * Outside a MainActivity, or before its binding exists, the bar calls here and in onStop do
     * nothing.
     */
    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.mainBinding?.bottomNav?.isVisible = shouldShowBottomBar()
    }

    override fun onStop() {
        (activity as? MainActivity)?.mainBinding?.bottomNav?.isVisible = true
        super.onStop()
    }

    /**
     * The flag is written on the application's scope, so the write goes on after this fragment is
     * popped; navigation does not wait for it.
     */
    fun onFinishClicked() {
        val app = requireActivity().application as MasterApp
        app.scope.launch { app.dataStoreRepository.markFirstRunDone() }
        // Popping up to welcomeFragment inclusive removes the welcome page, so back from the
        // chooser does not return to it.
        findNavController().navigate(R.id.onboardingFragment, null, navOptions { popUpTo(R.id.welcomeFragment) { inclusive = true } })
    }
}
