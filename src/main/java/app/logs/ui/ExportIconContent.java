/*
 * A stateless singleton Function2 that passes the share drawable painter and the export_logs
 * string to B1_2.b. It returns early when the flags and a skipping composer allow it.
 */
package app.logs.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.settings2.DrawableResources;
import alreno.StringResources;

import com.jalrezo.masterapp.R;

import r0.B1_2;

public final class ExportIconContent implements Function2 {
    public static final ExportIconContent INSTANCE = new ExportIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only flags whose low two bits equal 2, such as 2 or 6, can skip. All other flags always
        // draw.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        B1_2.b(DrawableResources.painterResource(R.drawable.ic_baseline_ios_share, composer, 6), StringResources.stringResource(composer, R.string.export_logs), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
