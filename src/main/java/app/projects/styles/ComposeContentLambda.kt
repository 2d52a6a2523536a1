/*
 * Bundles ten composable content bodies behind one three-argument function. The constructor stores
 * a case number and up to three captured values. `invoke` casts its arguments to a scope or
 * padding, the Composer and a change bitmask, then runs the body picked by the case. Most bodies
 * first decide whether they may skip. They then cache callbacks in remembered slots, so a callback
 * is rebuilt only when a captured input changes, and hand padding, state and callbacks to a screen
 * composable. The captured values are typed only by the casts inside each case, so the argument
 * order used at construction must match what that case expects.
 */
package app.projects.styles

import account.UserAccountImpl
import actions.CorrectionActionLambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import app.state2.BaseViewModel
import buttons.GenomButtonStyle
import app.email.StateCallback
import com.jalrezo.masterapp.extensions.NumberParsing
import com.jalrezo.masterapp.projects.recordings.BackNavigationLambda
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingCallback
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import com.jalrezo.masterapp.projects.recordings.RecordingSelectionViewModel
import com.jalrezo.masterapp.projects.recordings.ViewModelUpdateCallback
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen
import com.jalrezo.masterapp.extensions.StringExtensionsKt
import formula.EditFormulaViewModel
import helpers.ComposeHelpers
import app.led.LedViewModel
import listing.NumberFormatter
import lists.ListContentLambda
import app.brewing.project.ProjectWithData
import app.ui.widgets.ProjectListScreenKt
import refresh.RefreshUiState
import selection.SelectionContentLambda
import settingsmodel.SettingsUiState
import app.settings.SettingsViewModel
import settingsui.SettingsListKt
import settingsui.SettingsScreenKt
import app.drarefen.ChangeDrareFenViewModel
import app.constants.Dimens
import app.pelbera.correction.CorrectionViewModel
import wort.WeightedLambda
import zalranex.ZalraNexKt

