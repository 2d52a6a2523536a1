package app.ui.widgets

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import com.jalrezo.masterapp.R
import app.pelbera.correction.ComposeLambdaWrapper
import app.constants.KeyConstants
import app.settings2.ComposeTextUtils
import app.ui.compose.TextModifierLambda
import app.ui.fonts.AppFonts
import typography.TextStyleDefaults
import com.jalrezo.masterapp.data.db.dao.StyleDaoTransaction
import r0.b4_2

fun styledTextWithOptions(
    text: String,
    modifier: H0.t_2,
    onTextLayout: Function1<Any?, Unit>?,
    painterProvider: PainterProvider,
    maxLines: Int,
    overflow: Int,
    composer: l_2?,
    changed: Int,
    defaults: Int
) {
    var modifier = modifier
    var onTextLayout = onTextLayout
    var painterProvider = painterProvider
    var maxLines = maxLines
    var overflow = overflow
    val ogComposer = composer as o_2
    ogComposer.V(2007315518)
    // Bits 1-2 of changed hold the text's state; when the caller left them unknown (0), 4 is set
    // if g() reports a change and 2 if it does not.
    val dirty = if (changed and 6 == 0) {
        (if (ogComposer.g(text)) 4 else 2) or changed
    } else {
        changed
    }
    // Each parameter owns three bits; when its defaults bit is set the slot is forced to "same"
    // (48 here) because the default value is used instead of the argument.
    val dirty2 = if (defaults and 2 != 0) {
        dirty or 48
    } else if (changed and 48 == 0) {
        dirty or if (ogComposer.g(modifier)) 32 else 16
    } else {
        dirty
    }
    val dirty3 = if (defaults and 4 != 0) {
        dirty2 or 384
    } else if (changed and 384 == 0) {
        dirty2 or if (ogComposer.i(onTextLayout)) 256 else 128
    } else {
        dirty2
    }
    // For painterProvider, bit 4096 of changed picks between g() and i() as the comparison; a
    // default (defaults bit 8) always counts as changed, 1024.
    val dirty4 = if (changed and 3072 == 0) {
        dirty3 or if (defaults and 8 == 0 && (if (changed and 4096 == 0) {
                ogComposer.g(painterProvider)
            } else {
                ogComposer.i(painterProvider)
            })
        ) 2048 else 1024
    } else {
        dirty3
    }
    val dirty5 = if (defaults and 16 != 0) {
        dirty4 or 24576
    } else if (changed and 24576 == 0) {
        dirty4 or if (ogComposer.e(maxLines)) 16384 else 8192
    } else {
        dirty4
    }
    var dirty6 = if (defaults and 32 != 0) {
        dirty5 or 196608
    } else if (changed and 196608 == 0) {
        dirty5 or if (ogComposer.e(overflow)) 131072 else 65536
    } else {
        dirty5
    }
    // Skip when no argument changed since the last composition
    if (dirty6 and 74899 == 74898 && ogComposer.x()) {
        ogComposer.N()
    } else {
        ogComposer.P()
        // Defaults are filled in only on first composition (bit 1 of changed clear) or when w()
        // requests it; otherwise N() skips the defaults group.
        if (changed and 1 == 0 || ogComposer.w()) {
            if (defaults and 2 != 0) {
                modifier = H0.q_2.b
            }
            if (defaults and 4 != 0) {
                onTextLayout = null
            }
            if (defaults and 8 != 0) {
                painterProvider = TextStyleDefaults()
                // Clearing bits 7168 drops painterProvider's state, since the default
                // TextStyleDefaults is a new object whose stability was not checked.
                dirty6 = dirty6 and 7168.inv()
            }
            if (defaults and 16 != 0) {
                // Int.MAX_VALUE means no line limit.
                maxLines = Int.MAX_VALUE
            }
            if (defaults and 32 != 0) {
                overflow = 2
            }
        } else {
            ogComposer.N()
            if (defaults and 8 != 0) {
                dirty6 = dirty6 and 7168.inv()
            }
        }
        ogComposer.q()
        ogComposer.T(-1185733120)
        // Without a callback, a remembered default one is used
        val onTextLayout3 = if (onTextLayout == null) {
            ogComposer.T(-1185732624)
            val value = ogComposer.H()
            // k_2.a marks an empty slot; anything else is the value remembered earlier.
            val onTextLayout2 = (if (value == androidx.compose.runtime.k_2.a) {
                StyleDaoTransaction(29).also {
                    ogComposer.e0(it)
                }
            } else {
                value
            }) as Function1<Any?, Unit>
            ogComposer.p(false)
            onTextLayout2
        } else {
            onTextLayout
        }
        ogComposer.p(false)
        // createPainter is called twice; the second result is used only for its b.a field, which
        // becomes the text alignment.
        val style = painterProvider.createPainter(ogComposer)
        val textAlign = painterProvider.createPainter(ogComposer).b.a
        b4_2.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            C1.k_2(textAlign),
            0L,
            overflow,
            false,
            maxLines,
            0,
            onTextLayout3,
            style,
            ogComposer,
            dirty6 and 126,
            (dirty6 shr 12 and 112) or (dirty6 shr 3 and 7168),
            22012
        )
    }
    // The scope keeps the original arguments and flags, so a recomposition restarts this call with
    // the same defaults mask rather than the filled-in values.
    ogComposer.r()?.updateScope(
        StyledTextWithOptionsScope(
            text,
            modifier,
            onTextLayout,
            painterProvider,
            maxLines,
            overflow,
            changed,
            defaults
        )
    )
}

