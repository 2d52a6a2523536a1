/*
 * Builds Compose UI for numbered setup steps: step headings, a card that shares a piece of text, a
 * card that opens an instrument's app, and description text with learn-more buttons.
 * showCopyUrlButton and showCopyIdButton each pair a showNumberedStep heading with a
 * showShareButton card. showOpenInstrumentSection pairs a heading with a launch card and then
 * calls showInstrumentDescription, and showInstrumentCard adds body text and its own learn-more
 * button. Each function folds per-argument bits from changed into a dirty mask, may skip its body,
 * builds its nodes, then registers an updateScope lambda that calls itself again with changed or
 * 1. Callers pass slices of their own dirty mask down, so every function must keep the same slot
 * layout: two or three bits per argument, starting at bit 1.
 */
package calvavo

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.b_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import callbacks.Callback
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType
import app.ui.widgets.Buttons
import app.ui.widgets.LoadingIndicatorSection
import app.ui.widgets.TextComponents
import app.dispatch.MiscUtilsKt
import corners.CornerShapes
import app.constants.Dimens as CardDimens
import icons.IconViews
import imaging.ImageViews
import app.project.viewmodel.StartActivityAction
import app.devices.add.DispatchAction
import layoutpolicy.Arrangements
import layoutpolicy.ColumnPolicies
import layoutpolicy.RowArea
import layoutpolicy.RowAreaInstance
import layoutpolicy.RowPolicies
import app.launch.AppAction
import modifiers.HashBuilder
import app.ui.layout.ComposeNodeHelper
import app.settings2.ColorResources
import res.ComposableSingletons
import app.settings2.DrawableResources as PainterResources
import shapes.CollectionUtils
import alreno.StringResources
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextColor as TextTone
import textstyle.TitleLevel
import textstyle.TitleStyle
import ui.AlignmentHelper
import ui.ContentParams
import ui.ModifierMaterializer
import java.util.Arrays

/**
 * Shows a step heading labelled by R.string.copy_url above a share card for copyUrl, in one column
 * spaced by padding_small. The slot for number sits in bits 1–2 (mask 6) and the slot for copyUrl
 * sits in bits 4–5 (mask 48).
 */
fun showCopyUrlButton(copyUrl: String, number: Int, composer: l_2?, changed: Int) {
    val composer = composer as o_2
    composer.V(-212308292)
    // The number slot is filled here only when the caller left bits 1–2 empty. For example,
    // changed 0 gives 2 when the e check returns false and 4 when it returns true.
    val i = if (changed and 6 == 0) {
        (if (composer.e(number)) 4 else 2) or changed
    } else {
        changed
    }
    // The copyUrl slot is filled the same way with 16 or 32. So changed 0 with both checks false
    // yields dirty 18.
    val dirty = if (changed and 48 == 0) {
        i or (if (composer.g(copyUrl)) 32 else 16)
    } else {
        i
    }
    // 19 masks bit 0 plus the low bit of each slot, so the result is 18 only when bit 0 is clear
    // and the slots hold 2 and 16. Dirty 18 may skip if x() also passes. Dirty 20 (number slot 4)
    // gives 16, and any value with bit 0 set fails, so both always run the body.
    if (dirty and 19 == 18 && composer.x()) {
        composer.N()
    } else {
        val horizontalAlignment = AlignmentHelper.horizontalAlignment
        val baseArrangement = Arrangements.baseArrangement
        // The gap between heading and card comes from the padding_small dimension resource,
        // resolved each time the body runs.
        val spacing = Arrangements.spaced(ComposableSingletons.dimension(composer, R.dimen.padding_small))
        val modifier = ContentParams.INSTANCE
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(spacing, horizontalAlignment, composer, 48)
        val compositeKeyHash = composer.Q
        val locals = composer.m()
        val materialized = ModifierMaterializer.materialize(modifier, composer)
        val factory = ComposeNodeHelper.factory
        composer.X()
        if (composer.P) {
            composer.l(factory)
        } else {
            composer.h0()
        }
        // Every node in this file is configured in this same order: measure policy, locals,
        // composite key hash (only when P is true or H() differs), then the materialized modifier.
        b_2.v(ComposeNodeHelper.policySetter, composer, measurePolicy)
        b_2.v(ComposeNodeHelper.localsSetter, composer, locals)
        val keyHashSetter = ComposeNodeHelper.keyHashSetter
        if (composer.P || composer.H() != compositeKeyHash) {
            MiscUtilsKt.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
        }
        b_2.v(ComposeNodeHelper.modifierSetter, composer, materialized)
        // dirty and 14 keeps bits 1–3, the number slot, which matches showNumberedStep's first
        // slot, so showNumberedStep computes its label slot itself. Passing 4 as the last argument
        // sets its defaults bit, so the null action becomes an empty array.
        showNumberedStep(number, R.string.copy_url, null, composer, dirty and 14, 4)
        // Shifting right by 3 moves the copyUrl slot from bits 4–6 into bits 1–3, the only slot of
        // showShareButton. For example, 32 shr 3 is 4, and 4 and 14 is 4.
        showShareButton(copyUrl, composer, dirty shr 3 and 14)
        composer.p(true)
    }
    // When r() returns a value, its lambda re-runs this function with the same arguments and
    // changed or 1. Bit 0 is then set, so the re-run can never pass the 18 test and always runs
    // its body.
    val keyboardType = composer.r()
    if (keyboardType != null) {
        keyboardType.updateScope { nextComposer: l_2, _: Int ->
            showCopyUrlButton(copyUrl, number, nextComposer, changed or 1)
        }
    }
}

