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
import app.di.EmptyViewModel
import app.di.MainActivityAction
import app.state2.BaseViewModel

/**
 * The app shell: toolbar, the navigation host with the main graph, and the bottom navigation
 * (Measure, Projects, Recipes, Tools, Settings).
 */
class MainActivity : BaseActivity() {

    // StartupViewModel (the main view model: sign-in restore, feed, subscription) joins when the
    // data layer is in the build; until then the binding gets a view model with no state.
    private val shellViewModel: EmptyViewModel by viewModels()

    lateinit var navController: NavController

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getViewModel(): BaseViewModel = shellViewModel

    val mainBinding: MainActivityBinding get() = binding as MainActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setSupportActionBar(mainBinding.includedLayout.toolbar)
        val navHostFragment = MainActivityAction(this, 0).invoke() as NavHostFragment
        navController = navHostFragment.navController
        val listener = BottomNavListener(this)
        mainBinding.bottomNav.setOnItemSelectedListener(listener)
        ViewCompat.setOnApplyWindowInsetsListener(mainBinding.coordinatorLayout, listener)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            destination.label?.let { setToolbarTitle(it.toString()) }
            // The tab whose graph holds the destination is shown as selected.
            val menu = mainBinding.bottomNav.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (generateSequence(destination) { it.parent }.any { it.id == item.itemId }) item.isChecked = true
            }
        }
        setStatusNavigationBarColor(R.color.backgroundScreen, R.color.backgroundScreen)
    }

    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
        mainBinding.includedLayout.toolbar.title = title
    }

    fun setScreenTitle(title: String) = setToolbarTitle(title)

    fun setTitle(title: String) = setToolbarTitle(title)

    fun updateTitle(title: String) = setToolbarTitle(title)

    /** Colours the status bar area (app bar) and the navigation bar area (bottom navigation). */
    fun setStatusNavigationBarColor(@ColorRes statusBarColor: Int, @ColorRes navigationBarColor: Int) {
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
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()

    companion object {
        const val REQUEST_CODE = 1
    }
}
