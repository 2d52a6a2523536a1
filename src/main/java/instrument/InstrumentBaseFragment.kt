/*
 * Builds the page by hand from views: an app bar holding a toolbar, stacked above a ComposeView
 * that draws the subclass's ComposeView composable, all inside a vertical LinearLayout.
 * onCreateView creates both views and stores them in binding. onViewCreated, which always runs
 * after it, then calls setupToolbar, so a subclass's toolbar setup can rely on binding being set.
 * View models are created through a Hilt factory that wraps the default one.
 */
package instrument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.brewing.project.ProjectData
import app.databinding.ToolbarBinding
import app.state2.BaseViewModel
import com.google.android.material.appbar.AppBarLayout

/**
 * Base of the instrument measurements page (InstrumentMeasurementsFragment), written from
 * its one subclass: a toolbar (`binding.toolbarInclude.toolbar`, set up by [setupToolbar]) over the
 * Compose content [ComposeView]; view models come from the Hilt factory; [onBackPressed] leaves the
 * page; [onItemClick] handles a tapped recording.
 */
abstract class InstrumentBaseFragment<VM : BaseViewModel> : Fragment() {
    abstract val viewModel: VM

    /**
     * Holds the two views made in onCreateView; toolbarInclude pairs the app bar with its toolbar,
     * which is how subclasses reach the toolbar.
     */
    class Binding(val toolbarInclude: ToolbarBinding, val composeView: androidx.compose.ui.platform.ComposeView)

    /**
     * Assigned in onCreateView; like any lateinit property, reading it before then throws.
     */
    lateinit var binding: Binding

    /**
     * Mutable and nullable, so it can be replaced or cleared; the default pops this page off the
     * navigation back stack.
     */
    var onBackPressed: (() -> Unit)? = { findNavController().popBackStack() }

    open fun setupToolbar() {}

    @Composable
    abstract fun ComposeView()

    /** An instrument's measurement is no stored reading: a tap opens nothing. */
    open fun onItemClick(recording: ProjectData) {}

    /**
     * Wraps the default factory in a Hilt factory built on the hosting activity, so view models
     * obtained for this fragment get their dependencies from Hilt; requireActivity throws while
     * the fragment is detached.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val toolbar = Toolbar(context)
        val appBar = AppBarLayout(context).apply { addView(toolbar) }
        val compose = androidx.compose.ui.platform.ComposeView(context).apply { setContent { ComposeView() } }
        binding = Binding(ToolbarBinding(appBar, toolbar), compose)
        // The app bar takes its own height at the top, and the Compose content fills the width and
        // the rest of the height below it.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(appBar)
            addView(compose, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }
}
