/*
 * Compose UI functions for a feed screen and its bars, list, button and popup handle, plus small
 * coroutine, geometry, bitmap, slot-writing, reflection and list helpers. Every composable uses
 * the same protocol. It opens a restart group and folds a few bits per argument into a dirty mask.
 * When every argument reports unchanged and the composer is skipping, it skips its body; otherwise
 * it emits content. Then it registers a restart lambda that calls it again with changed or 1.
 * ConnectedScreen obtains a FeedListViewModel, remembers callbacks built from it and hands them to
 * ScreenScaffold, while DirectionalToggle feeds PopupContainer.
 */
@file:JvmName("BottomBarContent")

package app.ui5

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.buttons.ActionButtonComposables
import app.ui.widgets.ActionLambda
import app.common.CommonComposables
import app.ui.compose.ComposeLambda
import app.composables.ActionsContent
import app.data.PropertyHolder
import app.constants.Dimens
import app.feed3.CollectFeedFlow
import app.feed3.FeedComposables
import app.feed3.FeedListScaffold
import app.feed3.FeedListState
import app.feed3.FeedListViewModel
import app.feed3.ViewModelAction
import app.modifiers.ModifierExtensions
import app.theme.BarColors
import app.toolbar.ActionBarLayoutLambda
import app.util.AppUtils
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.recipes.RecipeListContent
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.ceil
import r0.R2_2

const val ZERO_INDEX = 0
const val ZERO_FLAGS = 0

/**
 * Emits the navigation bar, passing onNavigationItemClicked inside a ComposeLambda. The change
 * mask gives each argument three bits starting at bit 1, and bit 0 forces a run.
 */
fun NavigationBar(onNavigationItemClicked: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1964576326)
    // The one argument's slot gets 4 when changedInstance sees a new lambda and 2 otherwise.
    // Masking with 3 gives 2 only for an unchanged lambda with bit 0 clear, so only then can the
    // body be skipped.
    if ((((if ((changed and 6) == 0) (if (composerImpl.changedInstance(onNavigationItemClicked)) 4 else 2) or changed else changed) and 3) == 2) && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        r0.A_2.b(
            CommonComposables.titleLambda, null,
            C0.o_2.d(-518561140, ComposeLambda(17, onNavigationItemClicked), composerImpl), null, 0.0f,
            null, BarColors.defaultColors(composerImpl), composerImpl, 390, 186
        )
    }
    // When a restart scope comes back, its lambda re-runs this function with changed or 1. Bit 0
    // makes the skip test fail, so the body runs again.
    val endScope = composerImpl.endRestartGroup()
    if (endScope != null) {
        endScope.updateScope { nextComposer, _ ->
            NavigationBar(onNavigationItemClicked, nextComposer, changed or 1)
        }
    }
}

/**
 * Resolves the modifier and view model, collects the view model's state and effects, and remembers
 * three callbacks bound to it. It then renders everything through ScreenScaffold. onClose and
 * onClick reach only the effect collector.
 */
