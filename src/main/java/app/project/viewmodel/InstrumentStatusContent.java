/*
 * Composable body that shows one key-value row. The key is the instrument status title string, and
 * the value is the string resource whose id comes from the captured entity's connection state
 * title.
 */
package app.project.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.brewing.project.InstrumentEntity;
import alreno.StringResources;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InstrumentStatusContent implements Function2 {
    public final InstrumentEntity $status;

    public InstrumentStatusContent(InstrumentEntity instrumentEntity) {
        this.$status = instrumentEntity;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        // Only when the mask's low two bits are 2 and x() is true does it call N() instead of
        // emitting the row; any other mask, such as 0 or 1, always draws.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            InstrumentScreens.KeyValueRow(StringResources.stringResource(composer, R.string.instrument_status_title), StringResources.stringResource(composer, this.$status.getConnectionState().getTitle()), composer, 0);
        } else {
            ((ComposerImpl) composer).N();
        }
        return Unit.INSTANCE;
    }
}