// Composable content lambdas of several screens; `$case` selects which one runs.
class ComposeContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in `invoke`: values 0 to 8 select their own bodies, and any other value
     * falls through to the BoxScope branch at the end.
     */
    val `$case`: Int
    /**
     * The captured values carry no fixed type; each case casts them differently (an ArrayList in
     * case 0, a CorrectionViewModel in case 3), so a mismatched value throws ClassCastException
     * only when `invoke` runs.
     */
    val `$first`: Any?
    val `$second`: Any?
    val `$third`: Any?

    constructor(`$first`: BaseViewModel?, `$second`: Any?, `$third`: Any?, `$case`: Int) {
        // This constructor stores its arguments in declaration order and accepts only a
        // BaseViewModel or null as the first captured value.
        this.`$case` = `$case`
        this.`$first` = `$first`
        this.`$second` = `$second`
        this.`$third` = `$third`
    }

    /**
     * The generic casts to Function0, Function1 and MutableState cannot be checked at runtime, so
     * a wrong parameter type shows up only later, when the value is called or read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The empty Modifier companion is the base chain that the cases extend with padding,
        // alignment or a click handler.
        val modifier = Modifier
        // Each remember step compares the slot against this marker, so a first composition with
        // nothing stored always builds the callback.
        val empty = Composer.Companion.Empty
        val unit = Unit
        val `$second` = this.`$second`
        val `$third` = this.`$third`
        // The fields are copied into locals once, so every branch reads the same captured values.
        val `$first` = this.`$first`
        // p2 is always cast to Composer and p3 to a Number holding the change bitmask; p1 is
        // PaddingValues, LazyItemScope, NavBackStackEntry or BoxScope depending on the case.
        when (`$case`) {
            0 -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Skips when the padding did not change
                if ((((if ((intValue and 6) == 0) {
                        // When bits 1 and 2 are both clear, the padding's status is unknown and is
                        // looked up. For example, 16 with unchanged padding becomes 16 or 2 = 18,
                        // and 18 and 19 = 18, so the body may skip. With changed padding it
                        // becomes 20, and 20 and 19 = 16, so it recomposes.
                        val i = intValue or (if (composer.changed(contentPadding)) 4 else 2)
                        i
                    } else intValue) and 19) == 18)) {
                    // Skipping is allowed only when the composer itself reports skipping;
                    // skipToGroupEnd keeps the earlier output of this group in place of re-running
                    // the body.
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // The non-empty test is the first argument of the call below, so emptying the list
                // flips that flag on the next run. The padding, list, callback and string all go
                // to ListVisibilityContent.
                val list = `$first` as ArrayList<*>
                androidx.compose.animation.a_2.b(
                    !list.isEmpty(), null, null, null, null, null,
                    C0.o_2.d(
                        1875834750,
                        ListVisibilityContent(
                            contentPadding, list, `$third` as Function1<Any?, Unit>, `$second` as String
                        ),
                        composer
                    ),
                    composer, 1572864, 62
                )
                return unit
            }
            // Same skip test as case 0, but the flag passed on is whether the captured state
            // currently holds a non-null value.
            1 -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((((if ((intValue and 6) == 0) {
                        val i = intValue or (if (composer.changed(contentPadding)) 4 else 2)
                        i
                    } else intValue) and 19) == 18)) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // Reading `state.value` here subscribes this body to the state, so setting it to
                // or from null triggers a recompose with a new flag.
                val state = `$first` as MutableState<*>
                androidx.compose.animation.a_2.b(
                    state.value != null, null, null, null, null, null,
                    C0.o_2.d(
                        938422438,
                        SelectionContentLambda(
                            contentPadding, state, `$third` as Function1<Any?, Unit>,
                            `$second` as Function0<Unit>, 0
                        ),
                        composer
                    ),
                    composer, 1572864, 62
                )
                return unit
            }
            2 -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((((if ((intValue and 6) == 0) {
                        val i = intValue or (if (composer.changed(contentPadding)) 4 else 2)
                        i
                    } else intValue) and 19) == 18)) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // Start and end are resolved against the current layout direction, so in a
                // right-to-left layout the start side is the right edge.
                val start = contentPadding.calculateStartPadding(composer.consume(LocalLayoutDirection))
                val spacing = Dimens.contentSpacing
                val end = contentPadding.calculateEndPadding(composer.consume(LocalLayoutDirection)) + spacing
                val top = contentPadding.calculateTopPadding() + spacing
                val bottom = contentPadding.calculateBottomPadding() + spacing
                // Every side gets the content spacing added. For example, a start padding of 16.dp
                // with a spacing of 8.dp gives 24.dp.
                val padding = PaddingValues(start + spacing, top, end, bottom)
                // The replace group brackets the remember step so its slot stays at a fixed
                // position; the remember steps must run in the same order on every composition.
                composer.startReplaceGroup(-508148992)
                val onAction = `$first` as Function0<Unit>
                val viewModel = `$third` as EditFormulaViewModel
                val state = `$second` as MutableState<*>
                // changedInstance compares the view model by identity, while changed compares the
                // callback and state by equality; a difference in any of them rebuilds the list
                // content.
                val non2 = composer.changed(onAction) or composer.changedInstance(viewModel) or
                        composer.changed(state)
                var rememberedValue = composer.rememberedValue()
                // The content lambda is rebuilt only when a key changed or nothing was stored yet.
                // Otherwise the same instance is reused, so the list below sees a stable argument.
                if (non2 || rememberedValue == empty) {
                    rememberedValue = ListContentLambda(
                        onAction, viewModel, state, 5
                    )
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceGroup()
                // The list is laid out with the padding computed above and filled by the
                // remembered content lambda.
                NumberFormatter.lazyColumn(
                    null, null, padding, null, null, null,
                    false, null, rememberedValue as Function1<Any?, Unit>, composer, 0, 507
                )
                return unit
            }
            3 -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((((if ((intValue and 6) == 0) {
                        val i = intValue or (if (composer.changed(contentPadding)) 4 else 2)
                        i
                    } else intValue) and 19) == 18)) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val correction = `$first` as CorrectionViewModel
                // The raw text and the validity flag both come from `textState`, so they change
                // together on each edit.
                val text = correction.textState.value
                val parsed = NumberParsing.parseDouble(correction.textState.value)
                // Valid only when the parse result is non-null and lies in the inclusive range 0.1
                // to 2.0. For example, "1.5" is valid, while "2.5" or any text that parses to null
                // is not.
                val double = parsed != null && parsed in 0.1..2.0
                // The scaffold padding is applied to the content's own modifier instead of being
                // passed on.
                val paddedModifier = modifier.padding(contentPadding)
                composer.startReplaceGroup(-650658255)
                val non = composer.changedInstance(correction)
                var rememberedValue = composer.rememberedValue()
                if (non || rememberedValue == empty) {
                    // Keyed only on the correction view model, so the same text-change callback
                    // survives recompositions until that instance changes.
                    rememberedValue = WeightedLambda(correction, 0)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-650655184)
                val owner = `$third` as androidx.lifecycle.O_2
                val onDone = `$second` as Function0<Unit>
                // The done-action is rebuilt whenever the view model, the owner or the onDone
                // callback changes.
                val non2 = composer.changedInstance(correction) or
                        composer.changedInstance(owner) or composer.changed(onDone)
                var rememberedValue2 = composer.rememberedValue()
                if (non2 || rememberedValue2 == empty) {
                    rememberedValue2 = CorrectionActionLambda(
                        correction, owner, onDone, 10
                    )
                    composer.updateRememberedValue(rememberedValue2)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-650646365)
                val non3 = composer.changedInstance(correction)
                var rememberedValue3 = composer.rememberedValue()
                if (non3 || rememberedValue3 == empty) {
                    // The bound reference to `resetZalraNexFactor` is cached so ZalraNexContent
                    // receives the same function object across recompositions.
                    rememberedValue3 = correction::resetZalraNexFactor
                    composer.updateRememberedValue(rememberedValue3)
                }
                composer.endReplaceGroup()
                // Receives the current text, the range-check result, the padded modifier and the
                // three remembered callbacks for edits, completion and reset.
                ZalraNexKt.ZalraNexContent(
                    text, double, paddedModifier, rememberedValue as Function1<Any?, Unit>,
                    rememberedValue2 as Function0<Unit>, rememberedValue3 as Function0<Unit>,
                    composer, 0, 0
                )
                return unit
            }
            4 -> {
                // This case has no skip test, so the body runs in full on every invoke.
                val backStackEntry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The back-navigation callback is remembered against the fragment and nav
                // controller, then handed to the call below.
                composer.startReplaceGroup(-1260581331)
                val fragment = `$first` as ChooseRecordingDialogFragment
                val navController = `$third` as M2.H_2
                val non = composer.changedInstance(fragment) or composer.changedInstance(navController)
                var rememberedValue = composer.rememberedValue()
                if (non || rememberedValue == empty) {
                    rememberedValue = BackNavigationLambda(
                        fragment, navController, 4
                    )
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceGroup()
                h1.P.b(false, rememberedValue as Function0<Unit>, composer, 0)
                // The two replaceable groups opened here are closed in reverse order, after the
                // view model lookup; they must stay balanced around it.
                composer.startReplaceableGroup(1890788296)
                val current = H2.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = W9.y_2.l(current, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners that supply default creation extras pass them on; any other owner falls
                // back to CreationExtras.Empty.
                val defaultExtras: CreationExtras =
                    if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel: ViewModel =
                    Y0.c_2.B(RecordingSelectionViewModel::class.java, current, factory, defaultExtras,
                        composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The lookup result is cast to RecordingSelectionViewModel and becomes the key for
                // the remembered update callback.
                val recordingsViewModel = viewModel as RecordingSelectionViewModel
                val instrumentState = androidx.compose.runtime.b_2.k(
                    fragment.viewModel.instrumentStateFlow, composer)
                // The instrument id is read from the back stack entry's arguments.
                val bundle = backStackEntry.arguments
                // The id is null when the entry has no arguments or lacks the "instrumentId" key.
                val init = bundle?.getString("instrumentId")
                // The selected project comes from the captured state and may be null.
                val value = (`$second` as MutableState<*>).value as ProjectWithData?
                composer.startReplaceGroup(-1260563606)
                val non2 = composer.changedInstance(fragment)
                var rememberedValue2 = composer.rememberedValue()
                if (non2 || rememberedValue2 == empty) {
                    rememberedValue2 = androidx.room.H_2(
                        fragment, 3
                    )
                    composer.updateRememberedValue(rememberedValue2)
                }
                composer.endReplaceGroup()
                // The collected instrument state is passed to the recordings screen as a Boolean
                // flag.
                val booleanValue = instrumentState.value as Boolean
                composer.startReplaceGroup(-1260558890)
                val non3 = composer.changedInstance(fragment)
                var rememberedValue3 = composer.rememberedValue()
                if (non3 || rememberedValue3 == empty) {
                    rememberedValue3 = ChooseRecordingCallback(
                        fragment, 2
                    )
                    composer.updateRememberedValue(rememberedValue3)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1260555774)
                // This callback is keyed on the looked-up view model, so a new view model instance
                // replaces it.
                val non4 = composer.changedInstance(recordingsViewModel)
                var rememberedValue4 = composer.rememberedValue()
                if (non4 || rememberedValue4 == empty) {
                    rememberedValue4 = ViewModelUpdateCallback(
                        recordingsViewModel, 0
                    )
                    composer.updateRememberedValue(rememberedValue4)
                }
                composer.endReplaceGroup()
                // Receives the view model, the optional id, the optional project, three remembered
                // callbacks and the instrument flag.
                RecordingsScreen.ShowRecordingsScreen(
                    recordingsViewModel, init, value, false, rememberedValue2 as Function0<Unit>,
                    booleanValue, rememberedValue3 as Function1<Any?, Unit>,
                    rememberedValue4 as Function1<Any?, Unit>,
                    composer, 0, 8
                )
                return unit
            }
            5 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val `$dirty` = (p3 as Number).toInt()
                // For item bodies, only bits 0 and 4 are tested. For example, 16 and 17 = 16
                // allows skipping, while 17 and 17 = 17 forces the body to run.
                if ((`$dirty` and 17) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // The consumed value may be null. Its `a` call here and `b` call at the end of the
                // case are paired around the header, and both are skipped when it is null.
                val handle = composer.consume(e1.X_2.a) as g0.A_2?
                handle?.a()
                val state = `$second` as MutableState<*>
                val imageUri = (state.value as SettingsUiState).profileImageUri
                val userInfo = (state.value as SettingsUiState).user
                // The display name is null when the state has no user; otherwise it is taken from
                // the UserAccountImpl profile.
                val displayName = if (userInfo != null) (userInfo as UserAccountImpl).profile.displayName else null
                composer.startReplaceGroup(-573484171)
                val viewModel = `$first` as SettingsViewModel
                val non = composer.changedInstance(viewModel) or composer.changed(state)
                var rememberedValue = composer.rememberedValue()
                if (non || rememberedValue == empty) {
                    rememberedValue = GenomButtonStyle(
                        7, viewModel, state
                    )
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceGroup()
                // The second argument is 1 for a header-only state and 2 otherwise, and it is
                // re-read from the state on each run.
                val itemModifier = ComposeHelpers.listItemModifier(
                    0, if ((state.value as SettingsUiState).isHeaderOnly) 1 else 2, modifier, composer)
                composer.startReplaceGroup(-573475647)
                val onClick = `$third` as Function1<Any?, Unit>
                // The click handler is rebuilt whenever the outer callback or the state changes,
                // so the modifier below always calls the current one.
                val non2 = composer.changed(onClick) or composer.changed(state)
                var rememberedValue2 = composer.rememberedValue()
                if (non2 || rememberedValue2 == empty) {
                    rememberedValue2 = StateCallback(3, onClick, state)
                    composer.updateRememberedValue(rememberedValue2)
                }
                composer.endReplaceGroup()
                // The header gets the image, the name and the remembered action, and its whole
                // modifier is made clickable with the second callback.
                SettingsScreenKt.ProfileHeader(
                    imageUri, displayName,
                    rememberedValue as Function0<Unit>,
                    itemModifier.clickable(onClick = rememberedValue2 as Function0<Unit>),
                    composer, 0
                )
                handle?.b()
                return unit
            }
            6 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val `$dirty` = (p3 as Number).toInt()
                if ((`$dirty` and 17) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // ProjectListScreen is emitted before the switch row, so the two appear in this
                // order within the item.
                ProjectListScreenKt.ProjectListScreen(composer, 0)
                val state = `$first` as MutableState<*>
                // The switch shows `optionEnabled` from the current settings state, and its toggle
                // callback is rebuilt when the state, view model or action changes.
                val optionEnabled = (state.value as SettingsUiState).optionEnabled
                composer.startReplaceGroup(-573387470)
                val viewModel = `$third` as SettingsViewModel
                val onAction = `$second` as Function0<Unit>
                val non = composer.changed(state) or composer.changedInstance(viewModel) or
                        composer.changed(onAction)
                var rememberedValue = composer.rememberedValue()
                if (non || rememberedValue == empty) {
                    rememberedValue = ListContentLambda(
                        viewModel, onAction, state, 12
                    )
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceGroup()
                SettingsListKt.SwitchRow(
                    optionEnabled, rememberedValue as Function1<Any?, Unit>,
                    ComposeHelpers.listItemModifier(3, 5, modifier, composer), composer, 0
                )
                return unit
            }
            7 -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((((if ((intValue and 6) == 0) {
                        val i = intValue or (if (composer.changed(contentPadding)) 4 else 2)
                        i
                    } else intValue) and 19) == 18)) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // Cases 7 and 8 share this modifier and the padding adjustment below, and differ
                // only in which view model fills the list.
                val fillModifier = androidx.compose.foundation.layout.c_2.c
                val spacing = Dimens.contentSpacing
                // The scaffold padding is adjusted for the current layout direction before it
                // reaches the list.
                val padding = StringExtensionsKt.adjustPadding(
                    contentPadding, composer.consume(LocalLayoutDirection))
                composer.startReplaceGroup(-2039821126)
                val ledViewModel = `$first` as LedViewModel
                val text = `$second` as String
                val state = `$third` as MutableState<*>
                val non = composer.changedInstance(ledViewModel) or composer.changed(text) or
                        composer.changed(state)
                var rememberedValue = composer.rememberedValue()
                if (non || rememberedValue == empty) {
                    // The list content is keyed on the view model, the text and the state; a
                    // change in any of them rebuilds it.
                    rememberedValue = ListContentLambda(ledViewModel, text, state, 17)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceGroup()
                NumberFormatter.lazyColumn(
                    fillModifier, null, padding, null, null, null,
                    false, null, rememberedValue as Function1<Any?, Unit>, composer, 6, 506
                )
                return unit
            }
            8 -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((((if ((intValue and 6) == 0) {
                        val i = intValue or (if (composer.changed(contentPadding)) 4 else 2)
                        i
                    } else intValue) and 19) == 18)) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val fillModifier = androidx.compose.foundation.layout.c_2.c
                val spacing = Dimens.contentSpacing
                val padding = StringExtensionsKt.adjustPadding(
                    contentPadding, composer.consume(LocalLayoutDirection))
                composer.startReplaceGroup(86649257)
                // Same structure as case 7, built with a ChangeDrareFenViewModel in place of a
                // LedViewModel.
                val standByViewModel = `$first` as ChangeDrareFenViewModel
                val text = `$second` as String
                val state = `$third` as MutableState<*>
                val non = composer.changedInstance(standByViewModel) or composer.changed(text) or
                        composer.changed(state)
                var rememberedValue = composer.rememberedValue()
                if (non || rememberedValue == empty) {
                    rememberedValue = ListContentLambda(standByViewModel, text, state, 18)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceGroup()
                NumberFormatter.lazyColumn(
                    fillModifier, null, padding, null, null, null,
                    false, null, rememberedValue as Function1<Any?, Unit>, composer, 6, 506
                )
                return unit
            }
            else -> {
                // Every case number outside 0 to 8 reaches this branch, which expects a BoxScope
                // as p1.
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // The skip test tracks the box scope in place of padding, with the same bit
                // arithmetic as the padding cases.
                if (((if ((intValue and 6) == 0) intValue or
                            (if (composer.changed(boxScope)) 4 else 2) else intValue) and 19) == 18
                ) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val indicatorDefaults = t0.c_2.a
                // The indicator is aligned within the box, then pushed down by the top padding
                // captured in `$first`.
                val indicatorModifier = with(boxScope) { modifier.align(H0.d_2.b) }
                    .padding(top = (`$first` as PaddingValues).calculateTopPadding())
                // The refreshing flag is read from the captured RefreshUiState on each run, so the
                // indicator follows its current value.
                val isRefreshing = (`$third` as RefreshUiState).isRefreshing
                indicatorDefaults.a(
                    `$second` as t0.r_2, isRefreshing, indicatorModifier,
                    0L, 0L, 0.0f, composer, 0
                )
                return unit
            }
        }
    }

    /**
     * Unlike the first constructor, the second positional argument is stored as `$third` and the
     * third as `$second`, so callers must pass values in that order for the casts in `invoke` to
     * match.
     */
    constructor(`$first`: Any?, `$third`: Any?, `$second`: Any?, `$case`: Int) {
        this.`$case` = `$case`
        this.`$first` = `$first`
        this.`$third` = `$third`
        this.`$second` = `$second`
    }
}
