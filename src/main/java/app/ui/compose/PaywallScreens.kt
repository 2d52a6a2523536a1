package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import actions.IndexedAction
import buttons.Buttons
import callbacks.IndexedCallback
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.iap.PaywallReason
import app.ui.widgets.Badges
import components.Dialogs
import components.Texts
import composable.ComposableLambdas
import constraintlayout.ConstraintScope
import constraintlayout.InlineConstraintSet
import constraintlayout.LayoutMeasurer
import constraints.ConstraintMeasurePolicy
import constraints.HelpersChangedAction
import constraints.MeasurerSemantics
import app.constants.Dimens
import app.constants.FontSizes
import extras.EmptyCreationExtras
import flows.Flows
import font.FontWeight
import fonts.AppFontFamily
import graphics.Colors
import graphics.TintFilter
import images.Images
import labels.StyledLabel
import layout.Arrangements
import layout.BoxMeasurePolicies
import layout.ColumnMeasurePolicies
import layout.RowMeasurePolicies
import layout.RowScopeDefaults
import layout.RowScopeInstance
import links.LegalLinks
import locals.BackHandlers
import locals.CompositionLocals
import material.AnnotatedTexts
import material.ButtonColorDefaults
import material.Scaffolds
import material.Shapes
import material.TopBarColors
import material.TopBars
import measure.MeasurePolicy
import measure.MultiMeasureLayouts
import node.ComposeUiNodes
import outline.ComposeOutlines
import owner.ViewModelOwners
import app.settings2.ColorResources
import app.settings2.DrawableResources as PainterResources
import scopes.Scopes
import semantics.SemanticsModifiers
import shapes.RoundedCornerShapes
import spacing.Spacings
import alreno.StringResources
import text.AnnotatedStringBuilder
import text.SpanStyle
import text.TextStyle
import text.UrlAnnotation
import textstyle.TextAlignment
import textstyle.TextDecoration
import theme.ThemeColors
import typography.BodyTextStyle
import typography.TextSize as FontSizeStyle
import typography.TextColor as FontTone
import typography.TextWeight as FontWeightStyle
import typography.TitleLevel
import typography.TitleTextStyle
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion
import viewmodels.ViewModelResolvers

object PaywallScreens {

