/*
 * Packs eight composable bodies behind one function type, picked by kind. Each body casts
 * state.value to the type it expects. Kinds 0 and 3 pass DeviceState.device or LogsState.logs to
 * androidx.compose.animation.a_2.b, with an AnimatedContentLambda of kind 0 or 1 to draw each
 * target. Kind 1 shows a paywall, kind 2 shows an ABV readout, and kinds 4 to 6 show
 * SubscriptionState text. Kind 7 and every other value show a bottom sheet. The paywall and sheet
 * callbacks are stored through the composer and built only while the held value is k_2.a.
 */
package app.device.info

import androidx.compose.runtime.a0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.abv.recording.VolumeReadouts
import app.brewing.project.ABVRecordingWithProject
import app.callbacks.PaywallCallbacks
import app.format.NumberFormatter
import app.lambdas.ComposableLambdas
import app.layout.PaddingValues
import app.logs.LogsState
import app.material.Texts
import app.sheets.SheetCallbacks
import app.subscription.SubscriptionState
import app.support.ComposeSupport
import app.ui.ContentParams
import app.ui.compose.PaywallScreens
import com.jalrezo.masterapp.iap.PaywallReason
import input.keys.RawValueDecoder

/**
 * state must hold the type that matches kind, because each branch casts state.value unchecked and
 * a mismatch throws ClassCastException. p0 is read only by kinds 0 and 3, which require a
 * PaddingValues.
 */
class ScreenLambdas(@JvmField val state: a0_2<*>, @JvmField val kind: Int) : (Any?, l_2, Int) -> Unit {

    override fun invoke(p0: Any?, composer: l_2, changed: Int) {
        when (kind) {
            0 -> {
                val contentPadding = p0 as PaddingValues
                // When the bits under mask 6 are clear, 4 or 2 is ORed in depending on
                // composer.g(contentPadding). For example, changed 16 with g false gives 18, which
                // masked by 19 is 18, so composer.x() decides. With g true it gives 20, which
                // masks to 16, so the content always runs.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as o_2).g(contentPadding)) 4 else 2) else changed
                if ((dirty and 19) == 18 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    // The animation is keyed on the device, which may be null;
                    // AnimatedContentLambda kind 0 turns null into the loading indicator.
                    androidx.compose.animation.a_2.b(
                        (state.value as DeviceState).device, null, null, null, null, null,
                        ComposableLambdas.rememberComposableLambda(-1489830187, AnimatedContentLambda(contentPadding, 0), composer),
                        composer, 1572864, 62,
                    )
                }
            }

            1 -> {
                // changed 16 masked by 17 stays 16, so composer.x() may choose the N() branch. Any
                // changed with bit 1 set, such as 17, always draws.
                if ((changed and 17) == 16 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    val reason = PaywallReason.none
                    val composer = composer as o_2
                    composer.T(1937700203)
                    var primaryAction = composer.H()
                    val empty = k_2.a
                    // Both paywall callbacks are built without a key, only when the held value is
                    // the same object as empty. PaywallCallbacks 2 and 3 are constructed from the
                    // same state.
                    if (primaryAction === empty) {
                        primaryAction = PaywallCallbacks(state, 2)
                        composer.e0(primaryAction)
                    }
                    val onPrimary = primaryAction as () -> Unit
                    // The second stored value comes from ComposeSupport.nextGroupRememberedValue
                    // with its own group number, rather than from a second composer.H() call.
                    var secondaryAction = ComposeSupport.nextGroupRememberedValue(composer, false, 1937702251)
                    if (secondaryAction === empty) {
                        secondaryAction = PaywallCallbacks(state, 3)
                        composer.e0(secondaryAction)
                    }
                    val onSecondary = secondaryAction as () -> Unit
                    composer.p(false)
                    PaywallScreens.showPaywall(null, reason, null, onPrimary, onSecondary, composer, 28080)
                }
            }

            2 -> {
                if ((changed and 17) == 16 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    // A null recording skips the calculation entirely and shows the placeholder
                    // string instead of a number.
                    val recording = state.value as ABVRecordingWithProject?
                    val value: String
                    if (recording != null) {
                        val recording2 = recording.abvRecording
                        val refractiveIndex = recording2.refractiveIndex
                        val zalvezaTemperature = recording2.zalvezaTemperature
                        val density = recording2.density
                        val densitymeterTemperature = recording2.densitymeterTemperature
                        // The ABV is computed by the recording's own abvCalculationMethod from
                        // refractive index and density, each paired with its temperature, and
                        // formatNumber then turns it into text.
                        value = NumberFormatter.formatNumber(
                            recording2.abvCalculationMethod.abv(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature),
                            1, null, 30,
                        )
                    } else {
                        value = "\u2014"
                    }
                    VolumeReadouts.VolumeReadout(
                        48,
                        0,
                        androidx.compose.foundation.layout.a_2.h(ContentParams.contentModifier, 16f, 0.0f, 2),
                        composer,
                        value,
                    )
                }
            }

            3 -> {
                val contentPadding = p0 as PaddingValues
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as o_2).g(contentPadding)) 4 else 2) else changed
                if ((dirty and 19) == 18 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    // Mirrors kind 0, but keys the animation on LogsState.logs and uses
                    // AnimatedContentLambda kind 1, which handles null, empty and filled lists.
                    androidx.compose.animation.a_2.b(
                        (state.value as LogsState).logs, null, null, null, null, null,
                        ComposableLambdas.rememberComposableLambda(2100974049, AnimatedContentLambda(contentPadding, 1), composer),
                        composer, 1572864, 62,
                    )
                }
            }

            4 -> {
                if ((changed and 17) == 16 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    // lastPostRequestData is shown through toString(). Kinds 5 and 6 show their
                    // response strings, or "No response yet" when null.
                    Texts.Text(
                        (state.value as SubscriptionState).lastPostRequestData.toString(), null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
            }

            5 -> {
                if ((changed and 17) == 16 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    val response = (state.value as SubscriptionState).lastPostResponse
                    Texts.Text(
                        response ?: "No response yet", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
            }

            6 -> {
                if ((changed and 17) == 16 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    val response = (state.value as SubscriptionState).lastGetResponse
                    Texts.Text(
                        response ?: "No response yet", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
            }

            7 -> {
                if ((changed and 17) == 16 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    val composer = composer as o_2
                    composer.T(1857852154)
                    var onDismiss = composer.H()
                    // Kind 7 and the default share one body and differ only in the SheetCallbacks
                    // index: 9 here and 18 below. Each callback is built once, while the held
                    // value is k_2.a.
                    if (onDismiss === k_2.a) {
                        onDismiss = SheetCallbacks(state, 9)
                        composer.e0(onDismiss)
                    }
                    val dismissAction = onDismiss as () -> Unit
                    composer.p(false)
                    RawValueDecoder.defaultBottomSheet(null, false, false, dismissAction, composer, 3072, 7)
                }
            }

            else -> {
                // Every kind above 7 or below 0 ends here, so an unexpected kind still shows a
                // bottom sheet instead of failing.
                if ((changed and 17) == 16 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    val composer = composer as o_2
                    composer.T(-1436599194)
                    var onDismiss = composer.H()
                    if (onDismiss === k_2.a) {
                        onDismiss = SheetCallbacks(state, 18)
                        composer.e0(onDismiss)
                    }
                    val dismissAction = onDismiss as () -> Unit
                    composer.p(false)
                    RawValueDecoder.defaultBottomSheet(null, false, false, dismissAction, composer, 3072, 7)
                }
            }
        }
    }
}
