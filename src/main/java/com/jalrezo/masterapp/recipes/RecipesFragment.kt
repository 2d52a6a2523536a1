/*
 * Shows the recipe list as a Compose screen and adds a toolbar menu whose add item and more popup
 * drive recipe creation, the style guide and sorting. setupUI registers the menu and caches the
 * recipe count that the view model reports. onCreateClicked then uses that count to choose between
 * the login flow, the paywall and the create dialog. The more popup is inflated from a data-bound
 * layout on each tap and anchored to the toolbar view of the tapped item. Each of its rows hands
 * the popup to finalizeSortingUpdate after it acts.
 */
package com.jalrezo.masterapp.recipes

import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.compose.runtime.Composable
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.RecipesFragmentDirections
import com.jalrezo.masterapp.enums.SortOption
import com.jalrezo.masterapp.extensions.navigate
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragmentDirections
import databinding.LayoutRecipesListViewPopupwindowBinding
import flows.firstBlocking
import com.jalrezo.masterapp.enums.JalreZoApp

class RecipesFragment : HiltRecipesFragment<RecipesViewModel>() {

    @get:JvmName("getRecipesViewModel")
    val viewModel: RecipesViewModel by viewModels()

    override fun getViewModel(): RecipesViewModel = viewModel

    /**
     * Holds the last count from numberOfRecipes() and stays null until the first value arrives.
     */
    private var numberOfRecipes: Long? = null

    @Composable
    override fun ComposeView() {
        RecipesScreen(
            viewModel = viewModel,
            selectable = false,
            onRefresh = ::onCreateClicked,
            onRecipeClicked = { recipeWithData ->
                navigate(RecipeDetailFragmentDirections.actionOpenRecipeDetailFragment(recipeWithData.recipe.id))
            },
        )
    }

    override fun setupUI(view: View) {
        // The menu is tied to the view lifecycle and the RESUMED state, so its items show only
        // while the fragment is resumed, and the provider is dropped when the view is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        viewModel.numberOfRecipes().observe(viewLifecycleOwner) { value ->
            Log.d("RecipesFragment", "$this - Number of recipes: $value")
            numberOfRecipes = value
        }
    }

    override fun onCreateClicked() {
        var action: NavDirections? = null

        // Any login state other than true, null included, leads to authentication and skips the
        // checks below.
        if (viewModel.isLoggedIn.firstBlocking() != true) {
            action = RecipesFragmentDirections.actionRecipesToAuthentication(false, false)
        } else if (!viewModel.dataStoreRepository.timestampFlow.firstBlocking()) {
            // A count that has not arrived yet counts as 0, so the create dialog is shown. For
            // example, 10 stored recipes lead to the purchase dialog and 9 to the create dialog.
            val numberOfRecipes = numberOfRecipes ?: 0L

            // Without a subscription, creating more than ten recipes leads to the paywall.
            if (numberOfRecipes >= 10) {
                action = RecipesFragmentDirections.createPurchaseDialog(PaywallReason.none)
            } else {
                // This branch and the one below only set the flag, and action stays null, so
                // nothing is navigated.
                viewModel.shouldShowCreateDialog.postValue(true)
            }
        } else {
            viewModel.shouldShowCreateDialog.postValue(true)
        }
        // Only the login branch and the paywall branch set an action.
        action?.let {
            navigate(it)
        }
    }

    override fun listMoreCallback(menuItem: MenuItem, archivable: Boolean) {
        val binding: LayoutRecipesListViewPopupwindowBinding = LayoutRecipesListViewPopupwindowBinding.inflate(
            layoutInflater, null, false
        )
        binding.item = viewModel.sortingHandler
        // The styles row leads to the style guide (action_global_stylesDialog); it shows
        // where the graph holds that action.
        binding.enabledFlag = JalreZoApp.currentApp.supportsRecipes &&
            findNavController().graph.getAction(R.id.action_global_stylesDialog) != null


        val root = binding.root

        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true

        // The popup is focusable, so it takes input focus and a touch outside it dismisses it.
        val popupWindow = PopupWindow(root, width, height, focusable)

        // The anchor is the activity view whose id equals the menu item's id. When none is found,
        // the popup is never shown and none of its click listeners are set.
        val anchorView = activity?.findViewById<View?>(menuItem.itemId)

        anchorView?.let { view ->
            popupWindow.showAsDropDown(view)

            popupWindow.elevation = 10f

            binding.createRecipe.itemLayout.setOnClickListener {
                onCreateClicked()
                finalizeSortingUpdate(popupWindow)
            }

            binding.styles.itemLayout.setOnClickListener {
                onStylesClicked()
                finalizeSortingUpdate(popupWindow)
            }

            val sortOptions = binding.sortOptions

            sortOptions.alphabetically.itemLayout.setOnClickListener {
                // Each sort row selects the ascending variant of its option.
                viewModel.sortingHandler.selectSort(SortOption.alphabeticallyAsc)
                finalizeSortingUpdate(popupWindow)
            }

            sortOptions.createdAt.itemLayout.setOnClickListener {
                viewModel.sortingHandler.selectSort(SortOption.createdAtAsc)
                finalizeSortingUpdate(popupWindow)
            }

            sortOptions.updatedAt.itemLayout.setOnClickListener {
                viewModel.sortingHandler.selectSort(SortOption.updatedAtAsc)
                finalizeSortingUpdate(popupWindow)
            }

            // Consumes touches on the popup content.
            root.setOnTouchListener { _, _ ->
                true
            }
        }
    }

    /**
     * Created with the fragment, before setupUI registers it.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
            inflater.inflate(R.menu.recipes, menu)
        }

        override fun onMenuClosed(menu: Menu) {}

        // Returning true marks add and more as handled; other ids return false and are left to
        // other menu handlers.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
            R.id.add -> {
                onCreateClicked()
                true
            }
            R.id.more -> {
                listMoreCallback(menuItem, false)
                true
            }
            else -> false
        }

        override fun onPrepareMenu(menu: Menu) {}
    }

    private fun onStylesClicked() {
        // Built from the global action id alone, with no arguments.
        val direction = ActionOnlyNavDirections(R.id.action_global_stylesDialog)
        navigate(direction)
    }
}
