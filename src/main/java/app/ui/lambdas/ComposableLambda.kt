/*
 * Renders one of several pieces of Compose UI from a single two-argument function object, where an
 * integer kind chooses the body and one captured value supplies its input. Each call takes the
 * Composer and the changed flags, then either emits the chosen body or asks the composer to skip
 * to the end of the group. Each body casts the captured value to the one type it needs, so a kind
 * paired with the wrong object fails with ClassCastException. Callbacks and Boolean flags are
 * cached in the composer's remembered slots, inside replaceable groups, and are rebuilt only when
 * the value they were keyed on changes. The companion helper writes a Boolean into a MutableState.
 */
package app.ui.lambdas

import app.brewing.project.InstrumentEntity
import app.brewing.project.ProjectWithData
import app.brewing.project.Recipe
import app.firmwareupdate.BooleanCallbackAction
import app.graph.MeisterGraphAction
import app.batch.ScreenContentLambda
import app.compose.ComposableLambdas
import app.core.ResourceAsset
import app.devices.add.AddDeviceScreens
import app.devices.add.ComposeContentLambda
import app.devices.add.IngestionViewModel
import app.project.viewmodel.InstrumentScreens
import app.lifecycle.FlowStates
import app.loading.BatchDetailContent
import app.loading.BatchDetailFetchEffect
import app.loading.BatchDetailLoadedEffect
import app.loading.StateSetterLambda
import app.recipe.card.RecipeCardItemsKt
import app.ui.dialogs.Dialogs
import app.ui.settings.AppContextHolder
import app.ui.sheets.BottomSheetHost
import app.ui.widgets.InputFieldKt
import app.ui.widgets.TextComponents
import app.ui.widgets.TopBarTextComponents
import app.ui2.BaseFragment
import app.ui2.ComposeListFragment
import app.ui.style.StyleDetailComposables
import app.ui.style.StyleDetailItem
import app.constants.Dimens
import app.util.defaultSettings
import app.dispatch.AccountDeleteError
import app.dispatch.AccountDeleteErrorViews
import alreno.StringResources
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.extensions.ConfigurableParameter
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Composable content lambdas; [kind] selects the content and [captured] holds its captured value.
 */