/**
 * Same structure, mask handling and skip test as showCopyUrlButton. The heading uses
 * R.string.copy_id and the shared text is copyId.
 */
fun showCopyIdButton(copyId: String, number: Int, composer: l_2?, changed: Int) {
    val composer = composer as o_2
    composer.V(-1831116852)
    val i = if (changed and 6 == 0) {
        (if (composer.e(number)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty = if (changed and 48 == 0) {
        i or (if (composer.g(copyId)) 32 else 16)
    } else {
        i
    }
    if (dirty and 19 == 18 && composer.x()) {
        composer.N()
    } else {
        val horizontalAlignment = AlignmentHelper.horizontalAlignment
        val baseArrangement = Arrangements.baseArrangement
        val spacing = Arrangements.spaced(ComposableSingletons.dimension(composer, R.dimen.padding_small))
        val modifier = ContentParams.INSTANCE
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(spacing, horizontalAlignment, composer, 48)
        val compositeKeyHash = composer.Q
        val locals = composer.m()
        val materialized = ModifierMaterializer.materialize(modifier, composer)
        val factory = ComposeNodeHelper.factory
        composer.X()
        if (composer.P) {
            composer.l(factory)
        } else {
            composer.h0()
        }
        b_2.v(ComposeNodeHelper.policySetter, composer, measurePolicy)
        b_2.v(ComposeNodeHelper.localsSetter, composer, locals)
        val keyHashSetter = ComposeNodeHelper.keyHashSetter
        if (composer.P || composer.H() != compositeKeyHash) {
            MiscUtilsKt.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
        }
        b_2.v(ComposeNodeHelper.modifierSetter, composer, materialized)
        showNumberedStep(number, R.string.copy_id, null, composer, dirty and 14, 4)
        showShareButton(copyId, composer, dirty shr 3 and 14)
        composer.p(true)
    }
    val keyboardType = composer.r()
    if (keyboardType != null) {
        keyboardType.updateScope { nextComposer: l_2, _: Int ->
            showCopyIdButton(copyId, number, nextComposer, changed or 1)
        }
    }
}

/**
 * Draws a full-width rounded card holding one row: the text, or a loading indicator when the text
 * is empty, and a share icon. Clicking the icon starts the system share chooser for the text. With
 * a single parameter, its slot is bits 1–2 and the skip test reduces to dirty and 3 == 2.
 */
fun showShareButton(shareText: String, composer: l_2?, changed: Int) {
    val composer = composer as o_2
    composer.V(1654988807)
    val dirty = if (changed and 6 == 0) {
        (if (composer.g(shareText)) 4 else 2) or changed
    } else changed
    // For example, dirty 2 gives 2 and may skip, dirty 4 gives 0 and runs, and dirty 3 (bit 0 set)
    // gives 3 and runs.
    if (dirty and 3 == 2 && composer.x()) {
        composer.N()
    } else {
        // The composition local read here is cast to Context without a check, and is later handed
        // to StartActivityAction.
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        // The intent is a plain-text ACTION_SEND carrying shareText as EXTRA_TEXT. It is then
        // wrapped by createChooser with a null title, so the platform chooser lists every matching
        // target.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        // A new chooser Intent object is created on every run of the body, and it is one of the
        // two values checked before the stored click action is reused.
        val shareChooser = Intent.createChooser(shareIntent, null)
        composer.T(-2146815527)
        val modifier = ContentParams.INSTANCE
        val cornerRadius = CardDimens.cornerRadius
        val horizontalAlignment = AlignmentHelper.horizontalAlignment
        val cardArrangement = Arrangements.cardArrangement
        // The card modifier chain is fullWidth, then a clip to a rounded shape of
        // CardDimens.cornerRadius, then the backgroundCustomCardView colour applied to that
        // clipped modifier.
        val containerModifier = androidx.compose.foundation.a_2.c(
            CollectionUtils.clip(
                HashBuilder.fullWidth(modifier, 1.0f, modifier, 3),
                CornerShapes.RoundedCornerShape_0680j_4(cornerRadius)
            ),
            ColorResources.color(composer, R.color.backgroundCustomCardView)
        )
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(cardArrangement, horizontalAlignment, composer, 54)
        val compositeKeyHash = composer.Q
        val locals = composer.m()
        val materialized = ModifierMaterializer.materialize(containerModifier, composer)
        val factory = ComposeNodeHelper.factory
        composer.X()
        if (composer.P) {
            composer.l(factory)
        } else {
            composer.h0()
        }
        val policySetter = ComposeNodeHelper.policySetter
        b_2.v(policySetter, composer, measurePolicy)
        val localsSetter = ComposeNodeHelper.localsSetter
        b_2.v(localsSetter, composer, locals)
        val keyHashSetter = ComposeNodeHelper.keyHashSetter
        if (composer.P || composer.H() != compositeKeyHash) {
            MiscUtilsKt.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
        }
        val modifierSetter = ComposeNodeHelper.modifierSetter
        b_2.v(modifierSetter, composer, materialized)

        // Row holding the shared text and the share icon
        val verticalAlignment = AlignmentHelper.verticalAlignment
        val rowArrangement = Arrangements.rowArrangement
        val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54)
        val rowKeyHash = composer.Q
        val rowLocals = composer.m()
        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
        composer.X()
        if (composer.P) {
            composer.l(factory)
        } else {
            composer.h0()
        }
        b_2.v(policySetter, composer, rowPolicy)
        b_2.v(localsSetter, composer, rowLocals)
        if (composer.P || composer.H() != rowKeyHash) {
            MiscUtilsKt.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, keyHashSetter)
        }
        b_2.v(modifierSetter, composer, rowMaterialized)
        val rowScope = RowAreaInstance.INSTANCE
        // An empty shareText shows LoadingIndicatorSection in place of the text, so an empty
        // string is treated as not available yet rather than drawn as blank text.
        if (shareText.length > 0) {
            composer.T(142466464)
            // The text takes weight 0.9f within the row and is padded by padding_standard, leaving
            // the rest of the row for the icon. dirty and 14 forwards the shareText slot as the
            // text's own slot.
            TextComponents.styledText(
                shareText,
                RowArea.`weight$default`(
                    rowScope,
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        ComposableSingletons.dimension(composer, R.dimen.padding_standard)
                    ),
                    0.9f, false, 2, null
                ),
                null, null, 0, 0, composer,
                dirty and 14, 60
            )
            composer.p(false)
        } else {
            composer.T(142760654)
            LoadingIndicatorSection.show(
                0, 0,
                androidx.compose.foundation.layout.a_2.j(
                    modifier,
                    ComposableSingletons.dimension(composer, R.dimen.padding_standard)
                ),
                composer
            )
            composer.p(false)
        }
        // The share icon uses the ic_baseline_share drawable, is coloured by fontGhostSmallButton,
        // and is padded by padding_standard like the text.
        val vector = PainterResources.painter(
            R.drawable.ic_baseline_share,
            composer,
            0
        )
        val color = ColorResources.color(
            composer,
            R.color.fontGhostSmallButton
        )
        val modifier2 = androidx.compose.foundation.layout.a_2.j(
            modifier,
            ComposableSingletons.dimension(composer, R.dimen.padding_standard)
        )
        composer.T(1805736215)
        // A new StartActivityAction is built and stored only when an i check on context or
        // shareChooser returns true, or when H() returns the k_2.a marker. Otherwise the action
        // stored on an earlier run is reused as onClick.
        val invalid = composer.i(context) or composer.i(shareChooser)
        var rememberedValue = composer.H()
        if (invalid || rememberedValue === k_2.a) {
            rememberedValue = StartActivityAction(
                context,
                shareChooser, 1
            )
            composer.e0(rememberedValue)
        }
        val onClick = rememberedValue as Callback
        composer.p(false)
        // The click action is attached through the icon's own modifier, so the icon itself is the
        // share button. Its content description is the fixed text "Share Button".
        IconViews.icon(
            vector, "Share Button",
            androidx.compose.foundation.a_2.f(modifier2, false, null, onClick, 7),
            color, composer, 48, 0
        )
        // Nothing is emitted between the icon and endNodes, so the icon is the last child of the
        // row.
        MiscUtilsKt.endNodes(composer, true, true, false)
    }
    val keyboardType = composer.r()
    if (keyboardType != null) {
        keyboardType.updateScope { nextComposer: l_2, _: Int ->
            showShareButton(shareText, nextComposer, changed or 1)
        }
    }
}

