/*
 * A stateless singleton Function2 that, given a Composer and changed flags, passes the close
 * drawable painter and the general_close string to B1_2.a. It does nothing when it is allowed to
 * skip.
 */
package app.archive;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import alreno.StringResources;
import app.settings2.DrawableResources;

import com.jalrezo.masterapp.R;

import r0.B1_2;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped only for flags like 2 or 6, where & 3 gives 2, and only while the
        // composer reports skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        B1_2.a(DrawableResources.painterResource(R.drawable.ic_baseline_close, composer, 0), StringResources.stringResource(composer, R.string.general_close), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