fun ConnectedScreen(
    modifier: H0.q_2?,
    viewModel: FeedListViewModel?,
    onClose: () -> Unit,
    onClick: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1364538718)
    // The modifier slot is marked with 6 without being compared.
    var dirty = changed or 6
    // The view model is never compared. Its slot is recorded as unchanged (0x10), and 0x16 also
    // carries the modifier's 6 bits.
    if ((changed and 0x30) == 0) {
        dirty = changed or 0x16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClose)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
    }
    val resultModifier: H0.q_2?
    val resultViewModel: FeedListViewModel?
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        resultModifier = modifier
        resultViewModel = viewModel
    } else {
        composerImpl.startDefaults()
        val dirtyDefaults: Int
        // On a forced restart with valid defaults, the arguments passed back by the restart lambda
        // are reused as they are.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            resultModifier = modifier
            dirtyDefaults = dirty and 0x70.inv()
            resultViewModel = viewModel
        } else {
            // Otherwise the modifier argument is replaced by H0.q_2.b and a view model is created
            // or looked up for the current owner.
            resultModifier = H0.q_2.b
            composerImpl.startReplaceableGroup(1890788296)
            val owner = H2.a_2.a(composerImpl)
            // With no owner, composition stops with an IllegalStateException.
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val scope = W9.y_2.l(owner, composerImpl)
            composerImpl.startReplaceableGroup(1729797275)
            // Owners that supply default creation extras use them; any other owner gets G2.a_2.b.
            val extras = if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras else G2.a_2.b
            val created = Y0.c_2.B(FeedListViewModel::class.java, owner, scope, extras, composerImpl)
            composerImpl.p(false)
            composerImpl.p(false)
            resultViewModel = created as FeedListViewModel
            // Clears the view model's slot bits (0x70) so later checks look only at the remaining
            // arguments.
            dirtyDefaults = dirty and 0x70.inv()
        }
        composerImpl.endDefaults()
        val state = app.reflect.model.J_2.h(resultViewModel!!.state, composerImpl)
        val effects = hb.b_2.G(resultViewModel.effect, composerImpl)
        composerImpl.startReplaceGroup(2054934670)
        // Rebuilds the collector when onClick's slot reads 2048, onClose's reads 256, or the
        // effects instance differs. The non-short-circuit or runs changedInstance(effects) on
        // every pass, so that comparison is always recorded.
        val effectsInvalid = ((dirtyDefaults and 0x1c00) == 2048) or composerImpl.changedInstance(effects) or
                ((dirtyDefaults and 0x380) == 256)
        var effectCollector = composerImpl.rememberedValue()
        // Composer.Empty means nothing is stored at this position yet, for example on the first
        // composition, so a value is created and stored.
        if (effectsInvalid || effectCollector === Composer.Empty) {
            effectCollector = CollectFeedFlow(effects, onClick, onClose, null)
            composerImpl.updateRememberedValue(effectCollector)
        }
        val collectBlock = effectCollector as Function2<*, *, *>
        composerImpl.p(false)
        androidx.compose.runtime.b_2.f(collectBlock, composerImpl, effects)
        // The state value is read on every composition that runs this body.
        val value = state.value as FeedListState
        composerImpl.startReplaceGroup(2054948417)
        // Rebuilt only when resultViewModel is a different instance, so the same callback object
        // survives recompositions.
        val refreshInvalid = composerImpl.changedInstance(resultViewModel)
        var refreshValue = composerImpl.rememberedValue()
        if (refreshInvalid || refreshValue === Composer.Empty) {
            refreshValue = ViewModelAction(resultViewModel, 0)
            composerImpl.updateRememberedValue(refreshValue)
        }
        val refreshCallback = refreshValue as () -> Unit
        composerImpl.p(false)
        composerImpl.startReplaceGroup(2054949859)
        val feedActionInvalid = composerImpl.changedInstance(resultViewModel)
        var feedActionValue = composerImpl.rememberedValue()
        if (feedActionInvalid || feedActionValue === Composer.Empty) {
            feedActionValue = ViewModelAction(resultViewModel, 1)
            composerImpl.updateRememberedValue(feedActionValue)
        }
        val feedActionCallback = feedActionValue as () -> Unit
        composerImpl.p(false)
        composerImpl.startReplaceGroup(2054951510)
        val actionInvalid = composerImpl.changedInstance(resultViewModel)
        var actionValue = composerImpl.rememberedValue()
        if (actionInvalid || actionValue === Composer.Empty) {
            // Same rule as the two callbacks above; the result is used as a one-argument callback.
            actionValue = ActionLambda(resultViewModel, 5)
            composerImpl.updateRememberedValue(actionValue)
        }
        @Suppress("UNCHECKED_CAST")
        val onAction = actionValue as (Any?) -> Unit
        composerImpl.p(false)
        // Shifting by 12 moves the modifier bits from slot 0 (0xe) to ScreenScaffold's fifth slot
        // (0xe000). For example, 6 becomes 0x6000.
        ScreenScaffold(
            value, refreshCallback, feedActionCallback, onAction, resultModifier, composerImpl,
            (dirtyDefaults shl 12) and 0xe000
        )
    }
    val endScope = composerImpl.endRestartGroup()
    if (endScope != null) {
        endScope.updateScope { nextComposer, _ ->
            ConnectedScreen(resultModifier, resultViewModel, onClose, onClick, nextComposer, changed or 1)
        }
    }
}

