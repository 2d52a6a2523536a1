/*
 * Returns a composable content lambda that takes padding, composer and change flags, and emits a
 * column by hand through the composer. The column holds a box with the title string and a
 * clickable close icon, then the promotion card of the app matching bundleId. Each node starts
 * with X(), gets the same four setters in the same order, and is followed later by its own
 * p(true).
 */
package app.onboarding2

import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.constants.SizeConstants
import app.settings2.ComposeTextUtils
import app.settings2.DimenHelper
import app.settings2.DrawableResources
import app.ui.compose.NoArgDelegateLambda
import app.ui.composables.AppPromotionComposables
import app.ui.layout.ComposeNodeHelper
import alreno.StringResources
import app.ui.widgets.TextComponents
import c0.A_2
import c0.a0_2
import c0.u_2
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import r0.B1_2

fun AppCloseContent(
    appIndex: Int,
    onClose: () -> Unit,
    bundleId: String
): Function3<a0_2, l_2, Int, Unit> {
    return { contentPadding: a0_2, composer: l_2, changed: Int ->
        val composerImpl = composer as o_2
        // When changed has no bit in mask 6, g(contentPadding) is checked and ORs in 4 if true or
        // 2 if false; otherwise changed is used as is. Example: changed 16 with g false gives 18.
        val dirty = if ((changed and 6) == 0) changed or
                if (composerImpl.g(contentPadding)) 4 else 2
        else changed
        // Mask 19 keeps bits 1, 2 and 16 and drops bit 4. So dirty 18 with x() true takes the else
        // branch, while changed 16 with g true gives 20, masked to 16, and the body runs.
        if ((dirty and 19) != 18 || !composerImpl.x()) {
            val modifier = H0.q_2.b

            // Column node
            val columnModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.a_2.i(modifier, contentPadding),
                DimenHelper.getDimension(composer, R.dimen.padding_standard)
            )
            val columnPolicy = A_2.a(c0.o_2.c, H0.d_2.g0, composer, 0)
            val columnKeyHash = composerImpl.Q
            val columnLocals = composerImpl.m()
            val columnMaterialized = H0.a_2.d(columnModifier, composer)
            val nodeFactory = g1.i_2.b
            composerImpl.X()
            if (composerImpl.P) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            // These four setters are reused unchanged for the box below, and both nodes apply them
            // in the order measure policy, locals, key hash, modifier.
            val setMeasurePolicy = g1.i_2.e
            androidx.compose.runtime.b_2.v(setMeasurePolicy, composer, columnPolicy)
            val setLocals = g1.i_2.d
            androidx.compose.runtime.b_2.v(setLocals, composer, columnLocals)
            val setKeyHash = g1.i_2.f
            if (composerImpl.P || composerImpl.H() != columnKeyHash) {
                ComposeNodeHelper.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = g1.i_2.c
            androidx.compose.runtime.b_2.v(setModifier, composer, columnMaterialized)

            // Box node holding the title and the close icon
            val boxModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    0.0f,
                    0.0f,
                    0.0f,
                    DimenHelper.getDimension(composer, R.dimen.padding_large),
                    7
                ),
                0.0f,
                0.0f,
                DimenHelper.getDimension(composer, R.dimen.padding_standard),
                0.0f,
                11
            )
            val boxPolicy = u_2.d(H0.d_2.a, false)
            val boxKeyHash = composerImpl.Q
            val boxLocals = composerImpl.m()
            val boxMaterialized = H0.a_2.d(boxModifier, composer)
            composerImpl.X()
            if (composerImpl.P) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.v(setMeasurePolicy, composer, boxPolicy)
            androidx.compose.runtime.b_2.v(setLocals, composer, boxLocals)
            if (composerImpl.P || composerImpl.H() != boxKeyHash) {
                ComposeNodeHelper.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.v(setModifier, composer, boxMaterialized)
            // The title and the icon each get a modifier from boxScope.a, with H0.d_2.d and
            // H0.d_2.f respectively, so their placement differs only in that argument.
            val boxScope = androidx.compose.foundation.layout.b_2.a
            TextComponents.TitleText(
                StringResources.getString(composer, appIndex),
                boxScope.a(modifier, H0.d_2.d),
                composer,
                0
            )
            val closePainter = DrawableResources.getPainter(
                R.drawable.ic_baseline_close,
                composer,
                0
            )
            val closeTint = ComposeTextUtils.getThemeColor(
                composer,
                R.color.closeIconStandard
            )
            val closeModifier = boxScope.a(
                androidx.compose.foundation.layout.c_2.m(modifier, SizeConstants.smallSize),
                H0.d_2.f
            )
            // Remembered click handler, recreated when onClose changes
            composerImpl.T(-1480273509)
            // Besides a change in onClose, a slot holding k_2.a also leads to a new
            // NoArgDelegateLambda(3, onClose), which is handed to e0.
            val closeChanged = composerImpl.g(onClose)
            var closeAction = composerImpl.H()
            if (closeChanged || closeAction === k_2.a) {
                closeAction = NoArgDelegateLambda(3, onClose)
                composerImpl.e0(closeAction)
            }
            composerImpl.p(false)
            B1_2.a(
                closePainter,
                "Close Icon",
                androidx.compose.foundation.a_2.f(closeModifier, false, null, closeAction as () -> Unit, 7),
                closeTint,
                composer,
                48,
                0
            )
            // p(true) is called here after the icon and again after the card, once for each X()
            // above.
            composerImpl.p(true)
            // first throws NoSuchElementException if no entry in availableApps has this bundleId,
            // so the lambda needs a bundle id that is listed there.
            AppPromotionComposables.AppPromotionCard(
                JalreZoApp.availableApps.first { app -> app.bundleId == bundleId },
                null,
                composer,
                0,
                2
            )
            composerImpl.p(true)
        } else {
            // Reached only when dirty masked with 19 is 18 and x() is true; no node code runs,
            // only N().
            composerImpl.N()
        }
    }
}
