/*
 * Composable body for a close icon, shared through INSTANCE. Unless the changed flags allow
 * skipping, it passes the close drawable and the general_close string to IconComposable.a.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import Hb.Unit;
import Ub.Function2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;
import com.jalrezo.masterapp.R;
import app.settings2.DrawableResources;
import alreno.StringResources;
import r0.IconComposable;

public final class CloseIconContent implements Function2 {
    /**
     * Keeps no state, so one instance serves every use, including closeIconLambda.
     */
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        o_2 composerImpl;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
            return Unit.a;
        }
        IconComposable.a(DrawableResources.r(R.drawable.ic_baseline_close, composer, 0), StringResources.stringResource(composer, R.string.general_close), null, 0L, composer, 0, 12);
        return Unit.a;
    }
}