/**
 * Lays out a bar built from both callbacks and a body built from the state, feedActionCallback,
 * modifier and onAction. refreshCallback reaches only the bar.
 */
fun ScreenScaffold(
    state: FeedListState,
    refreshCallback: () -> Unit,
    feedActionCallback: () -> Unit,
    onAction: (Any?) -> Unit,
    modifier: H0.q_2?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-972570798)
    var dirty: Int
    // state and modifier are compared by equality with changed(); the three callbacks are compared
    // by identity with changedInstance().
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(refreshCallback)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(feedActionCallback)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onAction)) 2048 else 1024)
    }
    // 0x2493 covers bit 0 and bit 1 of five slots. 9362 is 2+16+128+1024+8192, meaning every
    // argument is unchanged.
    if ((((if ((changed and 0x6000) == 0) dirty or (if (composerImpl.changed(modifier)) 16384 else 8192) else dirty) and 0x2493) == 9362) && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Each lambda is wrapped with its own fixed key, so it keeps its identity across
        // recompositions.
        R2_2.a(
            null, C0.o_2.d(-568800754, ActionBarLayoutLambda(refreshCallback, feedActionCallback, 1), composerImpl),
            null, null, null, 0, 0L, 0L, null,
            C0.o_2.d(1365318627, FeedListScaffold(state, feedActionCallback, modifier, onAction), composerImpl),
            composerImpl, 805306416, 509
        )
    }
    val endScope = composerImpl.endRestartGroup()
    if (endScope != null) {
        endScope.updateScope { nextComposer, _ ->
            ScreenScaffold(state, refreshCallback, feedActionCallback, onAction, modifier, nextComposer, changed or 1)
        }
    }
}

/**
 * Emits a bar with the feed title, a ComposeLambda holding onNavigateBack and an ActionsContent
 * holding onClick.
 */
fun ActionBarLayout(onNavigateBack: () -> Unit, onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(2106299933)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changedInstance(onNavigateBack)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // 0x13 keeps bit 0 and bit 1 of both slots. 18 is 2+16, meaning both lambdas are unchanged.
    if ((((if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16) else dirty) and 0x13) == 18) && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        r0.A_2.b(
            FeedComposables.feedTitleLambda, null,
            C0.o_2.d(-1856517481, ComposeLambda(18, onNavigateBack), composerImpl),
            C0.o_2.d(-918111922, ActionsContent(10, onClick), composerImpl), 0.0f,
            c0.e_2.c(0.0f, 0, 13), BarColors.defaultColors(composerImpl), composerImpl, 3462, 146
        )
    }
    val endScope = composerImpl.endRestartGroup()
    if (endScope != null) {
        endScope.updateScope { nextComposer, _ ->
            ActionBarLayout(onNavigateBack, onClick, nextComposer, changed or 1)
        }
    }
}

/**
 * Fills the available space with a list whose content is built from isArchiveSearch, list and
 * clickHandler, scrolled by listState.
 */
fun RecipeList(
    isArchiveSearch: Boolean,
    list: List<Any?>,
    listState: c0.a0_2,
    clickHandler: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1377536691)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(isArchiveSearch)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(list)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(listState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(clickHandler)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // One shared modifier value used for every list.
        val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
        composerImpl.startReplaceGroup(2082214370)
        // The content lambda is rebuilt if isArchiveSearch reads changed (4), list is a new
        // instance, or clickHandler reads changed (2048). listState is left out because it goes to
        // the list directly.
        val contentInvalid = ((dirty and 0xe) == 4) or composerImpl.changedInstance(list) or
                ((dirty and 0x1c00) == 2048)
        var contentValue = composerImpl.rememberedValue()
        if (contentInvalid || contentValue === Composer.Empty) {
            contentValue = RecipeListContent(isArchiveSearch, list, clickHandler)
            composerImpl.updateRememberedValue(contentValue)
        }
        val listContent = contentValue as Function1<*, *>
        composerImpl.p(false)
        // listState is also the third argument here, so its bits (0x380) pass through in the same
        // slot, and 6 marks the fill modifier.
        B.e_2.d(
            fillModifier, null, listState, null, null, null, false, null, listContent, composerImpl,
            (dirty and 0x380) or 6, 506
        )
    }
    val endScope = composerImpl.endRestartGroup()
    if (endScope != null) {
        endScope.updateScope { nextComposer, _ ->
            RecipeList(isArchiveSearch, list, listState, clickHandler, nextComposer, changed or 1)
        }
    }
}

