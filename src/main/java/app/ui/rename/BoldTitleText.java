/*
 * A stateless singleton that shows the change-name string resource, which RenameDialogLambda also
 * uses as its label, in a bold TextStyleDefaults style. When the low two bits of the changed flags
 * equal 2 and x() is true, it calls N() instead of emitting text. Both paths return B_2.a.
 */
package app.ui.rename;

import Hb.B_2;

import Ub.n_2;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import alreno.StringResources;
import typography.TextStyleDefaults;
import typography.TextWeight;

import com.jalrezo.masterapp.R;

import r0.b4_2;

/**
 * TextFieldStyles.boldTextStyle wraps this INSTANCE.
 */
public final class BoldTitleText implements n_2 {
    public static final BoldTitleText INSTANCE = new BoldTitleText();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        o_2 composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
        } else {
            b4_2.b(StringResources.stringResource(composer, R.string.easydens_interaction_change_name), null, 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, new TextStyleDefaults(TextWeight.bold, null, null, 0, null, null, 62).toTextStyle(composer), composer, 0, 0,
                    65534);
        }

        return B_2.a;
    }
}
