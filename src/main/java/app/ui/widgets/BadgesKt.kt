package app.ui.widgets

import androidx.compose.runtime.b1_2
import app.constants.Dimens
import app.dispatch.MiscUtilsKt
import alreno.StringResources
import app.settings2.ComposeTextUtils
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight
import com.jalrezo.masterapp.R as AppResources
import java.util.Locale
import r0.b4_2

fun AlertBadge(text: String, composer: androidx.compose.runtime.l_2, changed: Int) {
    val composer2 = composer as androidx.compose.runtime.o_2
    composer2.V(-629377379)
    // The caller's bits for text are overridden as if unchanged, so the label is always the fixed
    // "!" whatever text is passed.
    val dirty = changed or 6
    val scopeText: String
    // Skips the body only when the parameter is marked unchanged (low bits == 2) and the composer
    // allows skipping.
    if ((dirty and 3) == 2 && composer2.x()) {
        composer2.N()
        scopeText = text
    } else {
        val modifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.m(H0.q_2.b, 20f),
            ComposeTextUtils.getThemeColor(composer2, AppResources.color.bottomNavigationBadge),
            j0.g_2.getCircleShape()
        )
        val measurePolicy = c0.u_2.d(H0.d_2.e, false)
        val compositeKeyHash = composer2.Q
        val localMap = composer2.m()
        val materializedModifier = H0.a_2.d(modifier, composer2)
        val nodeFactory = g1.i_2.b
        composer2.X()
        if (composer2.P) {
            composer2.l(nodeFactory)
        } else {
            composer2.h0()
        }
        androidx.compose.runtime.b_2.v(g1.i_2.e, composer2, measurePolicy)
        androidx.compose.runtime.b_2.v(g1.i_2.d, composer2, localMap)
        val setCompositeKeyHash = g1.i_2.f
        // The key hash is written on first insertion or when the stored value differs, so reused
        // nodes are not rewritten needlessly.
        if (composer2.P || composer2.H() != compositeKeyHash) {
            MiscUtilsKt.emitGroup(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.v(g1.i_2.c, composer2, materializedModifier)
        val color = O0.q_2.c
        val style = TextStyleDefaults(weight = TextWeight.semiBold, colorRes = AppResources.color.white).toTextStyle(composer2)
        b4_2.b("!", null, color, 0L, null, null, 0L, null, C1.k_2(3), 0L, 0, false, 0, 0, null, style, composer2,
                (dirty and 0xe) or 0x180, 0, 65018)
        composer2.p(true)
        // The restart lambda captures "!" rather than the caller's text once the body has run.
        scopeText = "!"
    }
    val scope: b1_2? = composer2.r()
    // The restart passes changed or 1 so the re-run is forced to recompose instead of reusing the
    // skip path.
    scope?.updateScope { restartComposer, _ -> AlertBadge(scopeText, restartComposer, changed or 1) }
}

fun TitleBadge(changed: Int, defaults: Int, modifier: H0.t_2, composer: androidx.compose.runtime.l_2, title: String) {
    val composer2 = composer as androidx.compose.runtime.o_2
    composer2.V(2065289713)
    // Bit 0 of defaults means the caller omitted modifier, which then counts as statically known
    // (bits 6).
    val modifierDefaulted = defaults and 1
    val dirty: Int
    var modifier2 = modifier
    if (modifierDefaulted != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = changed or (if (composer2.g(modifier)) 4 else 2)
    } else {
        dirty = changed
    }
    // The title bits and the fixed 0x180 are folded in before masking with 0x93; 146 means every
    // tracked parameter is unchanged.
    if ((((if ((changed and 0x30) == 0) dirty or (if (composer2.g(title)) 32 else 16) else dirty) or 0x180) and 0x93) == 146
            && composer2.x()) {
        composer2.N()
    } else {
        if (modifierDefaulted != 0) {
            modifier2 = H0.q_2.b
        }
        val background = androidx.compose.foundation.a_2.b(modifier2,
                ComposeTextUtils.getThemeColor(composer2, AppResources.color.badgeBackground), j0.g_2.getCircleShape())
        val spacing = Dimens.badgeVerticalPadding
        val padded = androidx.compose.foundation.layout.a_2.k(background, Dimens.badgeHorizontalPadding, spacing)
        val measurePolicy = c0.h0_2.rowMeasurePolicy(c0.o_2.g(spacing), H0.d_2.e0, composer2, 54)
        val compositeKeyHash = composer2.Q
        val localMap = composer2.m()
        val materializedModifier = H0.a_2.d(padded, composer2)
        val nodeFactory = g1.i_2.b
        composer2.X()
        if (composer2.P) {
            composer2.l(nodeFactory)
        } else {
            composer2.h0()
        }
        androidx.compose.runtime.b_2.v(g1.i_2.e, composer2, measurePolicy)
        androidx.compose.runtime.b_2.v(g1.i_2.d, composer2, localMap)
        val setCompositeKeyHash = g1.i_2.f
        if (composer2.P || composer2.H() != compositeKeyHash) {
            MiscUtilsKt.emitGroup(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.v(g1.i_2.c, composer2, materializedModifier)
        composer2.T(-1553608314)
        composer2.p(false)
        // Locale.ROOT keeps uppercasing independent of the device language, so letters like 'i' do
        // not become a dotted capital.
        val upperCase = title.uppercase(Locale.ROOT)
        TextComponents.styledTextWithOptions(upperCase, null, null,
                TextStyleDefaults(weight = TextWeight.semiBold, size = TextSize.small, textAlign = 3,
                        colorRes = AppResources.color.proBadgeTextColor), 0, 0, composer2, 0, 54)
        composer2.p(true)
    }
    val scope: b1_2? = composer2.r()
    scope?.updateScope { restartComposer, _ -> TitleBadge(changed or 1, defaults, modifier2, restartComposer, title) }
}

fun ProBadge(changed: Int, defaults: Int, modifier: H0.t_2, composer: androidx.compose.runtime.l_2) {
    val composer2 = composer as androidx.compose.runtime.o_2
    composer2.V(221148264)
    val modifierDefaulted = defaults and 1
    var modifier2 = modifier
    val dirty: Int
    if (modifierDefaulted != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer2.g(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((dirty and 3) == 2 && composer2.x()) {
        composer2.N()
    } else {
        if (modifierDefaulted != 0) {
            modifier2 = H0.q_2.b
        }
        // Only the modifier bits are forwarded; defaults 4 marks no defaulted parameters for
        // TitleBadge's own bit 0.
        TitleBadge(dirty and 0xe, 4, modifier2, composer2, StringResources.getString(composer2, AppResources.string.pro))
    }
    val scope: b1_2? = composer2.r()
    scope?.updateScope { restartComposer, _ -> ProBadge(changed or 1, defaults, modifier2, restartComposer) }
}
