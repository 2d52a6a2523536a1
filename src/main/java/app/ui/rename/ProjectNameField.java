/*
 * Renders a text field for this.text that reports edits through onValueChange. Its style, shape
 * and colors come from shared defaults and theme resources, and the device-name placeholder comes
 * from TextFieldStyles. Both fields are final, so a different shown value has to arrive in a new
 * instance. The usual check on the low two bits of the changed flags, with x(), skips to N().
 */
package app.ui.rename;

import H0.q_2;
import H0.t_2;

import Hb.B_2;

import Ub.k_2;
import Ub.n_2;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import app.settings2.ComposeTextUtils;
import typography.TextColor;
import typography.TextStyleDefaults;
import app.ui.theme.AppShapes;

import com.jalrezo.masterapp.R;

import r0.O3_2;
import r0.R3_2;
import r0.W3_2;

import r1.M_2;

public final class ProjectNameField implements n_2 {
    public final String text;
    public final k_2 onValueChange;

    public ProjectNameField(String text, k_2 onValueChange) {
        this.text = text;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        o_2 composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
        } else {
            t_2 modifier = androidx.compose.foundation.layout.c_2.d(q_2.b, 1.0F);
            M_2 textStyle = new TextStyleDefaults(null, null, TextColor.primary, 0, null, null, 59).toTextStyle(composer);
            // This is the g_2 wrapping DeviceNamePlaceholderText, so the placeholder shows the
            // device-name string.
            C0.g_2 placeholder = TextFieldStyles.placeholderTextStyle;
            j0.f_2 shape = AppShapes.textFieldShape;
            R3_2 defaults = R3_2.a;
            // Both colors come from the same theme resource, so the first two arguments to R3_2.c
            // are equal. The last two both use O0.q_2.f.
            long containerColor = ComposeTextUtils.getThemeColor(composer, R.color.backgroundProjectListScreen);
            long focusedContainerColor = ComposeTextUtils.getThemeColor(composer, R.color.backgroundProjectListScreen);
            long transparent = O0.q_2.f;
            O3_2 colors = R3_2.c(focusedContainerColor, containerColor, transparent, transparent, composer);
            // The integer arguments after composer are passed as given, and changing the argument
            // list means updating them together.
            W3_2.a(this.text, this.onValueChange, modifier, false, textStyle, placeholder, null, null, null, null, null, true, 0, 0, shape, colors, composer, 12583296, 12582912, 48, 1965912);
        }

        return B_2.a;
    }
}
