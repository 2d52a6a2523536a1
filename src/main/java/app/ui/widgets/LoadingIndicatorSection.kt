package app.ui.widgets

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.jalrezo.masterapp.R as AppResources
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.loadPainter

import app.branding.currentAppConfig
import app.settings2.ComposeTextUtils

import r0.J2_2

/**
 * Shows a fixed-size icon with a progress indicator over it, centred in a box that fills the
 * available space.
 */
fun showLoadingIndicator(
    changed: Int,
    defaults: Int,
    modifier: H0.t_2?,
    composer: androidx.compose.runtime.l_2
) {
    var modifier: H0.t_2? = modifier
    val composerImpl = composer as androidx.compose.runtime.o_2
    composerImpl.V(-450419397)
    val modifierDefaulted = defaults and 1
    // When the modifier is defaulted its slot is marked as known (6), so it is never compared.
    val dirty = if (modifierDefaulted != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Skips only when the sole parameter is known unchanged and the composer allows skipping.
    if ((dirty and 3) == 2 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val companion = H0.q_2.b
        if (modifierDefaulted != 0) {
            // The default is assigned after the skip check, so a skipped call keeps the null it
            // was given.
            modifier = companion
        }
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val boxPolicy = c0.u_2.d(H0.d_2.e, false)
        val boxKeyHash = composerImpl.Q
        val boxLocalMap = composerImpl.m()
        val boxModifier = H0.a_2.d(fillMaxSize, composerImpl)
        val nodeConstructor = g1.i_2.b
        composerImpl.X()
        if (composerImpl.P) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b_2.v(g1.i_2.e, composerImpl, boxPolicy)
        androidx.compose.runtime.b_2.v(g1.i_2.d, composerImpl, boxLocalMap)
        val setCompositeKeyHash = g1.i_2.f
        if (composerImpl.P || composerImpl.H() != boxKeyHash) {
            A.e_2.m(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.v(g1.i_2.c, composerImpl, boxModifier)
        I8.b_2.d(
            loadPainter(
                JalreZoApp.currentAppConfig().loadingIcon,
                composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context,
                composerImpl
            ),
            "Loading indicator icon",
            androidx.compose.foundation.layout.c_2.m(companion, 24f),
            null,
            composerImpl,
            432,
            120
        )
        // The spinner uses the caller's modifier at 50 dp, while the icon is fixed at 24 dp from
        // the companion; the box centres both, one over the other.
        J2_2.a(
            androidx.compose.foundation.layout.c_2.m(modifier, 50f),
            ComposeTextUtils.getThemeColor(composerImpl, AppResources.color.fontGhostSmallButton),
            0f,
            0L,
            0,
            composerImpl,
            0,
            28
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The final argument 3 selects this composable's variant inside the shared restart lambda.
        scope.updateScope(DecryptContinuation(modifier, changed, defaults, 3))
    }
}