/**
 * Emits a full-width action button below a top spacing of Dimens.topSpacing, calling onClick.
 */
fun ActionButton(onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(668010218)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Skips only when onClick's slot reads 2 and bit 0 is clear.
    if ((dirty and 3) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // onClick's bits (0xe) are forwarded unchanged because it is also the first argument here.
        AppUtils.ActionButtonImpl(
            onClick,
            ModifierExtensions.applyDefaults(
                0, 1,
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.a_2.m(H0.q_2.b, 0.0f, Dimens.topSpacing, 0.0f, 0.0f, 13),
                    1.0f
                ),
                composerImpl
            ),
            false, null, null, null, ActionButtonComposables.content, composerImpl,
            (dirty and 0xe) or 0x30000000, 508
        )
    }
    val endScope = composerImpl.endRestartGroup()
    if (endScope != null) {
        endScope.updateScope { nextComposer, _ ->
            ActionButton(onClick, nextComposer, changed or 1)
        }
    }
}

/**
 * Shows content in a popup placed by an o0.l_2 built from alignment and positionProvider.
 */
fun PopupContainer(
    positionProvider: o0.m_2,
    alignment: H0.g_2,
    content: C0.g_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(476043083)
    var dirty: Int
    if ((changed and 6) == 0) {
        // When bit 3 of changed is set, the provider is compared by identity; otherwise it is
        // compared by equality.
        dirty = (if (if ((changed and 8) == 0) composerImpl.changed(positionProvider) else composerImpl.changedInstance(positionProvider)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(alignment)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
    }
    // K receives the force bit and whether any of the three slots differs from unchanged (146 is
    // 2+16+128).
    if (composerImpl.K(dirty and 1, (dirty and 0x93) != 146)) {
        // The placement object is rebuilt when alignment reads changed (32) or the provider reads
        // changed.
        val providerInvalid = ((dirty and 0x70) == 32) or
                ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composerImpl.changed(positionProvider)))
        var providerValue = composerImpl.rememberedValue()
        if (providerInvalid || providerValue === Composer.Empty) {
            providerValue = o0.l_2(alignment, positionProvider)
            composerImpl.updateRememberedValue(providerValue)
        }
        // Shifting by 3 moves the content bits from the third slot (0x380) to the fourth (0x1c00),
        // where content sits in this call. 0x180 fills the third slot.
        H1.q_2.a(
            providerValue as o0.l_2, null, H1.G_2(false, H1.H_2.Inherit, false), content, composerImpl,
            ((dirty shl 3) and 0x1c00) or 0x180, 2
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val endScope = composerImpl.endRestartGroup()
    if (endScope != null) {
        endScope.updateScope { nextComposer, _ ->
            PopupContainer(positionProvider, alignment, content, nextComposer, changed or 1)
        }
    }
}

/**
 * Chooses a side from isStart, direction and crossed, remembers a semantics lambda for it, then
 * shows the handle content through PopupContainer.
 */
fun DirectionalToggle(
    positionProvider: o0.m_2,
    isStart: Boolean,
    direction: C1.j_2,
    crossed: Boolean,
    offset: Long,
    minSize: Float,
    modifier: H0.t_2,
    composer: Composer,
    changed: Int
) {
    var offsetValue = offset
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-466280168)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composerImpl.changed(positionProvider) else composerImpl.changedInstance(positionProvider)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(isStart)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(direction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(crossed)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // The offset is never compared and is always recorded as unchanged (0x2000).
        dirty = dirty or 0x2000
    }
    // The modifier is the seventh argument, so its slot starts at bit 19 (changed 0x100000,
    // unchanged 0x80000). minSize's slot is neither filled nor checked.
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 1048576 else 524288)
    }
    // 533650 is 2+16+128+1024+8192+524288, meaning every tracked slot is unchanged and bit 0 is
    // clear.
    if (composerImpl.K(dirty and 1, (0x82493 and dirty) != 533650)) {
        composerImpl.startDefaults()
        val dirtyDefaults: Int
        // On a forced restart with valid defaults, the offset passed back is kept.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            dirtyDefaults = dirty and 0xe000.inv()
        } else {
            dirtyDefaults = dirty and 0xe000.inv()
            // Otherwise the offset argument is replaced by this constant. Both branches clear the
            // offset slot (0xe000).
            offsetValue = 9205357640488583168L
        }
        composerImpl.endDefaults()
        val pointsLeft: Boolean
        // For the start handle, pointsLeft holds for Ltr when not crossed or Rtl when crossed. The
        // end handle takes the opposite, so Rtl and uncrossed gives false for start and true for
        // end.
        if (isStart) {
            val handleWidth = o0.z_2.a
            pointsLeft = direction == C1.j_2.Ltr && !crossed || direction == C1.j_2.Rtl && crossed
        } else {
            val handleWidth = o0.z_2.a
            pointsLeft = !(direction == C1.j_2.Ltr && !crossed || direction == C1.j_2.Rtl && crossed)
        }
        val alignment = if (pointsLeft) H0.a_2.b else H0.a_2.a
        val providerBits = dirtyDefaults and 0xe
        // The semantics lambda is rebuilt when isStart reads changed (32), the provider differs,
        // or pointsLeft differs. The final or is non-short-circuit, so changed(pointsLeft) is
        // recorded on every pass.
        val semanticsInvalid = ((dirtyDefaults and 0x70) == 32) or
                (providerBits == 4 || (dirtyDefaults and 8) != 0 && composerImpl.changedInstance(positionProvider)) or
                composerImpl.changed(pointsLeft)
        var semanticsValue = composerImpl.rememberedValue()
        if (semanticsInvalid || semanticsValue === Composer.Empty) {
            semanticsValue = o0.e_2(positionProvider, isStart, pointsLeft)
            composerImpl.updateRememberedValue(semanticsValue)
        }
        val semanticsModifier = o1.m_2.b(modifier, false, semanticsValue as Function1<*, *>)
        // The consumed value goes only into the popup content lambda.
        val local = composerImpl.consume(h1.m0_2.s) as h1.d1_2
        // Only the provider's bits (0xe) pass on, and 0x180 fills the content slot.
        PopupContainer(
            positionProvider, alignment,
            C0.o_2.d(1365123137, o0.c_2(local, offsetValue, pointsLeft, semanticsModifier, positionProvider), composerImpl),
            composerImpl, providerBits or 0x180
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val endScope = composerImpl.endRestartGroup()
    if (endScope != null) {
        // The lambda captures offsetValue after defaults are applied, so a restart passes back the
        // replaced offset.
        endScope.updateScope { nextComposer, _ ->
            DirectionalToggle(
                positionProvider, isStart, direction, crossed, offsetValue, minSize, modifier, nextComposer,
                changed or 1
            )
        }
    }
}

