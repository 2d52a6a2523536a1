/*
 * Draws the bold device diagnosis string, the same output as DeviceDiagnosisHeading, Subtitle and
 * Title. The boxed invoke unboxes the int flags. Drawing is replaced by N() only when those flags
 * give 2 after masking with 3, as with 2 or 6, and x() holds.
 */
package app.diagnosis;

import Hb.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import typography.TextStyleDefaults;
import typography.TextWeight;

import r0.MaterialText;

import Ub.Function2;

public final class DeviceDiagnosisLabel implements Function2 {
    public static final DeviceDiagnosisLabel INSTANCE = new DeviceDiagnosisLabel();

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !((ComposerImpl) composer).x()) {
            MaterialText.b(alreno.StringResources.stringResource(composer, R.string.device_diagnosis), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleDefaults(TextWeight.bold, null, null, 0, null, null, 62).style(composer), composer, 0, 0, 65534);
        } else {
            ((ComposerImpl) composer).N();
        }
    }
}
