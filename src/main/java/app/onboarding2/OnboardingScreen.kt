package app.onboarding2

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.ui.composables.ScreenContentLambda
import app.settings2.ComposeTextUtils
import com.jalrezo.masterapp.R
import r0.R2_2

fun OnboardingScreen(
    bundleId: String,
    onClose: () -> Unit,
    appIndex: Int,
    composer: l_2?,
    changed: Int
) {
    val composerImpl = composer as o_2
    // The changed bitmask has three bits per parameter, here appIndex, bundleId and onClose.
    composerImpl.V(2020462085)
    var dirty = if ((changed and 6) == 0) {
        changed or
                if (composerImpl.e(appIndex)) 4 else 2
    } else changed
    if ((changed and 48) == 0) {
        dirty = dirty or
                if (composerImpl.g(bundleId)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or
                if (composerImpl.i(onClose)) 256 else 128
    }
    // Skipping happens only when none of the three parameters changed and the composer allows it.
    if ((dirty and 147) != 146 || !composerImpl.x()) {
        R2_2.a(
            null, null, null, null, null, 0,
            ComposeTextUtils.getThemeColor(
                composerImpl,
                R.color.backgroundScreen
            ), 0L, null,
            C0.o_2.d(
                -813933290,
                AppCloseContent(appIndex, onClose, bundleId),
                composerImpl
            ), composerImpl, 805306368, 447
        )
    } else {
        composerImpl.N()
    }
    // The restart scope recomposes this screen with the same arguments when it is invalidated.
    composerImpl.r()?.updateScope(
        ScreenContentLambda(appIndex, changed, onClose, bundleId)
    )
}