/**
 * Emits a box sized from o0.z_2.a and o0.z_2.b that calls onClick with item. Unlike the other
 * functions, changed comes first and item last.
 */
fun ClickableCard(changed: Int, modifier: H0.t_2, onClick: () -> Unit, composer: Composer, item: Boolean) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(2111672474)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(item)) 256 else 128)
    }
    // 146 is 2+16+128, meaning modifier, onClick and item all read as unchanged.
    if (composerImpl.K(dirty and 1, (dirty and 0x93) != 146)) {
        c0.e_2.b(
            H0.a_2.b(
                androidx.compose.foundation.layout.c_2.n(modifier, o0.z_2.a, o0.z_2.b),
                o0.h(onClick, item, 0)
            ),
            composerImpl
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val endScope = composerImpl.endRestartGroup()
    if (endScope != null) {
        endScope.updateScope { nextComposer, _ ->
            ClickableCard(changed or 1, modifier, onClick, nextComposer, item)
        }
    }
}

/**
 * Suspends until the close handler registered on scope resumes it, then always runs block on the
 * way out, whether it resumes normally or with an exception.
 */
suspend fun awaitClose(scope: od.z_2, block: () -> Unit) {
    // Callable only when the context element under md.k0_2.a is this same scope object. If not,
    // the exception is thrown before the try, so block does not run.
    if (coroutineContext.get(md.k0_2.a) !== scope) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        // Suspends until the channel is closed
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val cancellable = md.m_2(1, a.a_2.o(continuation))
            cancellable.r()
            val onClosed = Ac.a_2(cancellable, 20)
            (scope as od.y_2).c(onClosed)
            cancellable.q()
        }
    } finally {
        // Cleanup runs after resumption and also when an exception ends the wait.
        block()
    }
}