fun fourthLevelText(
    changed: Int,
    defaults: Int,
    modifier: H0.t_2,
    composer: l_2?,
    text: String
) {
    var modifier = modifier
    val bottom2 = composer as o_2
    bottom2.V(481809955)
    val dirty = if (changed and 6 == 0) {
        (if (bottom2.g(text)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty2 = if (defaults and 2 != 0) {
        dirty or 48
    } else if (changed and 48 == 0) {
        dirty or if (bottom2.g(modifier)) 32 else 16
    } else {
        dirty
    }
    // The modifier slot is OR'd with 384 unconditionally, so only text and modifier decide whether
    // to skip.
    val dirty3 = dirty2 or 384
    if (dirty3 and 147 == 146 && bottom2.x()) {
        bottom2.N()
    } else {
        // The modifier default is applied on every non-skipped run here, without the
        // first-composition check used in styledTextWithOptions.
        if (defaults and 2 != 0) {
            modifier = H0.q_2.b
        }
        val color = ComposeTextUtils.getThemeColor(bottom2, R.color.fontFourth)
        b4_2.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            r1.M_2(
                color,
                KeyConstants.maskMid,
                v1.B_2.e,
                AppFonts.primary,
                null,
                0L,
                0,
                0L,
                16777176
            ),
            bottom2,
            dirty3 and 126 or (dirty3 shl 21 and 1879048192),
            0,
            65020
        )
    }
    bottom2.r()?.updateScope(
        TextModifierLambda(
            text,
            modifier,
            changed,
            defaults,
            4
        )
    )
}

fun captionTextWithLayout(
    text: String,
    modifier: H0.q_2,
    textAlign: C1.k_2?,
    composer: l_2?,
    changed: Int
) {
    var modifier = modifier
    val bottom2 = composer as o_2
    bottom2.V(-1989687606)
    // OR-ing 48 marks the modifier as unchanged; the argument is then always replaced by H0.q_2.b,
    // so any modifier passed in has no effect.
    val dirty = (if (changed and 6 == 0) {
        (if (bottom2.g(text)) 4 else 2) or changed
    } else {
        changed
    }) or 48
    val dirty2 = if (changed and 384 == 0) {
        dirty or if (bottom2.g(textAlign)) 256 else 128
    } else {
        dirty
    }
    // 147 covers bit 1 and the change bits of text and textAlign; 146 means neither changed.
    if (dirty2 and 147 == 146 && bottom2.x()) {
        bottom2.N()
    } else {
        modifier = H0.q_2.b
        val color = ComposeTextUtils.getThemeColor(bottom2, R.color.fontFourth)
        b4_2.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            textAlign,
            0L,
            0,
            false,
            0,
            0,
            null,
            r1.M_2(
                color,
                KeyConstants.maskHigh,
                v1.B_2.e,
                AppFonts.primary,
                null,
                0L,
                0,
                0L,
                16777176
            ),
            bottom2,
            dirty2 and 126 or (dirty2 shl 21 and 1879048192),
            0,
            65020
        )
    }
    bottom2.r()?.updateScope(
        ComposeLambdaWrapper(
            changed,
            10,
            text,
            modifier,
            textAlign
        )
    )
}

fun headerText(
    text: String,
    modifier: H0.q_2,
    composer: l_2?,
    changed: Int
) {
    var modifier = modifier
    val bottom2 = composer as o_2
    bottom2.V(1245930878)
    // Only the text counts here; the modifier is forced to the H0.q_2.b default, so 19 == 18 alone
    // decides skipping.
    val dirty = (if (changed and 6 == 0) {
        (if (bottom2.g(text)) 4 else 2) or changed
    } else {
        changed
    }) or 48
    if (dirty and 19 == 18 && bottom2.x()) {
        bottom2.N()
    } else {
        modifier = H0.q_2.b
        val color = ComposeTextUtils.getThemeColor(bottom2, R.color.fontHeader)
        b4_2.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            r1.M_2(
                color,
                KeyConstants.defaultMask,
                v1.B_2.Y,
                AppFonts.secondary,
                null,
                0L,
                0,
                0L,
                16777176
            ),
            bottom2,
            dirty and 126,
            0,
            65532
        )
    }
    bottom2.r()?.updateScope(
        TextFieldLambda(
            text,
            modifier,
            changed,
            5
        )
    )
}