/**
 * Shows a step heading for opening the instrument, then a card with the app's launch icon and an
 * open button, then the instrument's description block, all in one column spaced by padding_small.
 * The slots are laid out as in showCopyUrlButton: number in bits 1–2 and instrumentType in bits
 * 4–5.
 */
fun showOpenInstrumentSection(number: Int, instrumentType: InstrumentType, composer: l_2?, changed: Int) {
    val composer = composer as o_2
    composer.V(1317011608)
    val i = if (changed and 6 == 0) {
        (if (composer.e(number)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty = if (changed and 48 == 0) {
        i or (if (composer.g(instrumentType)) 32 else 16)
    } else {
        i
    }
    if (dirty and 19 == 18 && composer.x()) {
        composer.N()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val horizontalAlignment = AlignmentHelper.horizontalAlignment
        val baseArrangement = Arrangements.baseArrangement
        val spacing = Arrangements.spaced(ComposableSingletons.dimension(composer, R.dimen.padding_small))
        val modifier = ContentParams.INSTANCE
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(spacing, horizontalAlignment, composer, 48)
        val compositeKeyHash = composer.Q
        val locals = composer.m()
        val materialized = ModifierMaterializer.materialize(modifier, composer)
        val factory = ComposeNodeHelper.factory
        composer.X()
        if (composer.P) {
            composer.l(factory)
        } else {
            composer.h0()
        }
        val policySetter = ComposeNodeHelper.policySetter
        b_2.v(policySetter, composer, measurePolicy)
        val localsSetter = ComposeNodeHelper.localsSetter
        b_2.v(localsSetter, composer, locals)
        val keyHashSetter = ComposeNodeHelper.keyHashSetter
        if (composer.P || composer.H() != compositeKeyHash) {
            MiscUtilsKt.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
        }
        val modifierSetter = ComposeNodeHelper.modifierSetter
        b_2.v(modifierSetter, composer, materialized)
        // tilt uses the open_the_app label and every other type uses open_instrument. Both pass
        // the type's short name string as the only format argument. The defaults mask is 0 because
        // a non-null array is always supplied.
        if (instrumentType == InstrumentType.tilt) {
            composer.T(910642052)
            val text = arrayOf(StringResources.string(composer, instrumentType.nameStringShortId))
            showNumberedStep(
                number, R.string.open_the_app,
                text,
                composer,
                dirty and 14,
                0
            )
            composer.p(false)
        } else {
            composer.T(910789953)
            val text = arrayOf(StringResources.string(composer, instrumentType.nameStringShortId))
            showNumberedStep(
                number, R.string.open_instrument,
                text,
                composer,
                dirty and 14,
                0
            )
            composer.p(false)
        }

        // Card with the launch icon and the open button
        composer.T(-2146815527)
        // The card reuses the rounded, full-width, coloured modifier shape of showShareButton's
        // card, plus the factory and setters read for the outer column.
        val cornerRadius = CardDimens.cornerRadius
        val cardArrangement = Arrangements.cardArrangement
        val cardModifier = androidx.compose.foundation.a_2.c(
            CollectionUtils.clip(
                HashBuilder.fullWidth(modifier, 1.0f, modifier, 3),
                CornerShapes.RoundedCornerShape_0680j_4(cornerRadius)
            ),
            ColorResources.color(composer, R.color.backgroundCustomCardView)
        )
        val cardPolicy = ColumnPolicies.columnMeasurePolicy(cardArrangement, horizontalAlignment, composer, 54)
        val cardKeyHash = composer.Q
        val cardLocals = composer.m()
        val cardMaterialized = ModifierMaterializer.materialize(cardModifier, composer)
        composer.X()
        if (composer.P) {
            composer.l(factory)
        } else {
            composer.h0()
        }
        b_2.v(policySetter, composer, cardPolicy)
        b_2.v(localsSetter, composer, cardLocals)
        if (composer.P || composer.H() != cardKeyHash) {
            MiscUtilsKt.applyCompositeKeyHash(cardKeyHash, composer, cardKeyHash, keyHashSetter)
        }
        b_2.v(modifierSetter, composer, cardMaterialized)
        val verticalAlignment = AlignmentHelper.verticalAlignment
        val rowArrangement = Arrangements.rowArrangement
        val rowModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
            ComposableSingletons.dimension(composer, R.dimen.padding_standard)
        )
        val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 54)
        val rowKeyHash = composer.Q
        val rowLocals = composer.m()
        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
        composer.X()
        if (composer.P) {
            composer.l(factory)
        } else {
            composer.h0()
        }
        b_2.v(policySetter, composer, rowPolicy)
        b_2.v(localsSetter, composer, rowLocals)
        if (composer.P || composer.H() != rowKeyHash) {
            MiscUtilsKt.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, keyHashSetter)
        }
        b_2.v(modifierSetter, composer, rowMaterialized)
        val state = RowAreaInstance.INSTANCE
        // launchIcon may be null. In that case no image is drawn, but the open button still
        // appears in the row. A non-null value is converted with toInt() before the painter
        // lookup.
        val resId = instrumentType.launchIcon
        composer.T(825028809)
        if (resId != null) {
            val data = PainterResources.painter(
                resId.toInt(),
                composer,
                0
            )
            val iconModifier = CollectionUtils.clip(
                androidx.compose.foundation.layout.c_2.m(modifier, 64),
                CornerShapes.RoundedCornerShape(20)
            )
            ImageViews.image(
                data, "App Icon",
                iconModifier, null, null, 0.0f, null, composer,
                48, 120
            )
        }
        composer.p(false)
        val text2 = StringResources.string(composer, R.string.open_app)
        val buttonModifier = androidx.compose.foundation.layout.a_2.m(
            modifier,
            ComposableSingletons.dimension(composer, R.dimen.padding_standard), 0f, 0f, 0f, 14
        )
        composer.T(825043655)
        // 112 masks bits 4–6, the instrumentType slot. The action is rebuilt when that slot equals
        // 32 (dirty 34 gives 32), when the i check on context returns true, or when H() returns
        // k_2.a. A slot of 16 with no context change keeps the earlier DispatchAction.
        val invalid = (dirty and 112 == 32) or composer.i(context)
        var rememberedValue = composer.H()
        if (invalid || rememberedValue === k_2.a) {
            // DispatchAction receives the instrument type, the context, and the
            // RowAreaInstance.INSTANCE value read above as state.
            rememberedValue = DispatchAction(
                instrumentType,
                context, state
            )
            composer.e0(rememberedValue)
        }
        val onClick = rememberedValue as Callback
        composer.p(false)
        Buttons.textButton(
            text2,
            buttonModifier,
            false, null, onClick, composer, 0, 12
        )
        // The description is emitted after endNodes, so it follows the card in the outer column
        // rather than sitting in the row.
        MiscUtilsKt.endNodes(composer, true, true, false)
        // shr 3 and 14 moves the instrumentType slot into showInstrumentDescription's first slot,
        // for example 16 becomes 2.
        showInstrumentDescription(
            instrumentType,
            composer, dirty shr 3 and 14
        )
        composer.p(true)
    }
    val keyboardType = composer.r()
    if (keyboardType != null) {
        keyboardType.updateScope { nextComposer: l_2, _: Int ->
            showOpenInstrumentSection(number, instrumentType, nextComposer, changed or 1)
        }
    }
}

