/*
 * Packs a target object and an integer kind into a no-argument function, so one class can stand in
 * for many small callbacks. invoke picks a branch by kind, casts target to the type that branch
 * expects and runs it: dismissing fragments, starting jobs from view models, launching the main
 * activity, or building a NavController for a NavHostFragment. Branches that only have side
 * effects return Unit, and the others return the value they read or build.
 */
package app.graph

import android.content.Intent
import androidx.lifecycle.B0_2
import androidx.lifecycle.F0_2
import androidx.lifecycle.u0_2
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.R
import app.data.DataLoadJob
import app.data.DataViewModel
import app.devices.add.GlobalPreferences
import app.devices.add.IngestionViewModel
import app.events.SubscriberRegistry
import app.items.ItemDetailFragment
import app.logs.LogViewModel
import app.logs.LogsSyncJob
import app.ui.lambdas.requestShowMoreUnits
import coil3.r_2
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.ScanBarcodeFragment
import com.jalrezo.masterapp.SplashActivity
import com.jalrezo.masterapp.account.AccountDialogFragment
import com.jalrezo.masterapp.ads.Dma35AdFragment
import com.jalrezo.masterapp.debug.DebugDialogFragment
import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment
import com.jalrezo.masterapp.extensions.ItemWrapper
import com.jalrezo.masterapp.graph.MeisterGraphFragment
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.masterapp.onboarding.OnboardingAppCardFragment
import com.jalrezo.masterapp.projects.abvrecordings.detail.ABVRecordingFragment
import com.jalrezo.masterapp.projects.alcoholcorrection.ProjectAlcoholCorrectionFragment
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsFragment
import com.jalrezo.masterapp.projects.wort_correction.PelbeRaCorrectionFragment
import com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingUnitModel
import com.jalrezo.masterapp.styles.StylesRootFragment
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterFragment
import okhttp3.Call

/**
 * target must be an instance of the type that the chosen kind casts it to; a mismatch throws
 * ClassCastException when invoke runs, not when the action is built.
 */
