/*
 * Builds the legacy connection screen and the selectable rows used inside it.
 * LegacyConnectionScreen takes a view model or obtains one from the current ViewModelStoreOwner,
 * turns its deviceSettings flow into a state, and hands B.e_2.d a padded, screen-coloured modifier
 * plus a cached DispatchingCallback as content. SelectableOption, called by the On and Off items,
 * computes change flags from its four arguments, caches a NoArgDelegateLambda around onClick and
 * shows StyledText styled by isSelected. Both end by passing r()'s scope, when present, a lambda
 * object built from their arguments.
 */
package app.callbacks

import H0.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.compose.NoArgDelegateLambda
import app.constants.Dimens
import app.settings2.ComposeTextUtils
import typography.TextColor
import typography.TextStyleDefaults
import typography.TextWeight
import app.ui.widgets.StyledText
import com.jalrezo.masterapp.R

object LegacyConnectionSettings {
    @Suppress("UNCHECKED_CAST")
    fun SelectableOption(text: String, isSelected: Boolean, modifier: t_2, onClick: Function0<Unit>, composer: Composer, changed: Int) {
        var renderTextOverflowFlag = changed
        val composerImpl = composer as ComposerImpl
        composerImpl.V(-128380355)
        // Each argument owns a two-bit slot. If its slot in changed is empty, a true comparison
        // sets the high bit (0x4, 0x20, 0x100, 0x800) and a false one sets the low bit.
        if (changed and 0x6 == 0) {
            renderTextOverflowFlag = changed or if (composerImpl.g(text)) 0x4 else 0x2
        }
        if (changed and 0x30 == 0) {
            renderTextOverflowFlag = renderTextOverflowFlag or if (composerImpl.h(isSelected)) 0x20 else 0x10
        }

        if (changed and 0x180 == 0) {
            renderTextOverflowFlag = renderTextOverflowFlag or if (composerImpl.g(modifier)) 0x100 else 0x80
        }

        if (changed and 0xc00 == 0) {
            renderTextOverflowFlag = renderTextOverflowFlag or if (composerImpl.i(onClick)) 0x800 else 0x400
        }
        // 0x493 is 1171 and 1170 is 0x492, which is all four low bits with 0x1 clear. With all
        // comparisons false the flags are 0x492 and x() decides; if g(text) is true, 0x490 results
        // and the row is rebuilt.
        if (renderTextOverflowFlag and 0x493 == 1170 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                Dimens.contentPadding,
                Dimens.itemPadding
            )
            composerImpl.T(-443642965)
            // This is true only when the onClick slot holds 0x800. In that case, or when H()
            // equals k_2.a, a new NoArgDelegateLambda is stored with e0; otherwise the stored one
            // is reused.
            val flag = renderTextOverflowFlag and 0x1c00 == 2048
            var o = composerImpl.H()
            if (flag || o == androidx.compose.runtime.k_2.a) {
                o = NoArgDelegateLambda(2, onClick)
                composerImpl.e0(o)
            }
            val clickAction = o as Function0<Unit>
            composerImpl.p(false)
            val clickableModifier = androidx.compose.foundation.a_2.f(paddedModifier, false, null, clickAction, 7)
            val measurePolicy = c0.h0_2.rowMeasurePolicy(
                c0.o_2.a,
                H0.d_2.d0,
                composerImpl,
                0
            )
            val compoundKeyHash = composerImpl.Q
            val localMap = composerImpl.m()
            val materializedModifier = H0.a_2.d(
                clickableModifier,
                composerImpl
            )
            val factory = g1.i_2.b
            composerImpl.X()
            when (composerImpl.P) {
                true -> composerImpl.l(factory)
                false -> composerImpl.h0()
            }
            androidx.compose.runtime.b_2.v(g1.i_2.e, composerImpl, measurePolicy)
            androidx.compose.runtime.b_2.v(g1.i_2.d, composerImpl, localMap)
            val setCompositeKeyHash = g1.i_2.f
            if (composerImpl.P || composerImpl.H() != compoundKeyHash) {
                A.e_2.m(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.b_2.v(g1.i_2.c, composerImpl, materializedModifier)
            // Selected rows use semi-bold weight in the ghost colour; other rows use plain
            // defaults.
            val resolvedTextStyle = if (isSelected) {
                TextStyleDefaults(
                    weight = TextWeight.semiBold,
                    color = TextColor.ghost
                )
            } else {
                TextStyleDefaults()
            }
            // Masking with 0xe forwards only the text argument's bits.
            StyledText(text, null, null, resolvedTextStyle, 0, 0, composerImpl, renderTextOverflowFlag and 0xe, 54)
            composerImpl.p(true)
        }
        // The restart lambda gets the raw changed value, not the computed flags.
        val recomposeScope = composerImpl.r()
        if (recomposeScope != null) {
            recomposeScope.updateScope(NativeMountHttpClient(text, isSelected, modifier, onClick, changed, 0))
        }
    }



    @Suppress("UNCHECKED_CAST")
    fun LegacyConnectionScreen(viewModel: LegacyConnectionViewModel?, composer: Composer, changed: Int) {
        var viewModelVar = viewModel
        val composerImpl = composer as ComposerImpl
        composerImpl.V(951316819)
        // Without an explicit change state the view model argument counts as unchanged
        val renderTextOverflowFlag = if (changed and 0x6 == 0) changed or 0x2 else changed
        // changed = 0 gives flags 2, so the x() test decides; changed = 1 gives flags 3, so the
        // screen is always rebuilt.
        if (renderTextOverflowFlag and 0x3 == 0x2 && composerImpl.x()) {
            composerImpl.N()
        } else {
            composerImpl.P()
            // If bit 0x1 is set and w() is false, the passed viewModel is kept and must be
            // non-null for the !! below. Otherwise a view model is looked up and replaces it.
            if (changed and 0x1 != 0 && !composerImpl.w()) {
                composerImpl.N()
            } else {
                composerImpl.U(1890788296)

                val storeOwner = H2.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = W9.y_2.l(storeOwner, composerImpl)
                composerImpl.U(1729797275)
                // Owners with a default factory supply their own creation extras; other owners use
                // G2.a_2.b.
                val creationExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    G2.a_2.b
                }
                val createdViewModel = Y0.c_2.B(
                    LegacyConnectionViewModel::class.java,
                    storeOwner,
                    factory,
                    creationExtras,
                    composerImpl
                )
                composerImpl.p(false)
                composerImpl.p(false)
                viewModelVar = createdViewModel as LegacyConnectionViewModel
            }
            composerImpl.q()
            val screenViewModel = viewModelVar!!
            val enabledState = bc.J_2.f(screenViewModel.deviceSettings, false, composerImpl)
            val backgroundModifier = androidx.compose.foundation.a_2.c(
                androidx.compose.foundation.layout.c_2.c,
                ComposeTextUtils.color(composerImpl, R.color.backgroundScreen)
            )
            val padding = Dimens.contentPadding
            val paddingValues = c0.b0_2(
                padding, padding, padding, padding
            )
            composerImpl.T(2039816556)
            // Kotlin's or evaluates both sides, so g() and i() both run on each pass; either being
            // true rebuilds the content lambda.
            val flag = composerImpl.g(enabledState) or composerImpl.i(screenViewModel)
            var o = composerImpl.H()
            if (flag || o == androidx.compose.runtime.k_2.a) {
                o = DispatchingCallback(0, enabledState, screenViewModel)
                composerImpl.e0(o)
            }
            val content = o as Function1<Any?, Unit>
            composerImpl.p(false)
            B.e_2.d(
                backgroundModifier,
                null,
                paddingValues,
                null,
                null,
                null,
                false,
                null,
                content,
                composerImpl,
                0x180,
                0x1fa
            )
        }
        // viewModelVar may hold the created view model, so the restart lambda carries it forward.
        composerImpl.r()?.updateScope(
            updateCallbackControl(
                viewModelVar,
                changed,
                0
            )
        )
    }
}
