/*
 * Supplies the bodies of many screens' composable slots through one Function3 object: the integer
 * kind picks one of twelve branches, and the untyped fields target and extra carry what that
 * branch needs, such as states, view models, fragments or callbacks. Every branch builds a
 * composable lambda that casts target and extra to the types it expects, then passes it to
 * invokeContent. invokeContent calls that lambda with the slot argument, the Composer and the
 * change flags that invoke received. The field types must match the kind chosen at construction,
 * or the cast throws a ClassCastException when the slot is composed.
 */
package app.batch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.batchdetail.BatchOptionsSheet
import app.batches.BatchScreens
import app.bluetooth.ui.DeviceScanController
import app.brewing.project.RecipeWithData
import app.callbacks.DispatchingCallback
import app.config.current
import app.devices.DeviceCallback
import app.devices.scan.ScanState
import app.devices.scan.ScanViewModel
import app.devices.scan.TopBarContent
import app.input.ValueInputFragment
import app.password.LoginComposables
import app.password.PasswordCallback
import app.password.PasswordState
import app.password.PasswordViewModel
import app.profile.ProfileState
import app.projects.FragmentAction
import app.projects.FragmentItemCallback
import app.projects.ProjectsTopBarComposables
import app.recipes.RecipeCallback
import app.recipes.sheet.RecipeOptionsSheet
import app.sheets.SheetStateAction
import app.tilt.ui.Section
import app.ui.compose.AnimatedContentBlock
import app.ui.fonts.AppFonts
import app.devices.add.CloseButtonLambda
import app.ui.password.PasswordField
import app.constants.Dimens
import app.constants.FontSizes
import typography.TextStyleDefaults as AppTextStyle
import typography.TextColor
import app.ui.widgets.LoadingIndicator
import app.ui.widgets.PrimaryButton
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.recipes.RecipesScreen
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment
import com.jalrezo.masterapp.recipes.detail.RecipeDetailLambda
import java.util.UUID

/**
 * Composable content lambdas for several screens, selected by [kind].
 * Invoked with the lambda argument, the [Composer] and the change flags.
 */
