package app.ui2

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat.Type
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.databinding.DialogBinding
import app.state2.BaseViewModel
import com.jalrezo.masterapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Abstract base Dialog that hosts its own internal [NavHostFragment].
 * It manages the [DialogBinding] toolbar
 * and handles back navigation and insets for the nested content.
 */
abstract class NavigableDialogHostFragment<VM : BaseViewModel> : BaseBottomSheetFragment<DialogBinding, VM>() {

    override fun getLayoutId(): Int = R.layout.fragment_navigable_dialog_host_fragment
    override fun onViewReady() = setupNavigation()
    open val showCloseIcon = true
    abstract val topLevelDestinationIds: Int
    private val dialogBinding get() = binding as DialogBinding

    lateinit var navController: NavController

    /**
     * The start destination ID for the internal graph.
     * Must be defined in the internal graph XML.
     */
    abstract val startDestination: Int

    val backPressedCallback = NavigationIconListener(this)

    final override fun onBottomSheetAttached(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    /**
     * Pops the internal back stack first and dismisses the whole dialog only when nothing is left
     * to pop.
     */
    final override fun onBackPressed() {
        // Try to pop the internal backstack first
        if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
            // If empty, close the dialog
            dismiss()
        }
    }

    final override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)

        // Uses the full physical screen height from the system display metrics, not the window's
        // own height.
        behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
    }

    /**
     * The graph is inflated here instead of in XML so each subclass can choose its start
     * destination before the graph is set.
     */
    open fun setupNavigation() {
        // 1. Setup Internal NavHost
        val navHostFragment = dialogBinding.navHostContainer.getFragment<NavHostFragment>()
        navController = navHostFragment.navController

        // 2. Setup Internal Graph dynamically
        val inflater = navController.navInflater
        val graph = inflater.inflate(getNavigationResId())
        // Must run before setGraph, otherwise the controller starts at the graph's declared start
        // destination.
        graph.setStartDestination(startDestination)
        navController.setGraph(graph, null)

        // 3. Configure Toolbar
        val config = AppBarConfiguration.Builder(setOf(startDestination))
            .setFallbackOnNavigateUpListener(ConstantFalseFunction())
            .build()
        val toolbar = dialogBinding.actionBar.toolbar

        // Link toolbar to internal nav controller
        toolbar.setupWithNavController(navController, config)

        // 4. Handle Toolbar interactions
        val toolbar2 = dialogBinding.actionBar.toolbar
        // The close icon replaces the icon set by setupWithNavController and closes the dialog
        // outright instead of navigating up.
        if (showCloseIcon) {
            toolbar2.setNavigationIcon(R.drawable.ic_baseline_close)
            toolbar2.setNavigationOnClickListener { dismiss() }
        }

        // 5. Listen for destination changes of the internal controller
        navController.addOnDestinationChangedListener(backPressedCallback)
    }

    /**
     * Removes the listener before the view is torn down, while navController is still set.
     */
    final override fun onDestroyView() {
        navController.removeOnDestinationChangedListener(backPressedCallback)
        super.onDestroyView()
    }

    fun clearMenu() {
        val toolbar2 = dialogBinding.actionBar.toolbar
        toolbar2.menu.clear()
    }

    /**
     * Provide the ID of the navigation graph resource (placed in res/navigation)
     * e.g. R.navigation.internal_graph
     */
    abstract fun getNavigationResId(): Int
}
