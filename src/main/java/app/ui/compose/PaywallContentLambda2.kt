/*
 * Composes the paywall's ConstraintLayout body: a header column, a content section placed against
 * a guideline, and an optional overlay box whose alpha follows the picker state. The order of
 * calls matters. It writes triggerState, records the scope's helper hash, resets the scope and
 * creates the refs, and at the end compares the helper hash again. The overlay shows either a
 * reason-specific paywall or the offer picker, depending on whether reason is PaywallReason.none.
 * Constraint blocks and callbacks are remembered in composer slots, so they keep their identity
 * across recompositions.
 */
package app.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import callbacks.NavigatorAction

import com.jalrezo.masterapp.iap.PaywallReason

import kotlin.jvm.internal.Lambda

import app.constants.Dimens

public class PaywallContentLambda2(
    @JvmField public val triggerState: MutableState<Unit>,
    @JvmField public val scope: ConstraintLayoutScope,
    @JvmField public val onRetry: () -> Unit,
    @JvmField public val uiState: MutableState<*>,
    @JvmField public val showContent: Boolean,
    @JvmField public val reason: PaywallReason,
    @JvmField public val onDismiss: () -> Unit,
    @JvmField public val onPurchase: () -> Unit,
    @JvmField public val navigator: PaywallNavigator
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // A value of 2 in the low two bits of changed means no argument is known to have changed.
        // Only then, and if the composer is also skipping, is the whole body skipped.
        if ((changed and 3) != 2 || !composer.skipping) {
            this.triggerState.value = Unit
            // The hash is taken before reset so the end of the body can tell whether the helpers
            // created in this pass, such as the guideline, differ from the previous pass.
            val previousHelpersHashCode = this.scope.helpersHashCode
            this.scope.reset()
            composer.startReplaceGroup(-2140105853)
            // Refs are destructured in creation order: header, content, overlay. The content
            // constraints also use the overlay ref.
            val (headerRef, contentRef, overlayRef) = this.scope.createRefs()
            val modifier: Modifier = Modifier
            composer.startReplaceGroup(762251173)
            var headerBlock = composer.rememberedValue()
            val empty = Composer.Empty
            // The header block captures nothing, so it is stored once on first composition and
            // reused afterwards.
            if (headerBlock === empty) {
                headerBlock = ConstraintLayoutBlock.startAligned
                composer.updateRememberedValue(headerBlock)
            }
            composer.endReplaceGroup()
            val headerModifier = with(this.scope) {
                modifier.constrainAs(headerRef, headerBlock as (ConstrainScope) -> Unit)
            }

            // Header column node
            val topArrangement = Arrangement.Top
            val columnPolicy = columnMeasurePolicy(
                Arrangement.spacedBy(Dimens.spacing),
                Alignment.CenterHorizontally,
                composer,
                54
            )
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(headerModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A layout node is created only while inserting. On recomposition the existing node is
            // reused, and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            androidx.compose.runtime.b_2.v(setMeasurePolicy, composer, columnPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.runtime.b_2.v(setLocals, composer, columnLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The compound key hash is pushed to the node only when the node is new or the hash
            // differs from the remembered copy.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }

            val setModifier = ComposeUiNode.SetModifier
            androidx.compose.runtime.b_2.v(setModifier, composer, columnModifier)
            PaywallScreens.HeaderSection(composer, 0)
            PaywallScreens.FeatureSection(composer, 0)
            // Closing the node here makes HeaderSection and FeatureSection the column's children.
            composer.endNode()

            // Vertical guideline at 10% from the start
            val guideline = this.scope.createGuidelineFromStart(0.1F)
            composer.startReplaceGroup(762268651)
            // The content block captures the header ref, the guideline and the overlay ref, so it
            // is rebuilt when any of them reports a change. The or operator makes all three checks
            // record their slots.
            val refsChanged = composer.changed(headerRef) or composer.changed(guideline) or composer.changed(overlayRef)
            var contentBlock = composer.rememberedValue()
            if (refsChanged || contentBlock === empty) {
                contentBlock = GuidelineConstraints(headerRef, guideline, overlayRef)
                composer.updateRememberedValue(contentBlock)
            }
            composer.endReplaceGroup()
            PaywallScreens.ContentSection(
                with(this.scope) {
                    modifier.constrainAs(contentRef, contentBlock as (ConstrainScope) -> Unit)
                },
                composer,
                0
            )
            val pickerState: State<*> = this.uiState
            // The target is 0 when contentHidden is set and 1 otherwise. The call comes before the
            // showContent check, so it runs on every pass whether or not the overlay exists.
            val alpha = animateFloatAsState(
                if ((pickerState.value as PremiumPickerState).contentHidden) 0.0F else 1.0F,
                null,
                composer,
                0,
                30
            )
            composer.startReplaceGroup(762280839)
            // The overlay box and everything inside it are emitted only when showContent is true.
            if (this.showContent) {
                val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F)
                composer.startReplaceGroup(762284859)
                var overlayBlock = composer.rememberedValue()
                if (overlayBlock === empty) {
                    // Mode 3 links start, end and bottom, so the full-width overlay is pinned to
                    // the parent's bottom edge.
                    overlayBlock = ConstraintLayoutBlock.topAligned
                    composer.updateRememberedValue(overlayBlock)
                }
                composer.endReplaceGroup()
                val overlayModifier = org.slf4j.helpers.j_2.b(
                    with(this.scope) {
                        fillModifier.constrainAs(overlayRef, overlayBlock as (ConstrainScope) -> Unit)
                    },
                    (alpha.value as Number).toFloat()
                )

                // Overlay box node
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(overlayModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }

                androidx.compose.runtime.b_2.v(setMeasurePolicy, composer, boxPolicy)
                androidx.compose.runtime.b_2.v(setLocals, composer, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setKeyHash)
                }

                androidx.compose.runtime.b_2.v(setModifier, composer, boxModifier)
                // Any reason other than none shows the reason paywall with the current offer. For
                // none, the picker shows both the offer and the alternative offer.
                if (this.reason != PaywallReason.none) {
                    composer.startReplaceGroup(-541861053)
                    PaywallScreens.ReasonPaywall(
                        (pickerState.value as PremiumPickerState).offer,
                        this.reason,
                        this.onDismiss,
                        this.onPurchase,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-541516674)
                    val offer: PaywallOfferUi = (pickerState.value as PremiumPickerState).offer
                    val alternativeOffer: PaywallOfferUi = (pickerState.value as PremiumPickerState).alternativeOffer
                    composer.startReplaceGroup(-156008616)
                    val paywallNavigator = this.navigator
                    val navigatorChanged = composer.changedInstance(paywallNavigator)
                    var offerSelected = composer.rememberedValue()
                    // The selection callback wraps the navigator and is rebuilt only when a
                    // different navigator instance arrives.
                    if (navigatorChanged || offerSelected === empty) {
                        offerSelected = NavigatorAction(paywallNavigator, 1)
                        composer.updateRememberedValue(offerSelected)
                    }
                    val onOfferSelected = offerSelected as Function1<*, *>
                    composer.endReplaceGroup()
                    PaywallScreens.OfferPicker(
                        offer,
                        alternativeOffer,
                        onOfferSelected,
                        this.onDismiss,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }

                // This closes the overlay box, so the chosen paywall view is its only child.
                composer.endNode()
            }

            composer.endReplaceGroup()
            composer.endReplaceGroup()
            // When this pass produced helpers that differ from those recorded before reset,
            // onRetry is handed on together with the composer.
            if (this.scope.helpersHashCode != previousHelpersHashCode) {
                androidx.compose.runtime.b_2.h(this.onRetry, composer)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