/**
 * Renders one title2 line "<number>. <label>", where label is the string resource
 * belowActionLabel, formatted with action when that array is non-empty. padding is a defaults bit
 * mask: bit value 4 means action was not supplied. The three slots use masks 6, 48 and 384.
 */
fun showNumberedStep(number: Int, belowActionLabel: Int, action: Array<String>?, composer: l_2?, changed: Int, padding: Int) {
    val composer = composer as o_2
    composer.V(278663920)
    val i4 = if (changed and 6 == 0) {
        (if (composer.e(number)) 4 else 2) or changed
    } else {
        changed
    }
    // belowActionLabel is an Int resource id, so its slot uses the same e check as number.
    val i3 = if (changed and 48 == 0) {
        i4 or (if (composer.e(belowActionLabel)) 32 else 16)
    } else {
        i4
    }
    var array = action
    // The action slot (bits 7–8) gets 256 only when padding lacks bit 4 and the i check on action
    // returns true. A defaulted action always gets 128.
    val dirty = if (changed and 384 == 0) {
        i3 or (if (padding and 4 == 0 && composer.i(action)) 256 else 128)
    } else {
        i3
    }
    // 147 covers bit 0 and the low bit of each of the three slots. 146 is 2 + 16 + 128, so
    // skipping is possible only when every slot holds its low value and bit 0 is clear.
    if (dirty and 147 == 146 && composer.x()) {
        composer.N()
    } else {
        // Bit 4 of the defaults mask selects an empty format argument list
        composer.P()
        if (changed and 1 != 0 && !composer.w()) {
            composer.N()
            val skippedDefault = padding and 4
        } else if (padding and 4 != 0) {
            array = arrayOf()
        }
        composer.q()
        // The label resource is resolved once here for the case with no format arguments.
        val quantityText = StringResources.string(
            composer,
            belowActionLabel
        )
        composer.T(-1822802755)
        // With a non-empty array, the label is resolved again and formatted with a copy of the
        // array. For example, a label "Open %s" with ["Tilt"] gives "Open Tilt". Because of !!, a
        // caller that passes null must set bit 4 in padding.
        val originalText = if (array!!.isNotEmpty()) {
            val quantity = StringResources.string(composer, belowActionLabel)
            String.format(quantity, *Arrays.copyOf(array, array.size))
        } else {
            quantityText
        }
        composer.p(false)
        // With number 3 and that text, displayText is "3. Open Tilt".
        val displayText = "$number. $originalText"
        val style = TitleStyle(TitleLevel.title2, 0, null, 14)
        TextComponents.styledText(
            displayText, null, null,
            style, 0, 0, composer, 0, 54
        )
    }
    val keyboardType = composer.r()
    if (keyboardType != null) {
        // The lambda captures array after the default was applied, so a re-run of a defaulted call
        // receives the empty array rather than null.
        keyboardType.updateScope { nextComposer: l_2, _: Int ->
            showNumberedStep(number, belowActionLabel, array, nextComposer, changed or 1, padding)
        }
    }
}