/**
 * Merges two values without wrapping when either is empty. An empty first returns second as is; an
 * empty second returns first; only two non-empty values get a kc.k_2 wrapper.
 */
fun combine(first: kc.j_2, second: kc.j_2): kc.j_2 {
    var result = first
    if (first.isEmpty()) {
        result = second
    } else if (!second.isEmpty()) {
        result = kc.k_2(arrayOf(first, second))
    }
    return result
}

/**
 * All four edges count as inside. For a rectangle from (0,0) to (10,10), the point (10,5) returns
 * true, and a NaN coordinate fails every comparison and returns false.
 */
fun containsPoint(rect: N0.c_2, x: Float, y: Float): Boolean {
    val left = rect.left
    if (x <= rect.right && left <= x) {
        val top = rect.top
        if (y <= rect.bottom && top <= y) {
            return true
        }
    }
    return false
}

/**
 * Draws into a square bitmap shared between calls, at least twice the rounded-up radius on a side,
 * and returns that cached image.
 */
fun createCornerBitmap(scope: L0.e_2, radius: Float): O0.e_2 {
    // A radius of 3.2 rounds up to 4, giving a side of 8 pixels.
    val size = ceil(radius).toInt() * 2
    var image = h2.k_2.f
    var canvas = h2.k_2.X
    var drawScope = h2.k_2.Y
    // The cached bitmap is reused while it is large enough
    if (image == null || canvas == null || size > image.a.width || size > image.a.height) {
        // The image and the canvas are replaced together, so the cached canvas always draws into
        // the cached image. The cache only grows and never shrinks.
        image = y.c_2.d(size, size, 1)
        h2.k_2.f = image
        canvas = a.a_2.a(image)
        h2.k_2.X = canvas
    }
    if (drawScope == null) {
        drawScope = Q0.b_2()
        h2.k_2.Y = drawScope
    }
    val layoutDirection = scope.a.layoutDirection
    // The bitmap can be larger than size when an earlier call cached a bigger one, and the drawing
    // uses its full dimensions.
    val bitmap: Bitmap = image.a
    val width = bitmap.width.toFloat()
    val height = bitmap.height.toFloat()
    // width and height packed into one value
    val packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    // The shared draw scope's current settings are saved here and put back at the end, so its
    // state outside this call is left as it was.
    val drawParams = drawScope.a
    val previousDensity = drawParams.a
    val previousLayoutDirection = drawParams.b
    val previousCanvas = drawParams.c
    val previousSize = drawParams.d
    drawParams.a = scope
    drawParams.b = layoutDirection
    drawParams.c = canvas
    drawParams.d = packedSize
    canvas.save()
    Q0.e_2.w(drawScope, O0.q_2.b, 0L, drawScope.size, 0.0f, 58)
    // The radius goes into both halves of the packed value, so the shape is as wide as it is tall.
    Q0.e_2.w(
        drawScope, app.ui5.P.e(4278190080L), 0L,
        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), 0.0f, 120
    )
    Q0.e_2.N(
        drawScope, app.ui5.P.e(4278190080L), radius,
        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), null, 0, 120
    )
    canvas.restore()
    drawParams.a = previousDensity
    drawParams.b = previousLayoutDirection
    drawParams.c = previousCanvas
    drawParams.d = previousSize
    return image
}

/**
 * Writes value at index slots after a base position. The base is k0 minus the c field of the last
 * entry of f0. With k0 10, c 4 and index 2, slot 8 is written. g0 must be at least 1.
 */
fun writeSlot(writer: v0.I_2, index: Int, value: Any?) {
    writer.j0[writer.k0 - writer.f0[writer.g0 - 1].c + index] = value
}

/**
 * Computes the same base once and writes two values relative to it.
 */