class ScreenContentLambda(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the kind 8 instance, so the instrument type lands in extra and the close action in
     * target, the reverse of this constructor's parameter order.
     */
    constructor(extra: InstrumentType, target: Function0<Unit>) : this(
        kind = 8,
        target = target,
        extra = extra
    )

    /**
     * p1 is the slot's own argument (padding values, a row or column scope receiver, or the inner
     * text field), p2 must be a Composer and p3 a Number holding the change flags; only
     * invokeContent reads them.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any kind not listed, including negative values or values above 10, falls into the else
        // branch, which expects a DeviceScanController and a one-argument callback.
        when (kind) {
            0 -> { // Recipes list content
                // target must be a no-argument function and extra a one-argument function; the
                // edit callback is wrapped once per distinct extra by remember, so recompositions
                // reuse the same RecipeCallback.
                val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
                    val navigateToEditRecipe = extra as (Any?) -> Unit
                    RecipesScreen(
                        Modifier.padding(paddingValues),
                        selectionMode = false,
                        navigateToCreateNewRecipe = target as () -> Unit,
                        navigateToEditRecipe = remember(navigateToEditRecipe) { RecipeCallback(navigateToEditRecipe, 7) }
                    )
                }
                invokeContent(content, p1, p2, p3)
            }
            1 -> { // Content shown while both states hold a value
                // Both fields must be MutableState instances, and reading their values here makes
                // this scope recompose when either changes; for example, if the first holds a
                // value and the second is null, visible is false and the block animates out.
                val content: @Composable (PaddingValues) -> Unit = { contentPadding ->
                    val firstState = target as MutableState<*>
                    val value = firstState.value
                    val secondState = extra as MutableState<*>
                    AnimatedVisibility(
                        visible = value != null && secondState.value != null,
                        modifier = Modifier.padding(contentPadding),
                        content = rememberComposableLambda(
                            2052698486,
                            true,
                            AnimatedContentBlock(2, firstState, secondState)
                        ) as @Composable AnimatedVisibilityScope.() -> Unit
                    )
                }
                invokeContent(content, p1, p2, p3)
            }
            2 -> { // Password screen content
                val content: @Composable (PaddingValues) -> Unit = { contentPadding ->
                    Column(
                        modifier = Modifier.padding(contentPadding).padding(Dimens.spacing),
                        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // extra must be a MutableState whose value is a PasswordState; reading it
                        // here makes the column recompose whenever the password changes.
                        val password = ((extra as MutableState<*>).value as PasswordState).password
                        val passwordViewModel = target as PasswordViewModel
                        // Both PasswordCallback wrappers are keyed on the view model, so a
                        // different view model yields new callbacks, while the ScreenAction has no
                        // key and is created only once for this call site.
                        PasswordField(
                            password,
                            remember(passwordViewModel) { PasswordCallback(passwordViewModel, 0) },
                            false,
                            remember { ScreenAction(9) },
                            "Enter password",
                            remember(passwordViewModel) { PasswordCallback(passwordViewModel, 1) }
                        )
                        // onClick is a bound reference to onLoginClicked on the same view model,
                        // remembered so it keeps its identity across recompositions.
                        PrimaryButton(
                            LoginComposables.loginButtonContent,
                            Modifier.fillMaxWidth(),
                            0.dp,
                            onClick = remember(passwordViewModel) { passwordViewModel::onLoginClicked }
                        )
                    }
                }
                invokeContent(content, p1, p2, p3)
            }
            3 -> { // Button label with loading indicator
                // target must be the label string and extra a MutableState holding a ProfileState;
                // weight(1f) gives the label all row width left over after the indicator.
                val content: @Composable RowScope.() -> Unit = {
                    Text(
                        target as String,
                        Modifier.weight(1.0f),
                        fontSize = FontSizes.button,
                        fontFamily = AppFonts.main,
                        textAlign = TextAlign.Start
                    )
                    if (((extra as MutableState<*>).value as ProfileState).isLoading) {
                        // Composed only while isLoading is true, so the label takes the whole row
                        // again once loading ends.
                        LoadingIndicator()
                    }
                }
                invokeContent(content, p1, p2, p3)
            }
            4 -> { // Choose project screen content
                // target must be a ChooseProjectFragment whose view model is read on each
                // composition; the three fragment callbacks are remembered per fragment, and extra
                // is passed on as a MutableState whose value type is left to BatchScreens.
                val content: @Composable (PaddingValues) -> Unit = { contentPadding ->
                    val fragment = target as ChooseProjectFragment
                    val viewModel = fragment.viewModel
                    BatchScreens(
                        viewModel,
                        Modifier.padding(contentPadding),
                        true,
                        extra as MutableState<*>,
                        remember(fragment) { FragmentItemCallback(fragment, 0) },
                        remember(fragment) { FragmentAction(fragment, 1) },
                        remember(fragment) { FragmentItemCallback(fragment, 1) }
                    )
                }
                invokeContent(content, p1, p2, p3)
            }
            5 -> { // Top app bar actions; the scan button only where barcode scanning is supported
                // The barcode flag is read from the current app configuration during composition;
                // target is the scan click handler and extra the other action's handler, both
                // no-argument functions.
                val content: @Composable RowScope.() -> Unit = {
                    if (JalreZoApp.current().supportsBarcodeScanning) {
                        // Placed first, so the other action always stays the last icon in the row
                        // whether or not this button appears.
                        IconButton(onClick = target as () -> Unit, content = ProjectsTopBarComposables.scanButtonIcon)
                    }
                    IconButton(onClick = extra as () -> Unit, content = ProjectsTopBarComposables.actionButtonIcon)
                }
                invokeContent(content, p1, p2, p3)
            }
            6 -> { // Batch detail bottom sheet content
                // target must be a BatchDetailFragment whose navigation arguments carry the batch
                // id, and extra the MutableState controlling the sheet; the SheetStateAction is
                // remembered with no key, so it keeps the first sheet state it saw.
                val content: @Composable ColumnScope.() -> Unit = {
                    val fragment = target as BatchDetailFragment
                    val batchId: UUID = fragment.args.batchId
                    val sheetState = extra as MutableState<*>
                    BatchOptionsSheet(
                        batchId,
                        remember(fragment) { DispatchingCallback(fragment, sheetState, 15) },
                        remember { SheetStateAction(sheetState, 26) }
                    )
                }
                invokeContent(content, p1, p2, p3)
            }
            7 -> { // Text field decoration showing a "0" placeholder while the input is empty
                val content: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterEnd) {
                        // target must be a ValueInputFragment; its input text is read on each
                        // composition, so the placeholder appears and disappears as the text
                        // changes.
                        val value = (target as ValueInputFragment).viewModel.inputText.value as CharSequence?
                        if (value == null || value.length == 0) {
                            val style = extra as AppTextStyle
                            // extra must be a TextStyleDefaults value; only its colour is swapped
                            // for the placeholder colour, so every other property of that style
                            // carries over.
                            Text("0", style = style.copy(color = TextColor.placeholder).toTextStyle())
                        }
                        // Composed after the placeholder, so the field draws on top of it within
                        // the same end-aligned Box.
                        innerTextField()
                    }
                }
                invokeContent(content, p1, p2, p3)
            }
            8 -> { // Instrument type settings content
                val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
                    val type = extra as InstrumentType
                    val title = stringResource(type.nameStringId)
                    Section(
                        Modifier.padding(paddingValues),
                        remember(type, title) { DispatchingCallback(20, type, title) },
                        rememberComposableLambda(
                            -1405248603,
                            true,
                            CloseButtonLambda(target as () -> Unit)
                        ) as @Composable () -> Unit
                    )
                }
                invokeContent(content, p1, p2, p3)
            }
            9 -> { // Device scan content
                // target must be a MutableState holding a ScanState and extra the ScanViewModel;
                // unlike kind 1, the padding is not applied to AnimatedVisibility but is handed
                // into the animated block together with the view model.
                val content: @Composable (PaddingValues) -> Unit = { contentPadding ->
                    AnimatedVisibility(
                        visible = ((target as MutableState<*>).value as ScanState).isVisible,
                        content = rememberComposableLambda(
                            -997494261,
                            true,
                            AnimatedContentBlock(4, contentPadding, extra as ScanViewModel)
                        ) as @Composable AnimatedVisibilityScope.() -> Unit
                    )
                }
                invokeContent(content, p1, p2, p3)
            }
            10 -> { // Recipe detail bottom sheet content
                // target must be a MutableState holding a RecipeWithData, read on each composition
                // so the sheet follows the current recipe; the callback is remembered per fragment
                // given in extra.
                val content: @Composable ColumnScope.() -> Unit = {
                    val recipe = (target as MutableState<*>).value as RecipeWithData
                    val fragment = extra as RecipeDetailFragment
                    RecipeOptionsSheet(recipe, remember(fragment) { RecipeDetailLambda(fragment, 3) })
                }
                invokeContent(content, p1, p2, p3)
            }
            else -> { // Device scan bottom sheet content
                // target must be a DeviceScanController, wrapped once per controller, and extra is
                // passed straight through as a one-argument callback; the first argument to
                // TopBarContent is null in this branch.
                val content: @Composable ColumnScope.() -> Unit = {
                    val controller = target as DeviceScanController
                    TopBarContent(
                        null,
                        remember(controller) { DeviceCallback(controller, 29) },
                        extra as (Any?) -> Unit
                    )
                }
                invokeContent(content, p1, p2, p3)
            }
        }
        // Each branch ends here, so invoke's result is Unit for every kind, as a composable slot
        // lambda expects.
        return Unit
    }

    /** Runs a composable lambda with the composer and change flags this lambda was called with. */
    @Suppress("UNCHECKED_CAST")
    private fun invokeContent(content: Any, p1: Any?, p2: Any?, p3: Any?) {
        (content as (Any?, Composer, Int) -> Unit)(p1, p2 as Composer, (p3 as Number).toInt())
    }
}