/**
 * Shows a step heading, a secondary-tone text block and a learn-more text button in one column.
 * number1 is the step number, number2 the heading's string id and number3 the body's string id.
 * All three are Ints, so each slot uses the e check, with masks 6, 48 and 384.
 */
fun showInstrumentCard(number1: Int, number2: Int, number3: Int, composer: l_2?, changed: Int) {
    val composer = composer as o_2
    composer.V(1052297634)
    val i3 = if (changed and 6 == 0) {
        (if (composer.e(number1)) 4 else 2) or changed
    } else {
        changed
    }
    val i2 = if (changed and 48 == 0) {
        i3 or (if (composer.e(number2)) 32 else 16)
    } else {
        i3
    }
    val dirty = if (changed and 384 == 0) {
        i2 or (if (composer.e(number3)) 256 else 128)
    } else {
        i2
    }
    if (dirty and 147 == 146 && composer.x()) {
        composer.N()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val horizontalAlignment = AlignmentHelper.horizontalAlignment
        val baseArrangement = Arrangements.baseArrangement
        val spacing = Arrangements.spaced(ComposableSingletons.dimension(composer, R.dimen.padding_small))
        val modifier = ContentParams.INSTANCE
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(spacing, horizontalAlignment, composer, 48)
        val compositeKeyHash = composer.Q
        val locals = composer.m()
        val materialized = ModifierMaterializer.materialize(modifier, composer)
        val factory = ComposeNodeHelper.factory
        composer.X()
        if (composer.P) {
            composer.l(factory)
        } else {
            composer.h0()
        }
        b_2.v(ComposeNodeHelper.policySetter, composer, measurePolicy)
        b_2.v(ComposeNodeHelper.localsSetter, composer, locals)
        val keyHashSetter = ComposeNodeHelper.keyHashSetter
        if (composer.P || composer.H() != compositeKeyHash) {
            MiscUtilsKt.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
        }
        b_2.v(ComposeNodeHelper.modifierSetter, composer, materialized)
        // dirty and 126 keeps bits 1–6, passing the number1 and number2 slots unchanged into
        // showNumberedStep's number and label slots. Bits 7 and up are cleared, so
        // showNumberedStep computes its action slot itself. The defaults mask 4 turns the null
        // action into an empty array, so the heading is shown unformatted.
        showNumberedStep(number1, number2, null, composer, dirty and 126, 4)
        // number3 is resolved as a string resource and drawn in the TextTone.secondary colour.
        TextComponents.styledText(
            StringResources.string(composer, number3),
            null, null,
            TextStyleDefaults(null, null, TextTone.secondary, 0, null, null, 59),
            0, 0,
            composer, 0, 54
        )
        val learnMore = StringResources.string(composer, R.string.learn_more)
        composer.T(1374399845)
        // AppAction(context, 4) is stored and reused unless the i check on context returns true or
        // H() returns k_2.a. showInstrumentDescription builds AppAction with 5 instead, and that
        // argument is the only difference between the two.
        val invalid = composer.i(context)
        var rememberedValue = composer.H()
        if (invalid || rememberedValue === k_2.a) {
            rememberedValue = AppAction(context, 4)
            composer.e0(rememberedValue)
        }
        val onClick = rememberedValue as Callback
        composer.p(false)
        Buttons.textButton(learnMore, null, false, null, onClick, composer, 0, 14)
        composer.p(true)
    }
    val keyboardType = composer.r()
    if (keyboardType != null) {
        keyboardType.updateScope { nextComposer: l_2, _: Int ->
            showInstrumentCard(number1, number2, number3, nextComposer, changed or 1)
        }
    }
}

