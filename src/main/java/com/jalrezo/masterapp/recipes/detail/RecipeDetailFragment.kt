/*
 * Shows one recipe in a fragment whose screen is drawn with Compose. The view model's
 * currentRecipe supplies a RecipeWithData, and ComposeView renders it as a recipe card, an
 * optional source link with favicon, optional notes and a list of projects that use the recipe.
 * Each call to show() reloads the recipe by the id from the navigation arguments, and an observer
 * on currentRecipe keeps the toolbar title in step with it. The toolbar menu, attached in setupUI,
 * either raises the edit dialog through a flag on the view model that ComposeView reads, or opens
 * a delete confirmation that navigates back once deletion reports. Tapping a project row opens
 * that batch's detail screen.
 */
package com.jalrezo.masterapp.recipes.detail

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jalrezo.masterapp.recipes.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.loading.ActionOpenBatchDetailFragment
import app.recipe.card.RecipeCard
import app.recipe.edit.AddRecipeDialog
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.formatTimeAgo
import com.jalrezo.masterapp.extensions.navigate
import com.jalrezo.masterapp.extensions.painterForDrawableName
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.widgets.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import app.constants.ScreenHorizontalPadding
import app.ui.widgets.TitledCard
import app.ui.widgets.styledTextWithOptions as styledText
import flows.firstBlocking
import app.brewing.project.Project
import app.brewing.project.RecipeWithData
import app.constants.CardCornerRadius
import typography.TextColor as FontColorType
import typography.TextSize as FontSizeType
import typography.TextStyleDefaults
import typography.TextWeight as FontWeightType

/**
 * A fragment showing recipe details.
 */
class RecipeDetailFragment : HiltRecipeDetailFragment<RecipeDetailViewModel>() {

    /**
     * The JVM getter of this property would also be named getViewModel and clash with the override
     * below, so it is given a different name.
     */
    @get:JvmName("getRecipeDetailViewModel")
    val viewModel by viewModels<RecipeDetailViewModel>()

    /**
     * Hands the base class the same lazily created view model that this fragment uses.
     */
    override fun getViewModel(): RecipeDetailViewModel = viewModel

    /**
     * Navigation arguments; only the id is read, in show(), to pick which recipe to load.
     */
    private val args by navArgs<RecipeDetailFragmentArgs>()

