/*
 * Builds the start update button content. A text label is always emitted, and a progress element
 * follows only while the observed UpdateState says a download is running. The state is read inside
 * invoke, so each composition sees its current value.
 */
package app.firmwareupdate;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import app.settings2.ComposeTextUtils;

import com.jalrezo.masterapp.R;

import app.constants.Dimens;
import typography.TextSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.J2_2;
import r0.b4_2;

import typography.Fonts;

/** Renders the "start update" call-to-action with an optional download progress indicator. */
public final class UpdateStatusContent implements Function2 {
    public final a0_2 state;

    public UpdateStatusContent(a0_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 composerArg = (l_2) composer;
        o_2 composerImpl;
        // Taken when changed & 3 is 2, as with changed = 2, and x() is true; then neither label
        // nor indicator is emitted.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (o_2) composerArg).x()) {
            composerImpl.N();
        } else {
            String statusLabel = h7.n_2.w(composerArg, R.string.start_update);
            v1.r_2 fontFamily = Fonts.fontFamily;
            // The label uses TextSize.button and Fonts.fontFamily; the remaining arguments are
            // fixed values.
            b4_2.b(statusLabel, null, 0L, TextSize.button, v1.B_2.X, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerArg, 1772544, 0, 130966);
            UpdateState currentValue = (UpdateState) this.state.getValue();
            // When isDownloading is false, only the text is shown.
            if (currentValue.isDownloading) {
                // The indicator's modifier applies Dimens.horizontalPadding and the value 16. Its
                // color comes from the fontPrimaryRoundButton theme color.
                J2_2.a(androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.a_2.l(H0.q_2.b,
                        Dimens.horizontalPadding, 0.0F, 2), 16),
                        ComposeTextUtils.getThemeColor(composerArg, R.color.fontPrimaryRoundButton), 2, 0L, 0,
                        composerArg, 390, 24);
            }
        }

        return Unit.INSTANCE;
    }
}