fun writeSlots(writer: v0.I_2, firstIndex: Int, firstValue: Any?, secondIndex: Int, secondValue: Any?) {
    val base = writer.k0 - writer.f0[writer.g0 - 1].c
    val slots = writer.j0
    slots[firstIndex + base] = firstValue
    slots[base + secondIndex] = secondValue
}

/**
 * Runs block with receiver and coroutine and returns COROUTINE_SUSPENDED or a completed value.
 * Anything thrown by block is caught and wrapped before completion, not thrown directly.
 */
fun invokeAndComplete(coroutine: rd.o_2, receiver: rd.o_2, block: Function2<*, *, *>): Any? {
    val result: Any? = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        md.w(false, e)
    }
    // A suspended block result skips completion entirely.
    var outcome: Any? = COROUTINE_SUSPENDED
    if (result !== outcome) {
        val state = coroutine.G(result)
        // When completion returns md.F_2.e, the function still reports COROUTINE_SUSPENDED.
        if (state !== md.F_2.e) {
            // A completion state of type md.w is turned back into an exception by throwing its
            // field a.
            if (state is md.w) {
                throw state.a
            }
            outcome = md.F_2.I(state)
        }
    }
    return outcome
}

/**
 * Looks up the TiltColor key; when the key is missing, fromString receives null.
 */
fun PropertyHolder.tiltColor(): TiltColor {
    return TiltColor.fromString(properties["TiltColor"])
}

/**
 * Appends one entry per call. An r.Z_2 contributes its field a; every other value, null included,
 * is wrapped in r.z_2.
 */
fun appendItem(item: A.l_2?, list: ArrayList<Any?>) {
    // this item type is not supported
    if (item is A.m_2) {
        throw NullPointerException()
    }
    if (item is r.Z_2) {
        list.add(item.a)
    } else {
        list.add(r.z_2(item))
    }
}

/**
 * Marks the view's display list for recreation and asks the view to rebuild it now, using hidden
 * View members found by reflection once and cached. Any failure is recorded in h1.f1_2.q0 and not
 * thrown.
 */
fun updateDisplayList(view: View) {
    try {
        // The flag is set before the lookup, so the lookup is attempted at most once even if it
        // throws partway.
        if (!h1.f1_2.p0) {
            h1.f1_2.p0 = true
            if (Build.VERSION.SDK_INT < 28) {
                h1.f1_2.n0 = View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                h1.f1_2.o0 = View::class.java.getDeclaredField("mRecreateDisplayList")
            } else {
                // From API 28 the hidden members are looked up through reflection on Class itself
                val methodParameterTypes = arrayOf(String::class.java, arrayOf<Class<*>>()::class.java)
                val declaredMethod = Class::class.java.getDeclaredMethod("getDeclaredMethod", *methodParameterTypes)
                val methodArguments = arrayOf<Any>("updateDisplayListIfDirty", arrayOf<Class<*>>())
                h1.f1_2.n0 = declaredMethod.invoke(View::class.java, *methodArguments) as Method
                val fieldParameterTypes = arrayOf<Class<*>>(String::class.java)
                val declaredField = Class::class.java.getDeclaredMethod("getDeclaredField", *fieldParameterTypes)
                val fieldArguments = arrayOf<Any>("mRecreateDisplayList")
                h1.f1_2.o0 = declaredField.invoke(View::class.java, *fieldArguments) as Field
            }
            // Both members are made accessible once, right after lookup.
            val updateMethod: AccessibleObject? = h1.f1_2.n0
            if (updateMethod != null) {
                updateMethod.isAccessible = true
            }
            val recreateField: AccessibleObject? = h1.f1_2.o0
            if (recreateField != null) {
                recreateField.isAccessible = true
            }
        }
        // On every call the field is set to true before the method is invoked. A member that was
        // never found is skipped.
        val recreateField: Field? = h1.f1_2.o0
        if (recreateField != null) {
            recreateField.setBoolean(view, true)
        }
        val updateMethod: Method? = h1.f1_2.n0
        if (updateMethod != null) {
            updateMethod.invoke(view)
        }
    } catch (e: Throwable) {
        h1.f1_2.q0 = true
    }
}
