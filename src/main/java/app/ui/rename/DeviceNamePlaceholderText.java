/*
 * A stateless singleton that shows the device-name string resource in the placeholder text color.
 * When the low two bits of the changed flags equal 2 and x() is true, it calls N() and emits
 * nothing. TextFieldStyles.placeholderTextStyle wraps it, and ProjectNameField uses that value as
 * its placeholder.
 */
package app.ui.rename;

import Hb.B_2;

import Ub.n_2;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import alreno.StringResources;
import typography.TextColor;
import typography.TextStyleDefaults;

import com.jalrezo.masterapp.R;

import r0.b4_2;

public final class DeviceNamePlaceholderText implements n_2 {
    public static final DeviceNamePlaceholderText INSTANCE = new DeviceNamePlaceholderText();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        o_2 composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
        } else {
            b4_2.b(StringResources.stringResource(composer, R.string.device_name), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, new TextStyleDefaults(null, null, TextColor.placeholder, 0, null, null, 59).toTextStyle(composer), composer, 0, 0, 65534);
        }

        return B_2.a;
    }
}