    // ── Product picker with trial info, subscribe button and footer ───────────
    fun showProductPicker(
        yearlyProduct: PremiumProductPickerItemState,
        monthlyProduct: PremiumProductPickerItemState,
        onProductSelected: (PremiumProductPickerItemState) -> Unit,
        onSubscribe: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        var shownProduct = yearlyProduct
        val c = composer as ComposerImpl
        c.V(-1964821032)
        // Each parameter gets a two-bit field in the changed mask. 4 means the value differs from
        // the last composition and 2 means it is the same. The value is compared here only when
        // the caller left the field at 0.
        var flags = if (changed and 6 == 0) (if (c.i(yearlyProduct)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) flags = flags or (if (c.i(monthlyProduct)) 32 else 16)
        if (changed and 0x180 == 0) flags = flags or (if (c.i(onProductSelected)) 256 else 128)
        if (changed and 0xc00 == 0) flags = flags or (if (c.i(onSubscribe)) 2048 else 1024)
        // 0x493 keeps the low bit of each of the four parameter fields plus bit 0. A result of
        // 1170 (0x492) means all four are unchanged and no recomposition was forced, so the body
        // may be skipped if the composer allows it.
        if (flags and 0x493 == 1170 && c.x()) {
            c.N()
        } else {
            val arrangement = Arrangements.spacedBy(8f)
            val centerHorizontally = Alignments.centerHorizontally
            val modifier = ModifierCompanion.instance
            val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(arrangement, centerHorizontally, c, 54)
            val hash = c.Q
            val localMap = c.m()
            val materialized = ComposedModifiers.materialize(modifier, c)
            val nodeFactory = ComposeUiNodes.constructor
            c.X()
            if (c.P) {
                c.l(nodeFactory)
            } else {
                c.h0()
            }
            val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
            androidx.compose.runtime.b_2.v(setMeasurePolicy, c, columnPolicy)
            val setLocalMap = ComposeUiNodes.setCompositionLocalMap
            androidx.compose.runtime.b_2.v(setLocalMap, c, localMap)
            val setKeyHash = ComposeUiNodes.setCompositeKeyHash
            // The node's key hash is only written when inserting or when it changed
            if (c.P || c.H() != hash) {
                ComposeOutlines.updateCompositeKeyHash(hash, c, hash, setKeyHash)
            }
            val setModifier = ComposeUiNodes.setModifier
            androidx.compose.runtime.b_2.v(setModifier, c, materialized)
            // The onProductSelected field (0x180) is shifted right by 3 into the callee's second
            // slot (0x30). For example, 256 becomes 32, which means "changed".
            showProductList(listOf(yearlyProduct, monthlyProduct), onProductSelected, c, flags shr 3 and 0x70)
            // The monthly product is shown whenever the yearly one is not selected, including when
            // neither is selected.
            if (!yearlyProduct.selected) {
                shownProduct = monthlyProduct
            }
            val price = shownProduct.price
            // A missing price is shown as "N/A", so the trial text never receives a null argument.
            val priceText = price ?: "N/A"
            val trialArgs = arrayOf<Any>(StringResources.formattedString(shownProduct.priceFormatRes, arrayOf<Any>(priceText), c))
            showText(0, 1, null, c, StringResources.formattedString(R.string.free_trial_info_format, trialArgs, c))
            // The onSubscribe field (0xc00) is shifted right by 6 into the button's onClick slot
            // (0x30). For example, 2048 becomes 32.
            showPrimaryButton(onSubscribe, R.string.subscribe_button_title, c, flags shr 6 and 0x70)
            val footerPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, c, 48)
            val footerHash = c.Q
            val footerLocalMap = c.m()
            val footerModifier = ComposedModifiers.materialize(modifier, c)
            c.X()
            if (c.P) {
                c.l(nodeFactory)
            } else {
                c.h0()
            }
            androidx.compose.runtime.b_2.v(setMeasurePolicy, c, footerPolicy)
            androidx.compose.runtime.b_2.v(setLocalMap, c, footerLocalMap)
            if (c.P || c.H() != footerHash) {
                ComposeOutlines.updateCompositeKeyHash(footerHash, c, footerHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.v(setModifier, c, footerModifier)
            showText(0, 1, null, c, StringResources.string(c, R.string.autorenew_info_text))
            showTermsAndPrivacy(Spacings.withPadding(modifier, Dimens.spacingSmall), c, 6)
            // The first call closes the footer column and the second closes the outer column. The
            // order has to match the two node starts above.
            c.p(true)
            c.p(true)
        }
        // The restart lambda sets bit 0 of changed, which forces this body to run again instead of
        // skipping.
        c.r()?.updateScope { composer1, _ ->
            showProductPicker(yearlyProduct, monthlyProduct, onProductSelected, onSubscribe, composer1, changed or 1)
        }
    }

    // ── Alerts ────────────────────────────────────────────────────────────────
    fun showProMemberFailedAlert(onDismiss: () -> Unit, composer: Composer, changed: Int) {
        val c = composer as ComposerImpl
        c.V(202874413)
        // A single parameter only needs bits 0x6. Bit 0 set means a recomposition was forced.
        val flags = if (changed and 6 == 0) (if (c.i(onDismiss)) 4 else 2) or changed else changed
        // A result of 2 means onDismiss is unchanged and nothing was forced.
        if (flags and 3 == 2 && c.x()) {
            c.N()
        } else {
            // onDismiss's field is shifted left by 6 into the dialog's third-parameter slot
            // (0x380), and 0xc00 marks the next slot as static.
            Dialogs.alertDialog(
                StringResources.string(c, R.string.pro_member_alert_failed_msg),
                StringResources.string(c, R.string.pro_member_alert_failed_msg), onDismiss,
                ComposableLambdas.rememberLambda(-1712000320, ProMemberFailedConfirmButton(onDismiss), c),
                null, null, c, flags shl 6 and 0x380 or 0xc00, 112
            )
        }
        c.r()?.updateScope { composer1, _ -> showProMemberFailedAlert(onDismiss, composer1, changed or 1) }
    }

    fun showPremiumFailedAlert(onDismiss: () -> Unit, composer: Composer, changed: Int) {
        val c = composer as ComposerImpl
        c.V(416111100)
        val flags = if (changed and 6 == 0) (if (c.i(onDismiss)) 4 else 2) or changed else changed
        if (flags and 3 == 2 && c.x()) {
            c.N()
        } else {
            Dialogs.alertDialog(
                StringResources.string(c, R.string.premium_pro_failed_alert_title),
                StringResources.string(c, R.string.premium_pro_failed_alert_msg), onDismiss,
                ComposableLambdas.rememberLambda(1184536521, PremiumFailedConfirmButton(onDismiss), c),
                null, null, c, flags shl 6 and 0x380 or 0xc00, 112
            )
        }
        c.r()?.updateScope { composer1, _ -> showPremiumFailedAlert(onDismiss, composer1, changed or 1) }
    }

    // ── Pro badge ─────────────────────────────────────────────────────────────
    fun showProBadge(composer: Composer, changed: Int) {
        val c = composer as ComposerImpl
        c.V(-1024967793)
        // With no parameters, a changed value of 0 means nothing was forced, so the body can be
        // skipped.
        if (changed == 0 && c.x()) {
            c.N()
        } else {
            val badgeModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.m(ModifierCompanion.instance, 96f),
                ColorResources.colorResource(c, R.color.backgroundCustomCardView),
                RoundedCornerShapes.getCircleShape()
            )
            c.T(-1003410150)
            c.T(212064437)
            c.p(false)
            // Remembered state of the constraint layout: measurer, scope, helper flag, constraint set, remeasure trigger
            val density = c.k(CompositionLocals.localDensity)
            var measurerValue = c.H()
            val empty = androidx.compose.runtime.k_2.a
            // The sentinel marks a slot that has never been written. Each remembered object is
            // created once and reused on later compositions.
            if (measurerValue === empty) {
                measurerValue = LayoutMeasurer(density)
                c.e0(measurerValue)
            }
            val measurer = measurerValue as LayoutMeasurer
            var scopeValue = c.H()
            if (scopeValue === empty) {
                scopeValue = ConstraintScope()
                c.e0(scopeValue)
            }
            val constraintScope = scopeValue as ConstraintScope
            var helpersValue = c.H()
            if (helpersValue === empty) {
                helpersValue = androidx.compose.runtime.b_2.r(false)
                c.e0(helpersValue)
            }
            val helpersVisible = helpersValue as androidx.compose.runtime.a0_2
            var setValue = c.H()
            if (setValue === empty) {
                setValue = InlineConstraintSet(constraintScope)
                c.e0(setValue)
            }
            val constraintSet = setValue as InlineConstraintSet
            var remeasureValue = c.H()
            if (remeasureValue === empty) {
                // The never-equal policy makes every write to this state count as a change, even
                // though the value is always Unit, so each write triggers a remeasure.
                val neverEqual = androidx.compose.runtime.W_2.c
                val remeasureState = androidx.compose.runtime.j0_2(Unit, neverEqual)
                c.e0(remeasureState)
                remeasureValue = remeasureState
            }
            val remeasureRequester = remeasureValue as androidx.compose.runtime.a0_2
            // The measure policy is rebuilt when the measurer instance differs or when the
            // remembered int no longer equals 257.
            val policyChanged = c.i(measurer) or c.e(257)
            var policyValue = c.H()
            // The policy captures the remembered objects above, so they must be read before this
            // point.
            if (policyChanged || policyValue === empty) {
                val policy = ConstraintMeasurePolicy(remeasureRequester, measurer, constraintSet, helpersVisible, 1)
                c.e0(policy)
                policyValue = policy
            }
            val measurePolicy = policyValue as MeasurePolicy
            var helpersChangedValue = c.H()
            if (helpersChangedValue === empty) {
                helpersChangedValue = HelpersChangedAction(helpersVisible, constraintSet, 1)
                c.e0(helpersChangedValue)
            }
            val onHelpersChanged = helpersChangedValue as () -> Unit
            val measurerChanged = c.i(measurer)
            var semanticsValue = c.H()
            // The semantics block is rebuilt only when the measurer instance changes.
            if (measurerChanged || semanticsValue === empty) {
                semanticsValue = MeasurerSemantics(measurer, 1)
                c.e0(semanticsValue)
            }
            MultiMeasureLayouts.multiMeasureLayout(
                SemanticsModifiers.semantics(badgeModifier, false, semanticsValue as (Any?) -> Unit),
                ComposableLambdas.rememberLambda(1200550679, ProBadgeContent(remeasureRequester, constraintScope, onHelpersChanged, 0), c),
                measurePolicy, c, 48
            )
            c.p(false)
        }
        c.r()?.updateScope { composer1, _ -> showProBadge(composer1, changed or 1) }
    }

    fun showProFullAccessTitle(composer: Composer, changed: Int) {
        val c = composer as ComposerImpl
        c.V(503031387)
        if (changed == 0 && c.x()) {
            c.N()
        } else {
            Texts.text(
                StringResources.string(c, R.string.pro_member_full_access), null, null,
                TitleTextStyle(TitleLevel.title1, R.color.fontHeader, null, 12), 0, 0, c, 0, 54
            )
        }
        c.r()?.updateScope { composer1, _ -> showProFullAccessTitle(composer1, changed or 1) }
    }

    // ── Paywall reason with upgrade and cancel actions ────────────────────────
    fun showPaywallReason(
        product: PremiumProductPickerItemState,
        reason: PaywallReason,
        onUpgrade: () -> Unit,
        onCancel: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val c = composer as ComposerImpl
        c.V(-960565718)
        var flags = if (changed and 6 == 0) (if (c.i(product)) 4 else 2) or changed else changed
        // reason is compared with c.g, while the other parameters here use c.i.
        if (changed and 0x30 == 0) flags = flags or (if (c.g(reason)) 32 else 16)
        if (changed and 0x180 == 0) flags = flags or (if (c.i(onUpgrade)) 256 else 128)
        // allFlags holds all four parameter fields and is reused below to forward and test them.
        val allFlags = if (changed and 0xc00 == 0) flags or (if (c.i(onCancel)) 2048 else 1024) else flags
        // 1170 (0x492) means all four parameters are unchanged and nothing was forced.
        if (allFlags and 0x493 == 1170 && c.x()) {
            c.N()
        } else {
            val spacing = Dimens.spacingMedium
            val start = Alignments.start
            val arrangement = Arrangements.spacedBy(spacing)
            val modifier = ModifierCompanion.instance
            val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(arrangement, start, c, 54)
            val hash = c.Q
            val localMap = c.m()
            val materialized = ComposedModifiers.materialize(modifier, c)
            val nodeFactory = ComposeUiNodes.constructor
            c.X()
            if (c.P) {
                c.l(nodeFactory)
            } else {
                c.h0()
            }
            val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
            androidx.compose.runtime.b_2.v(setMeasurePolicy, c, columnPolicy)
            val setLocalMap = ComposeUiNodes.setCompositionLocalMap
            androidx.compose.runtime.b_2.v(setLocalMap, c, localMap)
            val setKeyHash = ComposeUiNodes.setCompositeKeyHash
            if (c.P || c.H() != hash) {
                ComposeOutlines.updateCompositeKeyHash(hash, c, hash, setKeyHash)
            }
            val setModifier = ComposeUiNodes.setModifier
            androidx.compose.runtime.b_2.v(setModifier, c, materialized)
            val context: Context = c.k(AndroidCompositionLocals_androidKt.b)
            Texts.text(
                reason.title(context), null, null,
                TitleTextStyle(TitleLevel.title1, 0, null, 14), 0, 0, c, 0, 54
            )
            showText(0, 1, null, c, StringResources.string(c, reason.description))
            // The onUpgrade field (0x180) moves to the button's onClick slot (0x30) through a
            // right shift of 3.
            showPrimaryButton(onUpgrade, R.string.settings_screen_upgrade_app, c, allFlags shr 3 and 0x70)
            val centerHorizontally = Alignments.centerHorizontally
            val element = HorizontalAlignElement(centerHorizontally)
            val actionsPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.spacedBy(spacing), centerHorizontally, c, 54)
            val actionsHash = c.Q
            val actionsLocalMap = c.m()
            val actionsModifier = ComposedModifiers.materialize(element, c)
            c.X()
            if (c.P) {
                c.l(nodeFactory)
            } else {
                c.h0()
            }
            androidx.compose.runtime.b_2.v(setMeasurePolicy, c, actionsPolicy)
            androidx.compose.runtime.b_2.v(setLocalMap, c, actionsLocalMap)
            if (c.P || c.H() != actionsHash) {
                ComposeOutlines.updateCompositeKeyHash(actionsHash, c, actionsHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.v(setModifier, c, actionsModifier)
            // The price block is shown only while the product has a price, and animates in and out
            // as that changes.
            androidx.compose.animation.a_2.b(
                product.price != null, null, null, null,
                "Upgrade Premium Screen Product Price Paywall Reason", null,
                ComposableLambdas.rememberLambda(-1115691431, ProductPriceContent(0, onCancel, product), c), c, 1597440, 46
            )
            c.T(-1665065371)
            // The masked value 2048 means the caller or the comparison above marked onCancel as
            // changed, so the stored action is replaced.
            val cancelChanged = allFlags and 0x1c00 == 2048
            var cancelValue = c.H()
            // The action is also created the first time, when the slot still holds the sentinel.
            if (cancelChanged || cancelValue === androidx.compose.runtime.k_2.a) {
                cancelValue = InvokeAction(0, onCancel)
                c.e0(cancelValue)
            }
            val cancelAction = cancelValue as () -> Unit
            // This closes the group started for the remembered cancel action before the text is
            // emitted.
            c.p(false)
            showText(
                0, 0, androidx.compose.foundation.a_2.f(modifier, false, null, cancelAction, 7), c,
                StringResources.string(c, reason.cancelTitle)
            )
            // The first call closes the centered actions column and the second closes the outer
            // column.
            c.p(true)
            c.p(true)
        }
        c.r()?.updateScope { composer1, _ ->
            showPaywallReason(product, reason, onUpgrade, onCancel, composer1, changed or 1)
        }
    }

    // ── Feature list ──────────────────────────────────────────────────────────
    fun showFeatureList(modifier: Modifier, composer: Composer, changed: Int) {
        val c = composer as ComposerImpl
        c.V(301917487)
        // modifier is the only parameter. Its masked bits equal 2 when it is unchanged and nothing
        // was forced.
        if ((if (changed and 6 == 0) (if (c.g(modifier)) 4 else 2) or changed else changed) and 3 == 2 && c.x()) {
            c.N()
        } else {
            val startArrangement = Arrangements.start
            val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.spacedBy(Dimens.spacingSmall), Alignments.start, c, 6)
            val hash = c.Q
            val localMap = c.m()
            val materialized = ComposedModifiers.materialize(modifier, c)
            val nodeFactory = ComposeUiNodes.constructor
            c.X()
            if (c.P) {
                c.l(nodeFactory)
            } else {
                c.h0()
            }
            androidx.compose.runtime.b_2.v(ComposeUiNodes.setMeasurePolicy, c, columnPolicy)
            androidx.compose.runtime.b_2.v(ComposeUiNodes.setCompositionLocalMap, c, localMap)
            val setKeyHash = ComposeUiNodes.setCompositeKeyHash
            if (c.P || c.H() != hash) {
                ComposeOutlines.updateCompositeKeyHash(hash, c, hash, setKeyHash)
            }
            androidx.compose.runtime.b_2.v(ComposeUiNodes.setModifier, c, materialized)
            val context: Context = c.k(AndroidCompositionLocals_androidKt.b)
            showFeatureRow(StringResources.string(c, R.string.seven_days_free), c, 0)
            val unlimitedBatches = R.string.unlimited_batches
            // The string is read from the Context instead of through the composer.
            val batchesText = context.getString(unlimitedBatches)
            val projectsText = context.getString(R.string.project_plural_inline)
            // Only a literal "%s" is replaced with the plural projects text. For example, "%s
            // without limit" becomes "<projects> without limit".
            showFeatureRow(batchesText.replace("%s", projectsText), c, 0)
            showFeatureRow(StringResources.string(c, R.string.unlimited_measure_units), c, 0)
            showFeatureRow(StringResources.string(c, R.string.cancel_any_time), c, 0)
            showFeatureRow(StringResources.string(c, R.string.sync_unlimited_devices), c, 0)
            c.p(true)
        }
        c.r()?.updateScope { composer1, _ -> showFeatureList(modifier, composer1, changed or 1) }
    }

    fun showFeatureCheckIcon(composer: Composer, changed: Int) {
        val c = composer as ComposerImpl
        c.V(-1215756334)
        if (changed == 0 && c.x()) {
            c.N()
        } else {
            val painter = PainterResources.painterResource(R.drawable.ic_baseline_check, c, 0)
            val tint = ColorResources.colorResource(c, R.color.fontBody)
            val filter = TintFilter(5, tint)
            Images.image(
                painter, "Premium Feature List Item",
                androidx.compose.foundation.layout.c_2.m(ModifierCompanion.instance, 24f), null,
                null, 0.0f, filter, c, 432, 56
            )
        }
        c.r()?.updateScope { composer1, _ -> showFeatureCheckIcon(composer1, changed or 1) }
    }

    fun showFeatureRow(title: String, composer: Composer, changed: Int) {
        val c = composer as ComposerImpl
        c.V(-1081450794)
        val flags = if (changed and 6 == 0) (if (c.g(title)) 4 else 2) or changed else changed
        if (flags and 3 == 2 && c.x()) {
            c.N()
        } else {
            // The row is 30 high or taller and takes 0.8 of the available width.
            val rowModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.g(ModifierCompanion.instance, 30f, 0.0f, 2), 0.8f
            )
            val centerVertically = Alignments.centerVertically
            val startArrangement = Arrangements.start
            val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.spacedBy(Dimens.spacingMedium), centerVertically, c, 54)
            val hash = c.Q
            val localMap = c.m()
            val materialized = ComposedModifiers.materialize(rowModifier, c)
            val nodeFactory = ComposeUiNodes.constructor
            c.X()
            if (c.P) {
                c.l(nodeFactory)
            } else {
                c.h0()
            }
            androidx.compose.runtime.b_2.v(ComposeUiNodes.setMeasurePolicy, c, rowPolicy)
            androidx.compose.runtime.b_2.v(ComposeUiNodes.setCompositionLocalMap, c, localMap)
            val setKeyHash = ComposeUiNodes.setCompositeKeyHash
            if (c.P || c.H() != hash) {
                ComposeOutlines.updateCompositeKeyHash(hash, c, hash, setKeyHash)
            }
            androidx.compose.runtime.b_2.v(ComposeUiNodes.setModifier, c, materialized)
            val rowScope = RowScopeInstance.INSTANCE
            showFeatureCheckIcon(c, 0)
            // flags and 0xe forwards title's change field to the text's first slot.
            Texts.text(title, null, null, null, 0, 0, c, flags and 0xe, 62)
            c.p(true)
        }
        c.r()?.updateScope { composer1, _ -> showFeatureRow(title, composer1, changed or 1) }
    }

    // ── Product list ──────────────────────────────────────────────────────────
    fun showProductList(
        products: List<PremiumProductPickerItemState>,
        onProductSelected: (PremiumProductPickerItemState) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val c = composer as ComposerImpl
        c.V(1334399610)
        var flags = if (changed and 6 == 0) (if (c.i(products)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) flags = flags or (if (c.i(onProductSelected)) 32 else 16)
        // 0x13 keeps the two parameter fields and bit 0. A result of 18 (0x12) means both are
        // unchanged and nothing was forced.
        if (flags and 0x13 == 18 && c.x()) {
            c.N()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.d(ModifierCompanion.instance, 1.0f)
            val layoutPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.spacedBy(8f), Alignments.start, c, 6)
            val hash = c.Q
            val localMap = c.m()
            val materialized = ComposedModifiers.materialize(modifier, c)
            val nodeFactory = ComposeUiNodes.constructor
            c.X()
            if (c.P) {
                c.l(nodeFactory)
            } else {
                c.h0()
            }
            androidx.compose.runtime.b_2.v(ComposeUiNodes.setMeasurePolicy, c, layoutPolicy)
            androidx.compose.runtime.b_2.v(ComposeUiNodes.setCompositionLocalMap, c, localMap)
            val setKeyHash = ComposeUiNodes.setCompositeKeyHash
            if (c.P || c.H() != hash) {
                ComposeOutlines.updateCompositeKeyHash(hash, c, hash, setKeyHash)
            }
            androidx.compose.runtime.b_2.v(ComposeUiNodes.setModifier, c, materialized)
            c.T(2094232692)
            // The items are emitted in list order, so the first product appears on top.
            val iterator = products.iterator()
            while (iterator.hasNext()) {
                // Every item receives the same onProductSelected field (0x70). The product's own
                // field is left at 0, so each item compares its product itself.
                showProductItem(iterator.next(), onProductSelected, c, flags and 0x70)
            }
            c.p(false)
            c.p(true)
        }
        c.r()?.updateScope { composer1, _ -> showProductList(products, onProductSelected, composer1, changed or 1) }
    }

    fun showProductItem(
        product: PremiumProductPickerItemState,
        onProductSelected: (PremiumProductPickerItemState) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val c = composer as ComposerImpl
        c.V(2046473663)
        var flags = if (changed and 6 == 0) (if (c.i(product)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) flags = flags or (if (c.i(onProductSelected)) 32 else 16)
        if (flags and 0x13 == 18 && c.x()) {
            c.N()
        } else {
            val modifier = ModifierCompanion.instance
            val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            c.T(697475819)
            // Only the selected item gets the card background. The other items are transparent.
            val bgColor = if (product.selected) {
                ColorResources.colorResource(c, R.color.backgroundCustomCardView)
            } else {
                Colors.transparent
            }
            c.p(false)
            val bgModifier = androidx.compose.foundation.a_2.b(fullWidth, bgColor, Shapes.rectangle)
            c.T(697480922)
            // The click callback is rebuilt when onProductSelected was marked changed (32) or the
            // product instance differs. Otherwise the stored lambda would select a stale product.
            val invalidate = (flags and 0x70 == 32) or c.i(product)
            var callbackState = c.H()
            if (invalidate || callbackState === androidx.compose.runtime.k_2.a) {
                callbackState = IndexedCallback(2, onProductSelected, product)
                c.e0(callbackState)
            }
            val onClick = callbackState as () -> Unit
            c.p(false)
            val clickableModifier = androidx.compose.foundation.a_2.f(bgModifier, false, null, onClick, 7)
            val padding = Dimens.spacingMedium
            val paddingModifier = androidx.compose.foundation.layout.a_2.j(clickableModifier, padding)
            val centerVertically = Alignments.centerVertically
            val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, centerVertically, c, 48)
            val hash = c.Q
            val localMap = c.m()
            val materialized = ComposedModifiers.materialize(paddingModifier, c)
            val nodeFactory = ComposeUiNodes.constructor
            c.X()
            if (c.P) {
                c.l(nodeFactory)
            } else {
                c.h0()
            }
            val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
            androidx.compose.runtime.b_2.v(setMeasurePolicy, c, rowPolicy)
            val setLocalMap = ComposeUiNodes.setCompositionLocalMap
            androidx.compose.runtime.b_2.v(setLocalMap, c, localMap)
            val setKeyHash = ComposeUiNodes.setCompositeKeyHash
            if (c.P || c.H() != hash) {
                ComposeOutlines.updateCompositeKeyHash(hash, c, hash, setKeyHash)
            }
            val setModifier = ComposeUiNodes.setModifier
            androidx.compose.runtime.b_2.v(setModifier, c, materialized)
            val rowScope = RowScopeInstance.INSTANCE
            val indicatorModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.m(modifier, Dimens.indicatorSize),
                ColorResources.colorResource(c, R.color.accent), RoundedCornerShapes.getCircleShape()
            )
            val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false)
            val boxHash = c.Q
            val boxLocalMap = c.m()
            val boxModifier = ComposedModifiers.materialize(indicatorModifier, c)
            c.X()
            if (c.P) {
                c.l(nodeFactory)
            } else {
                c.h0()
            }
            androidx.compose.runtime.b_2.v(setMeasurePolicy, c, boxPolicy)
            androidx.compose.runtime.b_2.v(setLocalMap, c, boxLocalMap)
            if (c.P || c.H() != boxHash) {
                ComposeOutlines.updateCompositeKeyHash(boxHash, c, boxHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.v(setModifier, c, boxModifier)
            // The indicator's inner dot is shown only while this product is selected.
            androidx.compose.animation.a_2.b(
                product.selected, null, null, null, "Upgrade Premium Screen Product Picker Item", null,
                PaywallLambdas.selectedIndicator, c, 1597440, 46
            )
            // This closes the indicator box before the label row starts.
            c.p(true)
            val labelPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.spaceBetween, centerVertically, c, 54)
            val labelHash = c.Q
            val labelLocalMap = c.m()
            val labelModifier = ComposedModifiers.materialize(modifier, c)
            c.X()
            if (c.P) {
                c.l(nodeFactory)
            } else {
                c.h0()
            }
            androidx.compose.runtime.b_2.v(setMeasurePolicy, c, labelPolicy)
            androidx.compose.runtime.b_2.v(setLocalMap, c, labelLocalMap)
            if (c.P || c.H() != labelHash) {
                ComposeOutlines.updateCompositeKeyHash(labelHash, c, labelHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.v(setModifier, c, labelModifier)
            c.T(-265961407)
            val price = product.price
            // No price means no text. An empty string is shown instead of formatting a null.
            val priceText: String? = if (price == null) {
                null
            } else {
                StringResources.formattedString(product.priceFormatRes, arrayOf<Any>(price), c)
            }
            c.p(false)
            // The price text takes the remaining width through weight 1, so the badge stays at the
            // end of the row.
            Texts.text(
                priceText ?: "",
                RowScopeDefaults.`weight$default`(
                    rowScope, androidx.compose.foundation.layout.a_2.m(modifier, padding, 0.0f, 0.0f, 0.0f, 14),
                    1.0f, false, 2, null
                ), null, null, 0, 0, c, 0, 60
            )
            c.T(-265955404)
            // The discount badge appears only for products with showDiscount set.
            if (product.showDiscount) {
                Badges.badge(0, 5, null, c, StringResources.string(c, R.string.save_40_percent))
            }
            // Closes the conditional badge group, the label row and the item row, in that order.
            ComposeOutlines.endGroups(c, false, true, true)
        }
        c.r()?.updateScope { composer1, _ -> showProductItem(product, onProductSelected, composer1, changed or 1) }
    }

    // ── Paywall content laid out in a constraint layout ───────────────────────
    fun showPaywallContent(
        modifier: Modifier,
        subscription: SubscriptionStore,
        reason: PaywallReason,
        cancel: () -> Unit,
        onSubscribed: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val c = composer as ComposerImpl
        c.V(-705695787)
        var flags = if (changed and 6 == 0) (if (c.g(modifier)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) flags = flags or (if (c.i(subscription)) 32 else 16)
        if (changed and 0x180 == 0) flags = flags or (if (c.g(reason)) 256 else 128)
        if (changed and 0xc00 == 0) flags = flags or (if (c.i(cancel)) 2048 else 1024)
        // There are five parameters here. 0x2493 keeps their low bits plus bit 0, and 9362
        // (0x2492) means all five are unchanged and nothing was forced.
        if ((if (changed and 0x6000 == 0) flags or (if (c.i(onSubscribed)) 16384 else 8192) else flags) and 0x2493 == 9362 && c.x()) {
            c.N()
        } else {
            c.P()
            // On a forced restart where defaults may be skipped, the default-evaluation section is
            // skipped.
            if (changed and 1 != 0 && !c.w()) {
                c.N()
            }
            c.q()
            // The state is collected as compose state, so each new value recomposes this body.
            val state = androidx.compose.runtime.b_2.k(subscription.state, c)
            // The price block counts as available if either product has a price.
            val hasPrice = (state.value as PremiumPickerState).yearlyProduct.price != null ||
                    (state.value as PremiumPickerState).monthlyProduct.price != null
            c.T(-1003410150)
            c.T(212064437)
            c.p(false)
            // Remembered state of the constraint layout: measurer, scope, helper flag, constraint set, remeasure trigger
            val density = c.k(CompositionLocals.localDensity)
            var densityState = c.H()
            val empty = androidx.compose.runtime.k_2.a
            if (densityState === empty) {
                densityState = LayoutMeasurer(density)
                c.e0(densityState)
            }
            val measurer = densityState as LayoutMeasurer
            var scopeState = c.H()
            if (scopeState === empty) {
                scopeState = ConstraintScope()
                c.e0(scopeState)
            }
            val constraintScope = scopeState as ConstraintScope
            var booleanState = c.H()
            if (booleanState === empty) {
                booleanState = androidx.compose.runtime.b_2.r(false)
                c.e0(booleanState)
            }
            val helpersVisible = booleanState as androidx.compose.runtime.a0_2
            var setState = c.H()
            if (setState === empty) {
                setState = InlineConstraintSet(constraintScope)
                c.e0(setState)
            }
            val constraintSet = setState as InlineConstraintSet
            var remeasureState = c.H()
            if (remeasureState === empty) {
                val neverEqual = androidx.compose.runtime.W_2.c
                val remeasure = androidx.compose.runtime.j0_2(Unit, neverEqual)
                c.e0(remeasure)
                remeasureState = remeasure
            }
            val remeasureRequester = remeasureState as androidx.compose.runtime.a0_2
            val invalidate = c.i(measurer) or c.e(257)
            var measurePolicy = c.H()
            if (invalidate || measurePolicy === empty) {
                // The last argument selects which layout this policy serves. The badge passes 1.
                measurePolicy = ConstraintMeasurePolicy(remeasureRequester, measurer, constraintSet, helpersVisible, 2)
                c.e0(measurePolicy)
            }
            val policy = measurePolicy as MeasurePolicy
            var measureAction = c.H()
            if (measureAction === empty) {
                measureAction = HelpersChangedAction(helpersVisible, constraintSet, 2)
                c.e0(measureAction)
            }
            val onHelpersChanged = measureAction as () -> Unit
            val invalidateDens = c.i(measurer)
            var semanticsState = c.H()
            if (invalidateDens || semanticsState === empty) {
                semanticsState = MeasurerSemantics(measurer, 2)
                c.e0(semanticsState)
            }
            MultiMeasureLayouts.multiMeasureLayout(
                SemanticsModifiers.semantics(modifier, false, semanticsState as (Any?) -> Unit),
                ComposableLambdas.rememberLambda(
                    1200550679,
                    PaywallLayoutContent(remeasureRequester, constraintScope, onHelpersChanged, state, hasPrice, reason, cancel, onSubscribed, subscription),
                    c
                ),
                policy, c, 48
            )
            c.p(false)
        }
        c.r()?.updateScope { composer1, _ ->
            showPaywallContent(modifier, subscription, reason, cancel, onSubscribed, composer1, changed or 1)
        }
    }

    // ── Buttons and texts ─────────────────────────────────────────────────────
    fun showPrimaryButton(onClick: () -> Unit, textRes: Int, composer: Composer, changed: Int) {
        val c = composer as ComposerImpl
        c.V(-1184631268)
        // textRes is an Int and is compared with c.e. onClick uses the second slot.
        val textFlags = if (changed and 6 == 0) (if (c.e(textRes)) 4 else 2) or changed else changed
        val flags = if (changed and 0x30 == 0) textFlags or (if (c.i(onClick)) 32 else 16) else textFlags
        // 18 means both textRes and onClick are unchanged and nothing was forced.
        if (flags and 0x13 == 18 && c.x()) {
            c.N()
        } else {
            val fontSize = FontSizes.button
            val fontWeight = FontWeight.button
            val fontFamily = AppFontFamily.family
            val textColor = ColorResources.colorResource(c, R.color.fontPrimaryRoundButton)
            val textStyle = TextStyle(textColor, fontSize, fontWeight, fontFamily, null, 0L, 3, 0L, 16744408)
            // The button has a 58 height or taller, full width and small horizontal padding.
            val buttonModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.e(ModifierCompanion.instance, 58f), 1.0f
                ), Dimens.spacingSmall, 0.0f, 2
            )
            val circleShape = RoundedCornerShapes.getCircleShape()
            val contentPadding = ButtonColorDefaults.contentPadding
            Buttons.button(
                onClick, buttonModifier, false, circleShape,
                ButtonColorDefaults.colors(
                    ColorResources.colorResource(c, R.color.backgroundPrimaryRoundButton),
                    ColorResources.colorResource(c, R.color.fontPrimaryRoundButton),
                    ColorResources.colorResource(c, R.color.backgroundPrimaryRoundButtonDisabled),
                    ColorResources.colorResource(c, R.color.accent), c, 0
                ),
                null, null, ComposableLambdas.rememberLambda(-866430452, StyledLabel(textRes, textStyle, 2), c), c,
                flags shr 3 and 0xe or 0x30000030, 484
            )
        }
        c.r()?.updateScope { composer1, _ -> showPrimaryButton(onClick, textRes, composer1, changed or 1) }
    }

    fun showTermsAndPrivacy(modifier: Modifier, composer: Composer, changed: Int) {
        val c = composer as ComposerImpl
        c.V(-1246338312)
        val flags = if (changed and 6 == 0) changed or (if (c.g(modifier)) 4 else 2) else changed
        if (flags and 3 == 2 && c.x()) {
            c.N()
        } else {
            val light = FontTone.light
            val semiBold = FontWeightStyle.semiBold
            val tiny = FontSizeStyle.tiny
            val style = BodyTextStyle(semiBold, tiny, light, 0, null, null, 56).resolve(c)
            c.T(1600662531)
            val builder = AnnotatedStringBuilder()
            val terms = StringResources.string(c, R.string.terms_and_conditions)
            val privacy = StringResources.string(c, R.string.privacy_policy)
            // The two titles are joined with " & ", and the spans below are placed by searching
            // this joined string.
            val full = "$terms & $privacy"
            builder.append(full)
            // indexOf returns the first occurrence. For example, with "Terms" and "Privacy" the
            // terms span is 0..5 and privacy starts at 8, after the 8 characters of "Terms & ".
            val termsStart = full.indexOf(terms)
            val termsEnd = terms.length + termsStart
            val linkUrl = LegalLinks.url
            // Both the terms span and the privacy span point at LegalLinks.url.
            builder.addLink(UrlAnnotation(linkUrl, null, 6), termsStart, termsEnd)
            val underline = TextDecoration.underline
            builder.addStyle(
                SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439),
                termsStart, termsEnd
            )
            // The same first-occurrence search applies to the privacy title.
            val privacyStart = full.indexOf(privacy)
            val privacyEnd = privacy.length + privacyStart
            builder.addLink(UrlAnnotation(linkUrl, null, 6), privacyStart, privacyEnd)
            builder.addStyle(
                SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439),
                privacyStart, privacyEnd
            )
            val annotated = builder.toAnnotatedString()
            c.p(false)
            // The modifier's field is shifted left by 3 into the text's second slot (0x70). For
            // example, 4 becomes 32.
            AnnotatedTexts.text(
                annotated, modifier, 0L, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null, style,
                c, flags shl 3 and 0x70, 0, 130556
            )
        }
        c.r()?.updateScope { composer1, _ -> showTermsAndPrivacy(modifier, composer1, changed or 1) }
    }

    fun showText(changed: Int, defaults: Int, modifier: Modifier?, composer: Composer, text: String) {
        val c = composer as ComposerImpl
        c.V(-1609707816)
        // Bit 0 of defaults: modifier was not passed
        val modifierDefault = defaults and 1
        var flags: Int
        var textModifier: Modifier?
        if (modifierDefault != 0) {
            // When the modifier is defaulted, its field is marked static (6) and is not compared.
            flags = changed or 6
            textModifier = modifier
        } else if (changed and 6 == 0) {
            textModifier = modifier
            flags = changed or (if (c.g(modifier)) 4 else 2)
        } else {
            textModifier = modifier
            flags = changed
        }
        if (changed and 0x30 == 0) {
            flags = flags or (if (c.g(text)) 32 else 16)
        }
        if (flags and 0x13 == 18 && c.x()) {
            c.N()
        } else {
            if (modifierDefault != 0) {
                // The default modifier is applied only after the skip check, so a skipped call
                // does not touch it.
                textModifier = ModifierCompanion.instance
            }
            val light = FontTone.light
            val semiBold = FontWeightStyle.semiBold
            val tiny = FontSizeStyle.tiny
            Texts.text(
                text, textModifier, null, BodyTextStyle(semiBold, tiny, light, 0, null, null, 56), 0, 0, c,
                (flags shr 3 and 0xe) or (flags shl 3 and 0x70), 52
            )
        }
        // The restart lambda reuses this modifier, so a forced rerun sees the same value.
        val scopeModifier = textModifier
        c.r()?.updateScope { composer1, _ -> showText(changed or 1, defaults, scopeModifier, composer1, text) }
    }

    // ── Top bar ───────────────────────────────────────────────────────────────
    fun showScaffold(retry: () -> Unit, composer: Composer, changed: Int) {
        val c = composer as ComposerImpl
        c.V(333115511)
        // 2 means retry is unchanged and nothing was forced.
        if ((if (changed and 6 == 0) (if (c.i(retry)) 4 else 2) or changed else changed) and 3 == 2 && c.x()) {
            c.N()
        } else {
            TopBars.topAppBar(
                PaywallLambdas.topBarTitle, null, null,
                ComposableLambdas.rememberLambda(2109804710, TopBarNavigationIcon(0, retry), c), 0.0f, null,
                TopBarColors.withContainerColor(ThemeColors.topBarDefaults(c), ColorResources.colorResource(c, R.color.backgroundScreen)),
                c, 3078, 182
            )
        }
        c.r()?.updateScope { composer1, _ -> showScaffold(retry, composer1, changed or 1) }
    }

    // ── Paywall screen ────────────────────────────────────────────────────────
    fun showPaywall(
        paywallState: SubscriptionStore?,
        paywallReason: PaywallReason,
        source: String?,
        cancelled: () -> Unit,
        purchased: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val c = composer as ComposerImpl
        c.V(-1129532944)
        // paywallState is never compared. Its field is always marked unchanged (2), and the store
        // is resolved below instead.
        var flags = if (changed and 6 == 0) changed or 2 else changed
        if (changed and 0x30 == 0) flags = flags or (if (c.g(paywallReason)) 32 else 16)
        // source may be null. It is compared by value through c.g.
        if (changed and 0x180 == 0) flags = flags or (if (c.g(source)) 256 else 128)
        if (changed and 0xc00 == 0) flags = flags or (if (c.i(cancelled)) 2048 else 1024)
        if (changed and 0x6000 == 0) flags = flags or (if (c.i(purchased)) 16384 else 8192)
        var store: SubscriptionStore?
        if (flags and 0x2493 == 9362 && c.x()) {
            c.N()
            store = paywallState
        } else {
            c.P()
            val resolvedFlags: Int
            // On a forced restart that may skip defaults, the store passed back from the restart
            // lambda is reused.
            if (changed and 1 != 0 && !c.w()) {
                c.N()
                // The store's field (0xe) is cleared because the value may come from the view
                // model lookup rather than the caller.
                resolvedFlags = flags and 0xe.inv()
                store = paywallState
            } else {
                c.U(1890788296)
                val owner = ViewModelOwners.current(c)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = Scopes.current(owner, c)
                c.U(1729797275)
                // Owners with a default factory supply their creation extras. All other owners get
                // empty extras.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras.instance
                }
                val viewModel = ViewModelResolvers.resolve(SubscriptionStore::class.java, owner, scope, extras, c)
                c.p(false)
                c.p(false)
                store = viewModel as SubscriptionStore
                resolvedFlags = flags and 0xe.inv()
            }
            c.q()
            // The store must be non-null at this point. Only a restart or the lookup above sets
            // it.
            val currentStore = store!!
            val state = androidx.compose.runtime.b_2.k(currentStore.state, c)
            val effect = Flows.collectEffect(currentStore.effect, c)
            c.T(1321555489)
            var backAction = c.H()
            val empty = androidx.compose.runtime.k_2.a
            if (backAction === empty) {
                // The back handler's action is created once and never rebuilt.
                backAction = IndexedAction(9)
                c.e0(backAction)
            }
            val onBack = backAction as () -> Unit
            c.p(false)
            // The back handler is composed with false as its first argument.
            BackHandlers.handleBack(false, onBack, c, 48)
            c.T(1321557206)
            // The effect handler is rebuilt when reason, source or purchased was marked changed,
            // or when the store or effect instance differs.
            val invalidate = (resolvedFlags and 0x70 == 32) or c.i(currentStore) or c.i(effect) or
                    (resolvedFlags and 0x380 == 256) or (resolvedFlags and 0xe000 == 16384)
            var eventEffect = c.H()
            if (invalidate || eventEffect === empty) {
                val effects = PaywallEffects(paywallReason, effect, currentStore, source, purchased, null)
                c.e0(effects)
                eventEffect = effects
            }
            val effectBlock = eventEffect as (Any?, Any?) -> Any?
            c.p(false)
            // The effect is keyed on the collected effect, so it restarts when a different effect
            // value is collected.
            androidx.compose.runtime.b_2.f(effectBlock, c, effect)
            Scaffolds.scaffold(
                null, ComposableLambdas.rememberLambda(921098676, PaywallTopBar(0, paywallReason, cancelled), c),
                null, null, null, 0,
                ColorResources.colorResource(c, R.color.backgroundScreen), 0L, null,
                ComposableLambdas.rememberLambda(46170303, PaywallBody(state, currentStore, paywallReason, cancelled, 0), c),
                c, 805306416, 445
            )
        }
        // The resolved store is captured for the restart lambda, so a forced rerun does not look
        // up the view model again.
        val scopeStore = store
        c.r()?.updateScope { composer1, _ ->
            showPaywall(scopeStore, paywallReason, source, cancelled, purchased, composer1, changed or 1)
        }
    }
}