class ComposableLambda(@JvmField val captured: Any?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Unit> {
    /**
     * Unchecked casts are suppressed because remembered values and the captured object are cast to
     * generic function and state types, which cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // The first argument must be the Composer and the second a Number; any other argument
        // types throw ClassCastException before a branch is chosen.
        val composer = p1 as Composer
        // Only the low two bits of these flags are read, in the skip test that opens every branch.
        val changed = (p2 as Number).toInt()
        // Kinds 0 through 12 each have their own body. Any other value, including a negative one,
        // falls to the final branch, which expects an AccountDeleteError.
        when (kind) {
            0 -> {
                    // The body runs unless the low two bits equal 2 and the composer reports
                    // skipping. For example, changed = 6 gives 6 and 3 = 2, so with skipping true
                    // the branch skips. Changed = 0 or 1 always runs the body. Every branch below
                    // uses this same test.
                    if (changed and 3 != 2 || !composer.skipping) {
                        // parameterName is passed to stringResource, so it must be a resource
                        // reference that can be resolved in the current composition.
                        val p = captured as ConfigurableParameter
                        TextComponents.styledTextWithOptions(
                            StringResources.stringResource(composer, p.parameterName),
                            androidx.compose.foundation.layout.a_2.l(
                                Modifier.Companion,
                                Dimens.spaceScreenEdges,
                                0.0f,
                                2
                            ),
                            null,
                            null,
                            0,
                            0,
                            composer,
                            48,
                            60
                        )
                    } else {
                        // Skipping leaves this group's previously emitted content in place,
                        // without reading the captured value.
                        composer.skipToGroupEnd()
                    }
                }

            1 -> {
                    if (changed and 3 != 2 || !composer.skipping) {
                        // This modifier is built from Modifier.Companion and 1.0f, and ValueRow
                        // receives it as its first argument.
                        val modifier = androidx.compose.foundation.layout.c_2.d(
                            Modifier.Companion,
                            1.0f
                        )
                        // The label is resolved from spacingDp and the second string from title.
                        // s.value is passed through unresolved, so ValueRow gets the label, the
                        // raw value and the resolved title in that order.
                        val s = captured as StyleDetailItem
                        val label = StringResources.stringResource(composer, s.spacingDp)
                        val value = StringResources.stringResource(composer, s.title)
                        StyleDetailComposables.ValueRow(modifier, label, s.value, value, composer, 6)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            2 -> {
                    if (changed and 3 != 2 || !composer.skipping) {
                        val width = androidx.compose.foundation.layout.c_2.d(
                            Modifier.Companion,
                            1.0f
                        )
                        val modifier = androidx.compose.foundation.layout.c_2.g(width, 100, 0.0f, 2)
                        // The replaceable group encloses the remembered setter, so its slot is
                        // found at the same position on each recomposition.
                        composer.startReplaceableGroup(513868263)
                        val state = captured as androidx.compose.runtime.j0_2
                        // The setter is rebuilt when composer.changed reports a different state
                        // object than the one recorded last time. It is also built on first
                        // composition, when the slot still holds Composer.Empty. This keeps the
                        // callback from holding an older state object.
                        val count = composer.changed(state)
                        var onValueChange = composer.rememberedValue()
                        if (count || onValueChange === Composer.Empty) {
                            onValueChange = StateSetterLambda(state, 0)
                            composer.updateRememberedValue(onValueChange)
                        }
                        composer.endReplaceableGroup()
                        // The same captured state object is both passed as the field's first
                        // argument and held by the remembered onValueChange callback.
                        InputFieldKt.InputField(
                            captured as androidx.compose.runtime.j0_2,
                            null,
                            modifier,
                            "",
                            false,
                            null,
                            false,
                            0,
                            onValueChange as (String) -> Unit,
                            composer,
                            1576320,
                            178
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            3 -> {
                    if (changed and 3 != 2 || !composer.skipping) {
                        // The context is obtained first because ResourceAsset and
                        // BatchDetailContent below both take it.
                        val context = AppContextHolder.rememberContext(composer)
                        composer.startReplaceableGroup(1929860185)
                        // The expanded flag is remembered without a key, so it is created only
                        // while the slot is Empty and then kept across recompositions. It is used
                        // as a MutableState<Boolean>.
                        var expandedValue = composer.rememberedValue()
                        if (expandedValue === Composer.Empty) {
                            expandedValue = androidx.compose.runtime.b_2.r(true)
                            composer.updateRememberedValue(expandedValue)
                        }
                        val expanded = expandedValue as MutableState<Boolean>
                        composer.endReplaceableGroup()
                        // The scope is remembered once, with no key and no group of its own, and
                        // ResourceAsset receives it below.
                        var scopeValue = composer.rememberedValue()
                        if (scopeValue === Composer.Empty) {
                            scopeValue = androidx.compose.runtime.b_2.l(composer)
                            composer.updateRememberedValue(scopeValue)
                        }
                        val scope = scopeValue as CoroutineScope
                        val fragment = captured as BatchDetailFragment
                        // Three view-model flows are collected here. The composer matches
                        // remembered slots by position, so this order and every remember step in
                        // this branch must run in the same sequence on every recomposition.
                        val brewingRecipe = FlowStates.collectAsState(fragment.viewModel.currentRecipe, composer)
                        val lastTemperature = FlowStates.collectAsState(
                            fragment.viewModel.lastTemperatureDataPoint,
                            composer
                        )
                        val lastPressure = FlowStates.collectAsState(fragment.viewModel.lastPressureDataPoint, composer)
                        // availableUnits is read from the view model's settings, with the default
                        // settings' units passed alongside it.
                        val availableUnits = androidx.compose.runtime.b_2.j(
                            fragment.viewModel.settings.availableUnits,
                            JalreZoApp.defaultSettings().units,
                            null,
                            composer,
                            0,
                            2
                        )
                        // Three flags follow, each in its own group and remembered once from
                        // false: the temperature graph, the delete-fermentation dialog and the
                        // delete dialog. BatchDetailContent receives all three.
                        composer.startReplaceableGroup(1929875930)
                        var rememberedValue = composer.rememberedValue()
                        if (rememberedValue === Composer.Empty) {
                            rememberedValue = androidx.compose.runtime.b_2.r(false)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val showTemperatureGraph = rememberedValue as MutableState<Boolean>
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(1929878426)
                        var rememberedValue2 = composer.rememberedValue()
                        if (rememberedValue2 === Composer.Empty) {
                            rememberedValue2 = androidx.compose.runtime.b_2.r(false)
                            composer.updateRememberedValue(rememberedValue2)
                        }
                        val showDeleteFermentationDialog = rememberedValue2 as MutableState<Boolean>
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(1929881146)
                        var rememberedValue3 = composer.rememberedValue()
                        if (rememberedValue3 === Composer.Empty) {
                            rememberedValue3 = androidx.compose.runtime.b_2.r(false)
                            composer.updateRememberedValue(rememberedValue3)
                        }
                        val showDeleteDialog = rememberedValue3 as MutableState<Boolean>
                        composer.endReplaceableGroup()
                        // The recipe is read before the effect is built, and it is passed as the
                        // last argument of the call that receives the effect.
                        val recipeValue = brewingRecipe.value
                        composer.startReplaceableGroup(1929884072)
                        // The effect is rebuilt when the recipe state object or the fragment
                        // instance changes. The non-short-circuit or lets both comparisons run
                        // every time, so the composer records both values.
                        val projectId = composer.changed(brewingRecipe) or composer.changedInstance(fragment)
                        var effect = composer.rememberedValue()
                        if (projectId || effect === Composer.Empty) {
                            effect = BatchDetailLoadedEffect(brewingRecipe, fragment, null)
                            composer.updateRememberedValue(effect)
                        }
                        composer.endReplaceableGroup()
                        androidx.compose.runtime.b_2.f(
                            effect as Function2<CoroutineScope, Continuation<Unit>, Any?>,
                            composer,
                            recipeValue
                        )
                        // fermentations is null while no recipe is loaded. A non-null value that
                        // is not a ProjectWithData throws here.
                        val recipeWithData = brewingRecipe.value as ProjectWithData?
                        val fermentations = recipeWithData?.fermentations
                        composer.startReplaceableGroup(1929900788)
                        // The second effect uses the same rebuild rule as the first, but it takes
                        // fermentations as its last argument instead of the recipe.
                        val id = composer.changed(brewingRecipe) or composer.changedInstance(fragment)
                        var effect2 = composer.rememberedValue()
                        if (id || effect2 === Composer.Empty) {
                            effect2 = BatchDetailFetchEffect(brewingRecipe, fragment, null)
                            composer.updateRememberedValue(effect2)
                        }
                        composer.endReplaceableGroup()
                        androidx.compose.runtime.b_2.f(
                            effect2 as Function2<CoroutineScope, Continuation<Unit>, Any?>,
                            composer,
                            fermentations
                        )
                        // The view model's fermentationsState is read through the composer and
                        // handed to BatchDetailContent.
                        val fermentationStateModel =
                            androidx.compose.runtime.b_2.k(fragment.viewModel.fermentationsState, composer)
                        // ResourceAsset shares the same scope, context and expanded flag that
                        // BatchDetailContent receives.
                        val asset = ResourceAsset(scope, context, expanded, 17)
                        // The content counts as loaded once the recipe exists; a missing pressure
                        // or temperature reading does not hold it back.
                        val isLoaded = brewingRecipe.value != null
                        // Every state built above goes into the content. The flags it toggles are
                        // therefore the same objects tested below, such as showDeleteDialog.
                        val contentDescription = BatchDetailContent(
                            context,
                            expanded,
                            brewingRecipe,
                            fragment,
                            showTemperatureGraph,
                            showDeleteFermentationDialog,
                            asset,
                            lastPressure,
                            lastTemperature,
                            availableUnits,
                            fermentationStateModel,
                            showDeleteDialog
                        )
                        // The loading animation switches on isLoaded, so the content lambda runs
                        // only after the recipe is present.
                        androidx.compose.animation.a_2.b(
                            isLoaded,
                            null,
                            null,
                            null,
                            "Loading batch detail animation",
                            null,
                            ComposableLambdas.rememberLambda(
                                1981569927,
                                contentDescription,
                                composer
                            ),
                            composer,
                            1597440,
                            46
                        )
                        // The dialog and its remembered dismiss callback are composed only while
                        // the flag is true, so their group exists in the composition only during
                        // that time.
                        if (showDeleteDialog.value) {
                            composer.startReplaceableGroup(1930070049)
                            // The dismiss callback is built once around showDeleteDialog with no
                            // key. The flag object itself is remembered for the life of this
                            // composition, so no rebuild is needed.
                            var onDismiss = composer.rememberedValue()
                            if (onDismiss === Composer.Empty) {
                                onDismiss = ReadInfoContinuation(
                                    showDeleteDialog,
                                    23
                                )
                                composer.updateRememberedValue(onDismiss)
                            }
                            composer.endReplaceableGroup()
                            // The dialog body captures the fragment and the same flag, so the
                            // dialog's content acts on the state that decides whether it is shown.
                            Dialogs.BasicDialog(
                                null,
                                false,
                                onDismiss as () -> Unit,
                                ComposableLambdas.rememberLambda(
                                    1645751612,
                                    ScreenContentLambda(
                                        6,
                                        fragment,
                                        showDeleteDialog
                                    ),
                                    composer
                                ),
                                composer,
                                3504,
                                1
                            )
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            4 -> {
                    if (changed and 3 != 2 || !composer.skipping) {
                        composer.startReplaceableGroup(-47805705)
                        // The view model is both the remember key and the object the back action
                        // is built around.
                        val viewModel = captured as IngestionViewModel
                        val changedViewModel = composer.changedInstance(viewModel)
                        var onBackClick = composer.rememberedValue()
                        // changedInstance compares by identity, so a different view model instance
                        // rebuilds the back action and it never targets a replaced view model.
                        if (changedViewModel || onBackClick === Composer.Empty) {
                            onBackClick = MeisterGraphAction(
                                viewModel,
                                25
                            )
                            composer.updateRememberedValue(onBackClick)
                        }
                        composer.endReplaceableGroup()
                        AddDeviceScreens.AddDeviceTopBar(
                            onBackClick as () -> Unit,
                            composer,
                            0
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            5 -> {
                    if (changed and 3 != 2 || !composer.skipping) {
                        // The ObjectRef's element is read at composition time. A later write to it
                        // shows only when this lambda composes again.
                        TopBarTextComponents.topBarTitle(
                            (captured as Ref.ObjectRef<String>).element,
                            null,
                            composer,
                            0
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            6 -> {
                    if (changed and 3 != 2 || !composer.skipping) {
                        composer.startReplaceableGroup(1057276767)
                        // The captured callback is the remember key, and composer.changed compares
                        // it by equality. An unequal function object rebuilds the action that
                        // wraps it.
                        val setScrollLocked = captured as (Boolean) -> Unit
                        val scanner = composer.changed(setScrollLocked)
                        var effect = composer.rememberedValue()
                        if (scanner || effect === Composer.Empty) {
                            effect = BooleanCallbackAction(
                                setScrollLocked,
                                2
                            )
                            composer.updateRememberedValue(effect)
                        }
                        composer.endReplaceableGroup()
                        // BottomSheetHost.Content receives the remembered action built around the
                        // captured callback.
                        BottomSheetHost.Content(
                            effect as () -> Unit,
                            composer,
                            0
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            7 -> {
                    if (changed and 3 != 2 || !composer.skipping) {
                        // The captured value must be a Recipe. It is passed straight through with
                        // no remembered state.
                        RecipeCardItemsKt.FermentationItemView(
                            captured as Recipe,
                            composer,
                            0
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            8 -> {
                    if (changed and 3 != 2 || !composer.skipping) {
                        // Unlike kind 3, this branch passes the recipe value itself, not a
                        // Boolean, as the first argument of the animation call.
                        val fragment = captured as RecipeDetailFragment
                        val brewingRecipe = FlowStates.collectAsState(fragment.viewModel.currentRecipe, composer)
                        androidx.compose.animation.a_2.b(
                            brewingRecipe.value,
                            null,
                            null,
                            null,
                            "RecipeDetail Loading Animation",
                            null,
                            ComposableLambdas.rememberLambda(
                                147744066,
                                ComposeContentLambda(
                                    fragment,
                                    1
                                ),
                                composer
                            ),
                            composer,
                            1597440,
                            46
                        )
                        // The edit-dialog flag is read straight from the view model on each
                        // composition, not collected like currentRecipe.
                        if (fragment.viewModel.showEditRecipeDialog) {
                            composer.startReplaceableGroup(-2075525741)
                            // The dismiss callback is rebuilt only when the fragment instance
                            // changes, since the fragment is its only input.
                            val id = composer.changedInstance(fragment)
                            var effect = composer.rememberedValue()
                            if (id || effect === Composer.Empty) {
                                effect = androidx.room.H_2(
                                    fragment,
                                    6
                                )
                                composer.updateRememberedValue(effect)
                            }
                            composer.endReplaceableGroup()
                            // The dialog body captures the collected recipe state and the
                            // fragment, so it reads the same recipe the screen shows.
                            Dialogs.BasicDialog(
                                null,
                                false,
                                effect as () -> Unit,
                                ComposableLambdas.rememberLambda(
                                    1357266265,
                                    ScreenContentLambda(
                                        10,
                                        brewingRecipe,
                                        fragment
                                    ),
                                    composer
                                ),
                                composer,
                                3120,
                                1
                            )
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            9 -> {
                    if (changed and 3 != 2 || !composer.skipping) {
                        // The captured value must be an InstrumentEntity. Its type decides which
                        // form of the endpoint is shown.
                        val instrument = captured as InstrumentEntity
                        // Without a URI the endpoint is shown by the last segment of its URL path
                        val extraction = if (instrument.type.usesUri) {
                            // The endpoint text is shown unchanged in this case.
                            instrument.ingestionEndpoint
                        } else {
                            val fileName = try {
                                // Text that is not a valid URL makes the URL constructor throw.
                                // The catch accepts any Exception, so a bad endpoint prints a
                                // message instead of failing the composition.
                                val path = URL(instrument.ingestionEndpoint).path
                                // split always returns at least one element, so last never throws.
                                // For a path of /readings/latest it gives latest; for /readings/
                                // or an empty path it gives an empty string.
                                path.split("/").last()
                            } catch (exception: Exception) {
                                println("Invalid URL: $exception")
                                null
                            }
                            // The null from a failed parse becomes an empty string, so
                            // LastReadingText always receives a non-null String.
                            fileName ?: ""
                        }
                        InstrumentScreens.LastReadingText(
                            extraction,
                            composer,
                            0
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            10 -> {
                    if (changed and 3 != 2 || !composer.skipping) {
                        // The captured value must be a TiltColor. It is passed straight to the row
                        // with no remembered state.
                        InstrumentScreens.TiltColorRow(
                            captured as TiltColor,
                            composer,
                            0
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            // The captured value must be a BaseFragment, which renders its own ComposeView with
            // this composer.
            11 -> {
                    if (changed and 3 != 2 || !composer.skipping) {
                        (captured as BaseFragment).ComposeView(composer, 0)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            // The captured value must be a ComposeListFragment, which likewise renders its own
            // ComposeView.
            12 -> {
                    if (changed and 3 != 2 || !composer.skipping) {
                        (captured as ComposeListFragment).ComposeView(composer, 0)
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

            else -> {
                    // This branch serves every kind above 12 and every negative kind, and it casts
                    // the captured value to AccountDeleteError.
                    if (changed and 3 != 2 || !composer.skipping) {
                        AccountDeleteErrorViews.ErrorMessage(
                            captured as AccountDeleteError,
                            null,
                            null,
                            0,
                            composer,
                            0
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

        }
    }

    /**
     * The companion holds a helper that needs no instance or kind.
     */
    companion object {
        /**
         * JvmStatic makes the helper a static method on ComposableLambda as well, so Java code can
         * call ComposableLambda.setFlag directly.
         */
        @JvmStatic
        fun setFlag(state: MutableState<Boolean>, value: Boolean) {
            // The write replaces the state's current value with no comparison, so passing the
            // current value still performs a write.
            state.value = value
        }
    }
}