class MeisterGraphAction(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> { val q = (target as MeisterGraphFragment).loadingState; q.i(null, false); Unit }
            1 -> (target as r_2).diskCache
            // Here target is itself a MeisterGraphAction, which is invoked first, and its result
            // must be a Call.Factory; kind 9, which returns the MasterApp's OkHttpClient, yields
            // such a value.
            2 -> F3.b_2((target as MeisterGraphAction).invoke() as Call.Factory)
            // Subscriber registration runs before the DataLoadJob is created and passed on, and it
            // runs on every invocation; kind 17 launches LogsSyncJob the same way but without
            // registration.
            3 -> { SubscriberRegistry.registerSubscriber(); val viewModel = target as DataViewModel; md.F_2.B(u0_2.i(viewModel), null, null, DataLoadJob(viewModel, null), 3); Unit }
            // When unitAdapter is null, the selection is skipped and the action still returns
            // Unit.
            4 -> { val adapter = (target as MeasurementUnitDialogFragment).unitAdapter; adapter?.selectById("secondaryUnitTemperature"); Unit }
            5 -> (target as OnboardingAppCardFragment).dismiss()
            6 -> requestShowMoreUnits(target as ReadingUnitModel)
            7 -> { y.c_2.m(target as StylesRootFragment).g(); Unit }
            8 -> {
                val entry = (target as M2.o_2).Y
                // The two guards run in order, so an entry never added to the back stack is
                // rejected before its lifecycle state is checked; either failure throws
                // IllegalStateException before the factory is read.
                if (!entry.i) {
                    throw java.lang.IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entry.j.d == androidx.lifecycle.G_2.DESTROYED) {
                    throw java.lang.IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val factory = entry.m.value as B0_2
                val provider = W8.c_2.g(entry.a, factory, 4)
                (provider.a(Q2.b_2::class) as Q2.b_2).a
            }
            9 -> (target as MasterApp).okHttpClient
            10 -> (target as ScanBarcodeFragment).dismiss()
            // MainActivity is started before the splash activity finishes, so the splash screen
            // leaves the back stack and Back does not return to it; the Unit result comes from
            // finish.
            11 -> { val activity = target as SplashActivity; activity.startActivity(Intent(activity, MainActivity::class.java)); activity.finish() }
            12 -> { y.c_2.m(target as ABVRecordingFragment).g(); Unit }
            13 -> (target as AccountDialogFragment).dismiss()
            14 -> (target as DebugDialogFragment).dismiss()
            15 -> {
                val nhf = target as NavHostFragment
                val hostContext = nhf.context ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                // The steps run in a fixed order: the controller is handed the fragment and its
                // ViewModelStore, two navigators built on the child FragmentManager are added,
                // saved state is restored and save providers are registered, and a graph is set
                // last.
                val navController = M2.H_2(hostContext)
                navController.m(nhf)
                val viewModelStore = nhf.viewModelStore
                navController.n(viewModelStore)
                val impl = navController.b
                val navigators = impl.s
                val context = nhf.requireContext()
                val fm = nhf.childFragmentManager
                val childNavigator = P2.d_2(context, fm)
                navigators.a(childNavigator)
                val containerContext = nhf.requireContext()
                val containerFm = nhf.childFragmentManager
                val viewId = nhf.id
                // Fall back to the default container id when the fragment has no usable id
                val containerId = if (viewId == 0 || viewId == -1) R.id.nav_host_fragment_container else viewId
                val containerNavigator = P2.i_2(containerContext, containerFm, containerId)
                impl.s.a(containerNavigator)
                // Restored state is consumed before the provider for the same key is registered,
                // so a recreated fragment reapplies its controller state; on first creation the
                // lookup returns null and nothing is restored.
                val savedNavState = nhf.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedNavState != null) navController.k(savedNavState)
                nhf.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", F2.a_2(navController, 1))
                val savedGraphId = nhf.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A restored graph id overwrites nhf.c, so after recreation the saved id takes
                // priority over the fragment arguments read below.
                if (savedGraphId != null) nhf.c = savedGraphId.getInt("android-support-nav:fragment:graphId")
                nhf.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", F2.a_2(nhf, 2))
                val graphId = nhf.c
                // Example: if c was restored as 5, graph 5 is resolved through b and passed to
                // impl.u with null args; if c is 0 and the argument graphId is 7, graph 7 is
                // passed with startDestinationArgs; if both are 0, no graph is set.
                if (graphId != 0) {
                    impl.u((navController.h.value as androidx.navigation.b_2).b(graphId), null)
                } else {
                    val id = nhf.arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val args = nhf.arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (id != 0) impl.u((navController.h.value as androidx.navigation.b_2).b(id), args)
                }
                navController
            }
            16 -> M2.y_2(target as String, null, null)
            17 -> { val viewModel = target as LogViewModel; md.F_2.B(u0_2.i(viewModel), null, null, LogsSyncJob(viewModel, null), 3); Unit }
            18 -> { y.c_2.m(target as ProjectAlcoholCorrectionFragment).g(); Unit }
            19 -> (target as ArchivedProjectsFragment).dismiss()
            20 -> { (target as F0.A_2).clear(); Unit }
            21 -> (target as N7.f_2).C(":memory:")
            22 -> (target as Dma35AdFragment).dismiss()
            23 -> ItemWrapper((target as ItemDetailFragment).args.value.item)
            24 -> (target as AddDeviceFragment).dismiss()
            25 -> { (target as IngestionViewModel).sendEvent(GlobalPreferences); Unit }
            26 -> { y.c_2.m(target as PelbeRaCorrectionFragment).g(); Unit }
            27 -> { (target as androidx.lifecycle.j_2).c = null; Unit }
            28 -> u0_2.h(target as F0_2)
            else -> androidx.room.I_2.c(target as Runnable)
        }
    }
}
