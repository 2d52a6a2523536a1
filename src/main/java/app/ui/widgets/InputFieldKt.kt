package app.ui.widgets

import androidx.compose.runtime.b1_2
import app.batches.BatchesTextCallback
import app.dispatch.MiscUtilsKt
import app.settings2.ComposeTextUtils
import typography.TextColor as TextRole
import typography.TextStyleDefaults
import com.jalrezo.masterapp.R as AppResources

fun InputField(
    text: androidx.compose.runtime.a0_2<String?>,
    modifier: H0.t_2,
    trailingModifier: H0.t_2,
    placeholder: String,
    enabled: Boolean,
    textStyle: DetailsContentBoxLambda,
    singleLine: Boolean,
    imeAction: Int,
    onValueChange: (String) -> Unit,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
    defaults: Int
) {
    val composer2 = composer as androidx.compose.runtime.o_2
    composer2.V(496777775)
    var dirty: Int
    // Each parameter owns a bit pair in dirty: 4/32/256… mean changed, 2/16/128… mean same, a set
    // pair means known at the call site.
    if ((changed and 6) == 0) {
        dirty = (if (composer2.g(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefaulted = defaults and 2
    var modifier = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer2.g(modifier)) 32 else 16)
    }
    val trailingModifierDefaulted = defaults and 4
    var trailingModifier = trailingModifier
    if (trailingModifierDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer2.g(trailingModifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer2.g(placeholder)) 2048 else 1024)
    }
    val enabledDefaulted = defaults and 0x10
    var enabled = enabled
    if (enabledDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer2.h(enabled)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        // For textStyle, bit 0x40000 selects identity comparison instead of equality; a defaulted
        // style is always treated as unchanged.
        dirty = dirty or (if ((defaults and 0x20) == 0
                && (if ((changed and 0x40000) == 0) composer2.g(textStyle) else composer2.i(textStyle))) 131072 else 65536)
    }
    val singleLineDefaulted = defaults and 0x40
    var singleLine = singleLine
    if (singleLineDefaulted != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer2.h(singleLine)) 1048576 else 524288)
    }
    val imeActionDefaulted = defaults and 0x80
    var imeAction = imeAction
    if (imeActionDefaulted != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer2.e(imeAction)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer2.i(onValueChange)) 67108864 else 33554432)
    }
    val style: DetailsContentBoxLambda
    // 38347922 is the pattern where every parameter pair reads as unchanged, allowing the whole
    // field to be skipped.
    if ((dirty and 0x2492493) == 38347922 && composer2.x()) {
        composer2.N()
        style = textStyle
    } else {
        composer2.P()
        val companion = H0.q_2.b
        // On a forced restart where defaults are not re-evaluated, the previously computed style
        // is kept and its change bits are cleared if it was defaulted.
        if ((changed and 1) != 0 && !composer2.w()) {
            composer2.N()
            style = textStyle
            dirty = if ((defaults and 0x20) != 0) dirty and 0x70000.inv() else dirty
        } else {
            if (modifierDefaulted != 0) {
                modifier = companion
            }
            if (trailingModifierDefaulted != 0) {
                trailingModifier = companion
            }
            if (enabledDefaulted != 0) {
                enabled = true
            }
            if ((defaults and 0x20) != 0) {
                style = TextStyleDefaults(role = TextRole.input)
                // Clearing the textStyle bits after substituting the default stops the fresh
                // default from forcing downstream recomposition.
                dirty = dirty and 0x70000.inv()
            } else {
                style = textStyle
            }
            if (singleLineDefaulted != 0) {
                singleLine = true
            }
            if (imeActionDefaulted != 0) {
                // imeAction defaults to 1 when omitted; singleLine and enabled default to true.
                imeAction = 1
            }
        }
        composer2.q()
        // Single-line fields are vertically centred; multi-line fields start at the top.
        val contentAlignment = if (singleLine) H0.d_2.d else H0.d_2.a
        val shiftedDirty = dirty shr 3
        val boxMeasurePolicy = c0.u_2.d(contentAlignment, false)
        val boxKeyHash = composer2.Q
        val boxLocalMap = composer2.m()
        val boxModifier = H0.a_2.d(modifier, composer2)
        val nodeFactory = g1.i_2.b
        composer2.X()
        if (composer2.P) {
            composer2.l(nodeFactory)
        } else {
            composer2.h0()
        }
        val setMeasurePolicy = g1.i_2.e
        androidx.compose.runtime.b_2.v(setMeasurePolicy, composer2, boxMeasurePolicy)
        val setLocalMap = g1.i_2.d
        androidx.compose.runtime.b_2.v(setLocalMap, composer2, boxLocalMap)
        val setCompositeKeyHash = g1.i_2.f
        if (composer2.P || composer2.H() != boxKeyHash) {
            MiscUtilsKt.emitGroup(boxKeyHash, composer2, boxKeyHash, setCompositeKeyHash)
        }
        val setModifier = g1.i_2.c
        androidx.compose.runtime.b_2.v(setModifier, composer2, boxModifier)
        // The placeholder fades out as soon as there is text.
        val value: CharSequence? = text.value
        // Alpha animates over 100 ms to 1 when the value is null or empty and to 0 otherwise, so
        // the placeholder never overlaps typed text.
        val placeholderRowModifier = org.slf4j.helpers.j_2.b(companion,
                (V.g_2.b(Wb.a_2.y(value == null || value.length == 0), V.d_2.p(100, 0, V.A_2.d, 2), composer2,
                        0, 28).value as Number).toFloat())
        val rowArrangement = c0.o_2.a
        val rowAlignment = H0.d_2.d0
        val placeholderRowPolicy = c0.h0_2.rowMeasurePolicy(rowArrangement, rowAlignment, composer2, 0)
        val placeholderRowKeyHash = composer2.Q
        val placeholderRowLocalMap = composer2.m()
        val placeholderRowMaterialized = H0.a_2.d(placeholderRowModifier, composer2)
        composer2.X()
        if (composer2.P) {
            composer2.l(nodeFactory)
        } else {
            composer2.h0()
        }
        androidx.compose.runtime.b_2.v(setMeasurePolicy, composer2, placeholderRowPolicy)
        androidx.compose.runtime.b_2.v(setLocalMap, composer2, placeholderRowLocalMap)
        if (composer2.P || composer2.H() != placeholderRowKeyHash) {
            MiscUtilsKt.emitGroup(placeholderRowKeyHash, composer2, placeholderRowKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.v(setModifier, composer2, placeholderRowMaterialized)
        val rowScope = c0.l0_2.INSTANCE
        composer2.T(-1080535199)
        // End-aligned styles push the content to the end with a weighted spacer.
        if (C1.k_2.a(style.toTextStyle(composer2).b.a, 6)) {
            c0.e_2.b(c0.k0_2.`weight$default`(rowScope, companion, 1.0f, false, 2, null), composer2)
        }
        composer2.p(false)
        TextComponents.styledTextWithOptions(placeholder, null, null, TextStyleDefaults(role = TextRole.placeholder), 0, 0,
                composer2, (dirty shr 9) and 0xe, 54)
        composer2.p(true)
        val fieldRowPolicy = c0.h0_2.rowMeasurePolicy(rowArrangement, rowAlignment, composer2, 0)
        val fieldRowKeyHash = composer2.Q
        val fieldRowLocalMap = composer2.m()
        val fieldRowMaterialized = H0.a_2.d(companion, composer2)
        composer2.X()
        if (composer2.P) {
            composer2.l(nodeFactory)
        } else {
            composer2.h0()
        }
        androidx.compose.runtime.b_2.v(setMeasurePolicy, composer2, fieldRowPolicy)
        androidx.compose.runtime.b_2.v(setLocalMap, composer2, fieldRowLocalMap)
        if (composer2.P || composer2.H() != fieldRowKeyHash) {
            MiscUtilsKt.emitGroup(fieldRowKeyHash, composer2, fieldRowKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.v(setModifier, composer2, fieldRowMaterialized)
        composer2.T(-1080525119)
        if (C1.k_2.a(style.toTextStyle(composer2).b.a, 6)) {
            c0.e_2.b(c0.k0_2.`weight$default`(rowScope, companion, 1.0f, false, 2, null), composer2)
        }
        composer2.p(false)
        // A null value is shown as an empty string because the text field needs a non-null value.
        var strValue: String? = text.value
        if (strValue == null) {
            strValue = ""
        }
        val resolvedTextStyle = style.toTextStyle(composer2)
        val keyboardOptions = k0.a0_2.a(imeAction, 0, 123)
        val cursorBrush = O0.T_2(ComposeTextUtils.getThemeColor(composer2, AppResources.color.fontGhostSmallButton))
        composer2.T(-1080517906)
        // The cached callback is rebuilt only when onValueChange or text changed; otherwise the
        // stored instance is reused so the text field sees a stable lambda.
        val invalid = (if ((dirty and 0xe000000) == 67108864) 1 else 0) or (if ((dirty and 0xe) == 4) 1 else 0)
        var callback = composer2.H()
        if (invalid != 0 || callback == androidx.compose.runtime.k_2.a) {
            callback = BatchesTextCallback(1, onValueChange, text)
            composer2.e0(callback)
        }
        val onTextChange = callback as (String) -> Unit
        composer2.p(false)
        // The dirty bits are shifted so trailingModifier, enabled and singleLine land in the slot
        // positions the text field expects.
        k0.l_2.a(strValue, onTextChange, trailingModifier, enabled, resolvedTextStyle, keyboardOptions, null, singleLine, 0, 0,
                null, null, null, cursorBrush, null, composer2,
                (dirty and 0x380) or (shiftedDirty and 0x1c00) or ((dirty shl 6) and 0xe000000), 0, 48784)
        composer2.p(true)
        composer2.p(true)
    }
    val scope: b1_2? = composer2.r()
    scope?.updateScope { restartComposer, _ ->
        InputField(text, modifier, trailingModifier, placeholder, enabled, style, singleLine, imeAction, onValueChange,
                restartComposer, changed or 1, defaults)
    }
}
