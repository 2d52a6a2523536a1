/*
 * Renders one of two animated-content bodies, chosen by kind. For kind 0 the target is an optional
 * BaseBluetoothDevice, and for any other kind it is an optional list of logs. A null target shows
 * the indicator from LoadingIndicatorSection, and an empty log list shows an EmptyView. A present
 * value goes to NumberFormatter.lazyColumn together with a callback built from that value.
 * ScreenLambdas creates it with kind 0 for DeviceState.device and kind 1 for LogsState.logs,
 * passing on the padding it received.
 */
package app.device.info

import androidx.compose.runtime.b_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.animation.visible.AnimatedVisibilityScope
import app.constants.Dimens
import app.format.NumberFormatter
import app.layout.BoxMeasurePolicyFactory
import app.layout.FixedPadding
import app.layout.PaddingValues
import app.padding.PaddingExtensions
import app.photos.PhotoListContent
import app.platform.LocalValues
import app.support.ComposeSupport
import app.ui.AlignmentHelper
import app.ui.ComposableNodeHelper
import app.ui.layout.NodeFactory
import app.ui.widgets.EmptyViews
import app.ui.widgets.LoadingIndicatorSection
import app.unit.LayoutDirection
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

class AnimatedContentLambda(@JvmField val contentPadding: PaddingValues, @JvmField val kind: Int) :
    (AnimatedVisibilityScope, Any?, l_2, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, target: Any?, composer: l_2, changed: Int) {
        // empty holds k_2.a. The value returned by composer.H() is compared with it by identity to
        // decide whether a new callback has to be built and handed to composer.e0.
        val empty = k_2.a
        when (kind) {
            0 -> {
                // A non-null target of another type makes this cast throw ClassCastException, so
                // the caller must pair kind 0 with device content.
                val device = target as BaseBluetoothDevice?
                if (device == null) {
                    val composer = composer as o_2
                    composer.T(-760315998)
                    val boxModifier = androidx.compose.foundation.layout.c_2.c
                    // While no device is present, the loading indicator sits inside a node whose
                    // measure policy comes from AlignmentHelper.center.
                    val measurePolicy = BoxMeasurePolicyFactory.boxMeasurePolicy(AlignmentHelper.center, false)
                    val currentCompositeKeyHash = composer.Q
                    val m = composer.m()
                    val modifier = ComposableNodeHelper.mergeModifiers(boxModifier, composer)
                    val factory = NodeFactory.nodeConstructor
                    composer.X()
                    if (composer.P) { composer.l(factory) } else { composer.h0() }
                    b_2.v(NodeFactory.setMeasurePolicy, composer, measurePolicy)
                    b_2.v(NodeFactory.setLocalMap, composer, m)
                    val setCompositeKeyHash = NodeFactory.setCompositeKeyHash
                    if (composer.P || composer.H() != currentCompositeKeyHash) {
                        ComposeSupport.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    b_2.v(NodeFactory.setModifier, composer, modifier)
                    LoadingIndicatorSection.showLoadingIndicator(0, 1, null, composer)
                    composer.p(true)
                    composer.p(false)

                } else {
                    val composer = composer as o_2
                    composer.T(-759886183)
                    val listModifier = androidx.compose.foundation.layout.c_2.c
                    val spacing = Dimens.contentSpacing
                    // This local shadows the field. It is converted using the LayoutDirection read
                    // from LocalValues.localLayoutDirection, and it is this converted value, not
                    // the raw field, that reaches lazyColumn.
                    val contentPadding = PaddingExtensions.toPaddingValues(contentPadding, composer.k(LocalValues.localLayoutDirection) as LayoutDirection)
                    composer.T(-1548524293)
                    val deviceChanged = composer.i(device)
                    var onDispose = composer.H()
                    // A new DispatchLambda(device, 0) is built only when composer.i(device)
                    // returns true or the held value is empty. Otherwise the stored one is reused.
                    // Despite its name, onDispose is the callback that lazyColumn receives as its
                    // last lambda.
                    if (deviceChanged || onDispose === empty) {
                        onDispose = DispatchLambda(device, 0)
                        composer.e0(onDispose)
                    }
                    composer.p(false)
                    NumberFormatter.lazyColumn(listModifier, null, contentPadding, null, null, null, false, null, onDispose as (Any?) -> Unit, composer, 6, 506)
                    composer.p(false)
                }
            }

            else -> {
                // Every kind other than 0 lands here. A non-null target that is not a List throws
                // on this cast.
                val logs = target as List<*>?
                if (logs == null) {
                    val composer = composer as o_2
                    composer.T(-479706541)
                    LoadingIndicatorSection.showLoadingIndicator(0, 1, null, composer)
                    composer.p(false)

                } else {
                    val composer = composer as o_2
                    composer.T(-1985889498)
                    // Null and empty differ: null keeps the loading indicator, while an empty list
                    // shows the "No logs available" EmptyView.
                    if (logs.isEmpty()) {
                        composer.T(-1985895326)
                        EmptyViews.EmptyView(3126, null, null, composer, "No logs available", "")
                        composer.p(false)

                    } else {
                        composer.T(-1985589387)
                        val layoutDirectionLocal = LocalValues.localLayoutDirection
                        val start = androidx.compose.foundation.layout.a_2.f(contentPadding, composer.k(layoutDirectionLocal) as LayoutDirection)
                        val spacing = Dimens.contentSpacing
                        val end = androidx.compose.foundation.layout.a_2.e(contentPadding, composer.k(layoutDirectionLocal) as LayoutDirection) + spacing
                        val top = contentPadding.topPadding() + spacing
                        val bottom = contentPadding.bottomPadding() + spacing
                        // Each side gains Dimens.contentSpacing exactly once. For example, with
                        // spacing 8, a_2.f giving 16, a_2.e giving 16, top 24 and bottom 0, the
                        // result is FixedPadding(24, 32, 24, 8).
                        val contentPadding = FixedPadding(start + spacing, top, end, bottom)
                        composer.T(-479673732)
                        val logsChanged = composer.i(logs)
                        var onDispose = composer.H()
                        // The same reuse rule as the device branch applies: PhotoListContent(logs,
                        // 1) is rebuilt only when composer.i(logs) returns true or the held value
                        // is empty.
                        if (logsChanged || onDispose === empty) {
                            onDispose = PhotoListContent(logs, 1)
                            composer.e0(onDispose)
                        }
                        composer.p(false)
                        NumberFormatter.lazyColumn(null, null, contentPadding, null, null, null, false, null, onDispose as (Any?) -> Unit, composer, 0, 507)
                        composer.p(false)
                    }
                    composer.p(false)
                }
            }
        }
    }
}
