/*
 * Hosts the main navigation graph and keeps the toolbar title, the checked bottom tab and the bar
 * colours in step with the current destination. onCreate wires the toolbar, nav host, bottom
 * navigation and insets. It then subscribes to the main view model's start-up events and, on a
 * fresh first run, opens the welcome screen. Screen popups live in viewSessions keyed by view
 * name. showSession puts them on screen, and the dismiss methods take them off both the screen and
 * the map.
 */
package com.jalrezo.masterapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.MainActivityBinding
import app.di.BaseActivity
import app.di.BottomNavListener
import app.di.AuthEventHandler
import app.di.MainActivityAction
import app.di.StartupViewModel
import app.di.deleteOldLogs
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.state2.BaseViewModel
import app.ui2.BaseFragment
import app.ui2.CurrentFragmentProvider
import android.view.View
import android.view.ViewGroup
import viewsession.ViewSession

/**
 * The app shell: toolbar, the navigation host with the main graph, and the bottom navigation
 * (Measure, Projects, Recipes, Tools, Settings).
 */
class MainActivity : BaseActivity() {

    /** The main view model (StartupViewModel): sign-in restore, forced feed, subscription. */
    val mainViewModel: StartupViewModel by viewModels()

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /** The settings, injected once a context is available (ActivityContextListener 0). */
    lateinit var settingsRepository: app.settings3.SettingsRepository

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getViewModel(): BaseViewModel = mainViewModel