/**
 * Shows the instrument's appDescription text in secondary tone and tiny size, then a learn-more
 * text button, in a column laid out with descriptionArrangement. Its single slot and skip test
 * match showShareButton.
 */
fun showInstrumentDescription(instrumentType: InstrumentType, composer: l_2?, changed: Int) {
    val composer = composer as o_2
    composer.V(1402956305)
    val dirty = if (changed and 6 == 0) {
        (if (composer.g(instrumentType)) 4 else 2) or changed
    } else {
        changed
    }
    if (dirty and 3 == 2 && composer.x()) {
        composer.N()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val modifier = ContentParams.INSTANCE
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(
            Arrangements.descriptionArrangement,
            AlignmentHelper.horizontalAlignment, composer, 0
        )
        // fileSize is used as the composite key hash, just as compositeKeyHash is used in the
        // other functions.
        val fileSize = composer.Q
        val locals = composer.m()
        val modifierKey = ModifierMaterializer.materialize(modifier, composer)
        val factory = ComposeNodeHelper.factory
        composer.X()
        if (composer.P) {
            composer.l(factory)
        } else {
            composer.h0()
        }
        b_2.v(ComposeNodeHelper.policySetter, composer, measurePolicy)
        b_2.v(ComposeNodeHelper.localsSetter, composer, locals)
        val keyHashSetter = ComposeNodeHelper.keyHashSetter
        if (composer.P || composer.H() != fileSize) {
            MiscUtilsKt.applyCompositeKeyHash(fileSize, composer, fileSize, keyHashSetter)
        }
        b_2.v(ComposeNodeHelper.modifierSetter, composer, modifierKey)
        // instrumentName holds the type's appDescription string, not its short name.
        val instrumentName = StringResources.string(composer, instrumentType.appDescription)
        // padding_standard is passed as the second value to a_2.m, with 13 as its last argument.
        // This differs from the open button, which passes the dimension first with 14.
        val rowKey = androidx.compose.foundation.layout.a_2.m(
            modifier, 0.0f,
            ComposableSingletons.dimension(composer, R.dimen.padding_standard), 0.0f, 0f, 13
        )
        val color = TextTone.secondary
        val typography = TextSize.tiny
        TextComponents.styledText(
            instrumentName, rowKey, null,
            TextStyleDefaults(null, typography, color, 0, null, null, 57),
            0, 0, composer, 0, 52
        )
        val learnMore = StringResources.string(composer, R.string.learn_more)
        composer.T(372856572)
        val invalid = composer.i(context)
        var rememberedValue = composer.H()
        if (invalid || rememberedValue === k_2.a) {
            // Uses the same reuse rule as showInstrumentCard's learn-more button, but with 5 as
            // AppAction's second argument.
            rememberedValue = AppAction(context, 5)
            composer.e0(rememberedValue)
        }
        val onClick = rememberedValue as Callback
        composer.p(false)
        Buttons.textButton(learnMore, null, false, null, onClick, composer, 0, 14)
        composer.p(true)
    }
    val keyboardType = composer.r()
    if (keyboardType != null) {
        // Re-invokes this function with changed or 1, so the re-run always runs its body, as in
        // the other functions.
        keyboardType.updateScope { nextComposer: l_2, _: Int ->
            showInstrumentDescription(instrumentType, nextComposer, changed or 1)
        }
    }
}