fun headerTextWithModifier(
    text: String,
    modifier: H0.t_2,
    composer: l_2?,
    changed: Int
) {
    val bottom2 = composer as o_2
    bottom2.V(1916642983)
    val dirty = if (changed and 6 == 0) {
        (if (bottom2.g(text)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty2 = if (changed and 48 == 0) {
        dirty or if (bottom2.g(modifier)) 32 else 16
    } else {
        dirty
    }
    // The passed modifier is used as-is, so its state bits take part in the skip test.
    if (dirty2 and 19 == 18 && bottom2.x()) {
        bottom2.N()
    } else {
        val color = ComposeTextUtils.getThemeColor(bottom2, R.color.fontHeader)
        b4_2.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            r1.M_2(
                color,
                KeyConstants.fontSizeFallback,
                v1.B_2.Y,
                AppFonts.secondary,
                null,
                0L,
                0,
                0L,
                16777176
            ),
            bottom2,
            dirty2 and 126,
            0,
            65532
        )
    }
    bottom2.r()?.updateScope(
        TextLambda(
            text,
            modifier,
            changed,
            0
        )
    )
}

fun fourthTextWithModifier(
    text: String,
    modifier: H0.t_2,
    composer: l_2?,
    changed: Int
) {
    val bottom2 = composer as o_2
    bottom2.V(990720862)
    val dirty = if (changed and 6 == 0) {
        (if (bottom2.g(text)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty2 = if (changed and 48 == 0) {
        dirty or if (bottom2.g(modifier)) 32 else 16
    } else {
        dirty
    }
    if (dirty2 and 19 == 18 && bottom2.x()) {
        bottom2.N()
    } else {
        val color = ComposeTextUtils.getThemeColor(bottom2, R.color.fontFourth)
        b4_2.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            r1.M_2(
                color,
                KeyConstants.defaultMask,
                v1.B_2.Y,
                AppFonts.secondary,
                null,
                0L,
                0,
                0L,
                16777176
            ),
            bottom2,
            dirty2 and 126,
            0,
            65532
        )
    }
    bottom2.r()?.updateScope(
        TextLambda(
            text,
            modifier,
            changed,
            2
        )
    )
}

fun headerTextWithCallback(
    text: String,
    modifier: H0.t_2,
    composer: l_2?,
    changed: Int
) {
    val bottom2 = composer as o_2
    bottom2.V(-237866131)
    val dirty = if (changed and 6 == 0) {
        (if (bottom2.g(text)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty2 = if (changed and 48 == 0) {
        dirty or if (bottom2.g(modifier)) 32 else 16
    } else {
        dirty
    }
    if (dirty2 and 19 == 18 && bottom2.x()) {
        bottom2.N()
    } else {
        // C1.k_2(3) is a fixed text alignment applied regardless of input.
        val textAlign = C1.k_2(3)
        val color = ComposeTextUtils.getThemeColor(bottom2, R.color.fontHeader)
        b4_2.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            textAlign,
            0L,
            0,
            false,
            0,
            0,
            null,
            r1.M_2(
                color,
                KeyConstants.shiftSmall,
                v1.B_2.Z,
                AppFonts.tertiary,
                null,
                0L,
                0,
                0L,
                16777176
            ),
            bottom2,
            dirty2 and 126,
            0,
            65020
        )
    }
    bottom2.r()?.updateScope(
        TextLambda(
            text,
            modifier,
            changed,
            1
        )
    )
}

fun ghostButtonText(
    text: String,
    modifier: H0.q_2,
    composer: l_2?,
    changed: Int
) {
    var modifier = modifier
    val bottom2 = composer as o_2
    bottom2.V(1077375193)
    val dirty = (if (changed and 6 == 0) {
        (if (bottom2.g(text)) 4 else 2) or changed
    } else {
        changed
    }) or 48
    if (dirty and 19 == 18 && bottom2.x()) {
        bottom2.N()
    } else {
        modifier = H0.q_2.b
        val color = ComposeTextUtils.getThemeColor(
            bottom2,
            R.color.fontGhostSmallButton
        )
        b4_2.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            r1.M_2(
                color,
                KeyConstants.maskLow,
                v1.B_2.X,
                AppFonts.primary,
                null,
                0L,
                0,
                0L,
                16777176
            ),
            bottom2,
            dirty and 126,
            0,
            65532
        )
    }
    bottom2.r()?.updateScope(
        TextFieldLambda(
            text,
            modifier,
            changed,
            3
        )
    )
}

fun ghostButtonTextAlt(
    text: String,
    modifier: H0.q_2,
    composer: l_2?,
    changed: Int
) {
    var modifier = modifier
    val bottom2 = composer as o_2
    bottom2.V(1142437600)
    val dirty = (if (changed and 6 == 0) {
        (if (bottom2.g(text)) 4 else 2) or changed
    } else {
        changed
    }) or 48
    if (dirty and 19 == 18 && bottom2.x()) {
        bottom2.N()
    } else {
        modifier = H0.q_2.b
        val color = ComposeTextUtils.getThemeColor(
            bottom2,
            R.color.fontGhostSmallButton
        )
        b4_2.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            r1.M_2(
                color,
                KeyConstants.maskMid,
                v1.B_2.X,
                AppFonts.primary,
                null,
                0L,
                0,
                0L,
                16777176
            ),
            bottom2,
            dirty and 126,
            0,
            65532
        )
    }
    bottom2.r()?.updateScope(
        TextFieldLambda(
            text,
            modifier,
            changed,
            0
        )
    )
}

fun bodyText(
    text: String,
    modifier: H0.q_2,
    composer: l_2?,
    changed: Int
) {
    var modifier = modifier
    val bottom2 = composer as o_2
    bottom2.V(1006328224)
    val dirty = (if (changed and 6 == 0) {
        (if (bottom2.g(text)) 4 else 2) or changed
    } else {
        changed
    }) or 48
    if (dirty and 19 == 18 && bottom2.x()) {
        bottom2.N()
    } else {
        modifier = H0.q_2.b
        val color = ComposeTextUtils.getThemeColor(bottom2, R.color.fontBody)
        b4_2.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            r1.M_2(
                color,
                KeyConstants.maskLow,
                v1.B_2.e,
                AppFonts.primary,
                null,
                0L,
                0,
                0L,
                16777176
            ),
            bottom2,
            dirty and 126,
            0,
            65532
        )
    }
    bottom2.r()?.updateScope(
        TextFieldLambda(
            text,
            modifier,
            changed,
            2
        )
    )
}

fun bodyTextAlt(
    text: String,
    modifier: H0.q_2,
    composer: l_2?,
    changed: Int
) {
    var modifier = modifier
    val bottom2 = composer as o_2
    bottom2.V(1645851257)
    val dirty = (if (changed and 6 == 0) {
        (if (bottom2.g(text)) 4 else 2) or changed
    } else {
        changed
    }) or 48
    if (dirty and 19 == 18 && bottom2.x()) {
        bottom2.N()
    } else {
        modifier = H0.q_2.b
        val color = ComposeTextUtils.getThemeColor(bottom2, R.color.fontBody)
        b4_2.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            r1.M_2(
                color,
                KeyConstants.maskMid,
                v1.B_2.e,
                AppFonts.primary,
                null,
                0L,
                0,
                0L,
                16777176
            ),
            bottom2,
            dirty and 126,
            0,
            65532
        )
    }
    bottom2.r()?.updateScope(
        TextFieldLambda(
            text,
            modifier,
            changed,
            4
        )
    )
}

fun headerTextWithLayout(
    text: String,
    modifier: H0.q_2,
    composer: l_2?,
    changed: Int
) {
    var modifier = modifier
    val bottom2 = composer as o_2
    bottom2.V(-1256979751)
    val dirty = (if (changed and 6 == 0) {
        (if (bottom2.g(text)) 4 else 2) or changed
    } else {
        changed
    }) or 48
    if (dirty and 19 == 18 && bottom2.x()) {
        bottom2.N()
    } else {
        modifier = H0.q_2.b
        val textAlign = C1.k_2(3)
        val color = ComposeTextUtils.getThemeColor(bottom2, R.color.fontHeader)
        b4_2.b(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            textAlign,
            0L,
            0,
            false,
            0,
            0,
            null,
            r1.M_2(
                color,
                KeyConstants.fontSizeFallback,
                v1.B_2.Y,
                AppFonts.primary,
                null,
                0L,
                0,
                0L,
                16777176
            ),
            bottom2,
            dirty and 126,
            0,
            65020
        )
    }
    bottom2.r()?.updateScope(
        TextFieldLambda(
            text,
            modifier,
            changed,
            1
        )
    )
}