    val mainBinding: MainActivityBinding get() = binding as MainActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window draws behind the system bars, so the insets listener set below has to pad the
        // content.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setSupportActionBar(mainBinding.includedLayout.toolbar)
        // The cast fails with a ClassCastException if the returned fragment is not a
        // NavHostFragment.
        val navHostFragment = MainActivityAction(this, 0).invoke() as NavHostFragment
        navController = navHostFragment.navController
        val listener = BottomNavListener(this)
        mainBinding.bottomNav.setOnItemSelectedListener(listener)
        ViewCompat.setOnApplyWindowInsetsListener(mainBinding.coordinatorLayout, listener)
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            // The label, with its {argument} placeholders filled (the web page's title).
            destination.fillInLabel(this, arguments)?.let { setToolbarTitle(it) }
            // The tab whose graph holds the destination is shown as selected.
            val menu = mainBinding.bottomNav.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                // The sequence walks the destination and its graphs up to the root, where parent
                // is null. For a destination d in graph G in root R it yields d, G, R, so the menu
                // item whose id is G is checked.
                if (generateSequence(destination) { it.parent }.any { it.id == item.itemId }) item.isChecked = true
            }
        }
        setStatusNavigationBarColor(R.color.backgroundScreen, R.color.backgroundScreen)
        // The start duties of the main view model: forced feed, silent logout, different user,
        // too many devices; and the old log entries go.
        mainViewModel.streamState.observe(this) { AuthEventHandler(this, 0)(it) }
        mainViewModel.silentLogout.observe(this) { AuthEventHandler(this, 1)(it) }
        mainViewModel.status.observe(this) { AuthEventHandler(this, 2)(it) }
        mainViewModel.error.observe(this) { AuthEventHandler(this, 3)(it) }
        lifecycleScope.launch { mainViewModel.deleteOldLogs() }
        // The first run: the welcome opens while firstAppStart holds; read before the first
        // screen shows, so a first start does not show the Measure tab first.
        if (savedInstanceState == null && runBlocking { settingsRepository.firstAppStartFlow.first() }) {
            navController.navigate(R.id.welcomeFragment)
        }
    }

    // Popups: the messages of each screen, by the screen's view name.
    val viewSessions = HashMap<String, MutableList<ViewSession>>()
    val popupsByView: Map<String, List<ViewSession>> get() = viewSessions

    /** The screen shown in the navigation host, if it is a BaseFragment. */
    fun currentScreen(): BaseFragment<*, *>? =
        supportFragmentManager.findFragmentById(R.id.navHostContainer)?.childFragmentManager?.primaryNavigationFragment as? BaseFragment<*, *>

    /** The view name popups go under: a page host's (the measure root's) current page, else the screen itself. */
    val currentViewName: String get() = ((currentScreen() as? CurrentFragmentProvider)?.getCurrentFragment() ?: currentScreen())?.viewName ?: ""

    fun showSession(session: ViewSession) {
        val container = findViewById<ViewGroup>(
            if (session.isSticky) R.id.activity_main_sticky_toast_container else R.id.activity_main_non_sticky_toast_container
        )
        session.root.visibility = View.VISIBLE
        // A root that already has a parent is not added again, since addView would throw for it.
        // With no container found, nothing is added and no removal is scheduled.
        if (session.root.parent == null) container?.addView(session.root)
        // A non-sticky popup leaves by itself after a few seconds, from the screen and from viewSessions.
        if (!session.isSticky) container?.postDelayed({ container.removeView(session.root); viewSessions[session.viewName]?.remove(session) }, 4_000)
    }

    fun showPopups(viewName: String) {
        (viewSessions[viewName].orEmpty() + viewSessions[""].orEmpty()).forEach { showSession(it) }
    }

    /** Removes the popups of the view (null: the current screen) with the given text, or all when text is null. */
    fun dismissPopups(viewName: String?, text: String?) {
        val key = viewName ?: currentViewName
        // If the key has no list, nothing happens. filter makes a copy, so the views can be
        // removed and removeAll can run without changing the list being walked.
        val sessions = viewSessions[key]?.filter { text == null || it.tag == text } ?: return
        sessions.forEach { (it.root.parent as? ViewGroup)?.removeView(it.root) }
        viewSessions[key]?.removeAll(sessions)
    }

    /** Removes the view's popups except those whose text is in [keep]. */
    fun dismissPopupsExcept(viewName: String, keep: List<String>) {
        // filter builds a new list first, so the removals inside dismissPopups do not disturb this
        // loop. With tags [a, b, b] and keep [a], the first call removes both b sessions and the
        // second finds none.
        viewSessions[viewName]?.filter { it.tag !in keep }?.forEach { dismissPopups(viewName, it.tag) }
    }

    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
        // The title is set on both the action bar and the toolbar view directly.
        mainBinding.includedLayout.toolbar.title = title
    }

    fun setScreenTitle(title: String) = setToolbarTitle(title)

    fun setTitle(title: String) = setToolbarTitle(title)

    fun updateTitle(title: String) = setToolbarTitle(title)

    /** Colours the status bar area (app bar) and the navigation bar area (bottom navigation). */
    fun setStatusNavigationBarColor(@ColorRes statusBarColor: Int, @ColorRes navigationBarColor: Int) {
        // With the window drawn behind the system bars, these views are what shows in the status
        // and navigation bar areas.
        mainBinding.includedLayout.appBar.setBackgroundColor(ContextCompat.getColor(this, statusBarColor))
        mainBinding.includedLayout.toolbar.setBackgroundColor(ContextCompat.getColor(this, statusBarColor))
        mainBinding.bottomNav.setBackgroundColor(ContextCompat.getColor(this, navigationBarColor))
    }

    /** Colours the top bar and the screen background. */
    fun setScreenColors(@ColorRes topBarColor: Int, @ColorRes backgroundColor: Int) {
        setStatusNavigationBarColor(topBarColor, backgroundColor)
        mainBinding.coordinatorLayout.setBackgroundColor(ContextCompat.getColor(this, backgroundColor))
    }

    fun openWebPage(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // When no app can open the URL, nothing happens instead of an ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    }

    /**
     * Falls back to the default behaviour when the navigation controller has nothing to go up to.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()

    companion object {
        const val REQUEST_CODE = 1
    }
}