    /**
     * Menu contributions for the toolbar; registered in setupUI and tied to the view lifecycle.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(
            menu: Menu,
            menuInflater: MenuInflater
        ) {
            menuInflater.inflate(
                R.menu.recipe_detail,
                menu
            )
        }

        // For edit and delete the expression yields false.not(), which is true and marks the item
        // as handled. Any other id leaves the function early through return false, so the system
        // can handle it.
        override fun onMenuItemSelected(
            menuItem: MenuItem
        ): Boolean =
            false.also {
                when (menuItem.itemId) {
                    // ComposeView reads this flag and shows AddRecipeDialog while it is true; the
                    // dialog's dismiss callback sets it back to false.
                    R.id.edit -> viewModel.showEditRecipeDialog = true
                    R.id.delete -> onDeleteClicked()
                    else -> return false
                }
            }.not()

        override fun onPrepareMenu(menu: Menu) = Unit
        override fun onMenuClosed(menu: Menu) = Unit
    }

    /**
     * Observers start before the menu is added. With RESUMED, the menu items are present only
     * while the view is resumed, and the provider is removed when the view lifecycle ends.
     */
    override fun setupUI(view: View) {
        setupObservers()
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    /**
     * Each new recipe value updates the toolbar title, which also covers data that arrives after
     * show() has already run.
     */
    fun setupObservers() {
        viewModel.currentRecipe.observe(viewLifecycleOwner) {
            setTitle()
        }
    }

    /**
     * setTitle here uses whatever recipe is already loaded, which may be stale or null. The reload
     * that follows updates the title through the observer when its data arrives.
     */
    override fun show() {
        super.show()
        setTitle()
        viewModel.reload(args.id)
    }

    // From HiltRecipeDetailFragment
    @Composable
    override fun ComposeView() = MaterialTheme {
        // Nothing is drawn until currentRecipe holds a value, so a null recipe gives an empty
        // screen.
        viewModel.currentRecipe.observeAsState().value?.let {
            ContentView(it)
            if (viewModel.showEditRecipeDialog) {
                // The dialog receives the recipe id, style and style icon, and its close callback
                // clears the flag so the dialog leaves the composition.
                AddRecipeDialog(it.recipe.id, it.style, it.recipe.styleIcon) { viewModel.showEditRecipeDialog = false }
            }
        }
    }

    /**
     * Does nothing if the recipe or its name is null, or if mainActivity() returns null.
     */
    private fun setTitle() {
        viewModel.currentRecipe.value?.recipe?.name?.let {
            mainActivity()?.setToolbarTitle(it)
        }
    }

    /**
     * Does nothing if no recipe is loaded yet. The recipe is captured here, so the confirm button
     * deletes this instance even if currentRecipe changes while the dialog is open.
     */
    private fun onDeleteClicked() {
        val currentRecipe = viewModel.currentRecipe.value?.recipe ?: return

        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
        // Builds the title from a format string and the recipe name, and the message from a fixed
        // string, then splits the pair into two values.
        val (title, message) = getString(
            R.string.general_delete_x, currentRecipe.name,
        ) to getString(R.string.recipe_detail_delete_alert_msg)
        alertDialogBuilder.apply {
            // Inside apply the builder is the nearest receiver, so this resolves to the builder's
            // setTitle and not the fragment's own setTitle.
            setTitle(title)
            setMessage(message)
            setPositiveButton(
                getString(R.string.general_delete)
            ) { _, _ ->
                viewModel.delete(currentRecipe).observe(viewLifecycleOwner) {
                    findNavController().navigateUp()
                }
            }
            setNegativeButton(
                R.string.general_cancel
            ) { _, _ -> /* Dismiss dialog */ }
        }.apply {
            // The dialog opens only while the hosting activity exists and is not finishing, so no
            // window is shown for a closing activity.
            val activity = mainActivity()
            if (activity != null && !activity.isFinishing) {
                // This is the builder's show, which creates and displays the dialog, not the
                // fragment's show method.
                show()
            }
        }
    }

    /**
     * Sections are stacked in a scrolling column with 16dp between them: card, link, notes, then
     * projects. Each later section may draw nothing.
     */
    @Composable
    fun ContentView(recipeWithData: RecipeWithData) = Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                vertical = 16.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(Modifier.padding(horizontal = 16.dp))
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
        ) {
            // The colour unit is read once through firstBlocking while this block is composed, not
            // collected as Compose state.
            RecipeCard(
                recipeWithData,
                viewModel.dataStoreRepository.colorUnitFlow.firstBlocking(),
            )
        }
        RecipeUrl(recipeWithData)
        RecipeNotes(recipeWithData)
        BatchesWithThisRecipe(recipeWithData)
    }

    /**
     * Single-line section heading in the secondary font colour.
     */
    @Composable
    fun TextHeading(text: String) = styledText(
        text = text,
        style = TextStyleDefaults(size = FontSizeType.headlineSmall, colorRes = R.color.fontSecond),
        maxLines = 1,
    )

    @Composable
    fun BatchesWithThisRecipe(
        recipeWithData: RecipeWithData
    ) {
        // A deleted recipe shows no project section at all, not even the empty message.
        if (recipeWithData.recipe.isDeleted()) return
        if (recipeWithData.usableProjects.isEmpty()) {
            val context = LocalContext.current
            // The placeholder is filled by a plain text replace of "%s" with the plural project
            // label, not by format arguments.
            styledText(
                text = context.getString(R.string.no_batches_with_recipe)
                    .replace("%s", context.getString(R.string.project_plural)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScreenHorizontalPadding),
                style = TextStyleDefaults(FontWeightType.semiBold, textAlign = TextAlign.Center),
            )
        } else {
            // Only the first row, index 0, hides its divider, so no line is drawn above the top
            // row.
            TitledCard(
                title = stringResource(
                    R.string.x_with_this_recipe,
                    stringResource(R.string.project_plural),
                ),
                content = {
                    recipeWithData.usableProjects.forEachIndexed { index, project ->
                        BatchListItem(project, index == 0)
                    }
                },
                contentPadding = 0.dp,
            )
        }
    }

    @Composable
    fun RecipeUrl(
        recipeWithData: RecipeWithData
    ) {
        val recipe = recipeWithData.recipe
        // The placeholder shows at 0.2 alpha until a favicon loads, then fades to 0 while the
        // favicon fades from 0 to 1. Because the flag lives on the view model, nothing in this
        // file resets it for later loads.
        val placeholderAlpha by animateFloatAsState(if (viewModel.faviconLoaded) 0f else 0.2f)
        val faviconAlpha by animateFloatAsState(
            (if (viewModel.faviconLoaded.equals(true)) 1 else 0).toFloat()
        )
        val uriHandler = LocalUriHandler.current
        val iconSize = 40.dp
        // The size passed is 40, taken from the 40dp icon. When no favicon URL can be produced,
        // the whole link section is skipped.
        val faviconUrl = recipe.favIconURL(iconSize.value.toInt()) ?: return
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(Modifier.padding(horizontal = ScreenHorizontalPadding))
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // With a null url the tap does nothing.
                        recipe.url?.let {
                            // Failures to open the link are ignored
                            try {
                                uriHandler.openUri(it)
                            } catch (e: Throwable) {
                            }
                        }
                    }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Box {
                    // Placeholder and favicon sit in the same Box, so the favicon cross-fades over
                    // the placeholder in the same 40dp slot.
                    Image(
                        painter = painterResource(R.drawable.icv_missing_image),
                        contentDescription = "",
                        modifier = Modifier
                            .size(iconSize)
                            .alpha(placeholderAlpha),
                    )
                    AsyncImage(
                        model = faviconUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .size(iconSize)
                            .clip(RoundedCornerShape(4.dp))
                            .alpha(faviconAlpha),
                        onState = { state ->
                            if (state is AsyncImagePainter.State.Success) {
                                // Only a successful load flips the flag. Loading or error states
                                // leave the placeholder visible.
                                viewModel.faviconLoaded = true
                            }
                        },
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Center,
                ) {
                    TextHeading(
                        text = stringResource(R.string.recipe_url),
                    )

                    // Shows at most the first 40 characters of the url, wrapped to two lines; a
                    // null url shows empty text.
                    styledText(
                        text = recipe.url?.take(40) ?: "",
                        style = TextStyleDefaults(color = FontColorType.ghost),
                        maxLines = 2,
                    )
                }
            }
        }
    }

    @Composable
    fun RecipeNotes(
        recipeWithData: RecipeWithData
    ) {
        // Null or empty notes draw nothing.
        recipeWithData.recipe.notes?.let {
            if (it.isNotEmpty()) {
                TitledCard(
                    title = stringResource(R.string.notes),
                    content = {
                        styledText(text = it)
                    },
                )
            }
        }
    }

    @Composable
    fun BatchListItem(
        project: Project,
        hideDivider: Boolean,
    ) = Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable {
                val projectName = project.projectName
                val projectId = project.id
                // Opens the batch detail screen with the project's id and name.
                navigate(ActionOpenBatchDetailFragment(projectId, projectName))
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val imageBackground = colorResource(R.color.backgroundProjectListItemImageView)
            // A project without its own style icon name uses the default project style from the
            // current app config.
            val painter = (project.styleIconName ?: JalreZoApp.currentApp.appConfig.defaultProjectStyle)
                .painterForDrawableName(requireContext())
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .size(dimensionResource(R.dimen.size_projects_list_item_image_view))
                    .drawBehind { drawCircle(imageBackground) }
                    .padding(10.dp),
            )
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // Alpha 0 hides the divider but keeps its height, so every row has the same
                // layout.
                Divider(modifier = Modifier.alpha(if (!hideDivider) 1f else 0f))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        styledText(
                            text = project.projectName,
                            style = TextStyleDefaults(weight = FontWeightType.headline),
                        )

                        // This value is the Context, which formatTimeAgo needs to turn createdAt
                        // into relative text.
                        val resources = LocalContext.current

                        styledText(
                            text = formatTimeAgo(
                                resources,
                                project.createdAt,
                            ),
                            style = TextStyleDefaults(
                                FontWeightType.semiBold,
                                FontSizeType.tiny,
                                FontColorType.secondary,
                            ),
                        )
                    }
                    // Decorative arrow, so it has no content description.
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
                }
            }
        }
    }
}
