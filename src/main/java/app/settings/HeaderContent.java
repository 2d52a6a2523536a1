/*
 * Composable body that loads a painter from the id of the captured MoreItem. It passes that
 * painter, with the primary colour resource and the fixed arguments 48 and 4, to B1_2.a.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bluetooth.ui.MoreItem;
import app.settings2.ComposeTextUtils;
import app.settings2.DrawableResources;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.B1_2;

public final class HeaderContent implements Function2 {
    public final MoreItem $viewState;

    public HeaderContent(MoreItem moreItem) {
        this.$viewState = moreItem;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        // Drawing is skipped, with only N() called, when the mask's low two bits are 2 and x()
        // returns true.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            B1_2.a(DrawableResources.painterResource(this.$viewState.id, composer, 0), null, null, ComposeTextUtils.colorResource(composer, R.color.primary), composer, 48, 4);
        } else {
            ((ComposerImpl) composer).N();
        }
        return Unit.INSTANCE;
    }
}
