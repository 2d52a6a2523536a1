/*
 * Draws the top bar navigation icon. When showClose is true it shows a close icon labelled by the
 * general close string, otherwise a back arrow labelled by the back string. Each branch sits
 * between T with its own key and p(false), so the two icons are bracketed by different keys.
 */
package app.feeddetail;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import app.ui.components.IconComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.settings2.DrawableResources;
import alreno.StringResources;

public final class NavigationIcon implements Function2 {
    public final boolean showClose;

    public NavigationIcon(boolean showClose) {
        this.showClose = showClose;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 lVar = (l_2) composer;
        // Same skip test as the other composables here: when changed & 3 equals 2 and x() is true,
        // only N() runs. For example, changed 0 always draws one of the two icons.
        if ((((Number) changed).intValue() & 3) != 2 || !((o_2) lVar).x()) {
            if (showClose) {
                o_2 impl = (o_2) lVar;
                impl.T(109282276);
                IconComponents.Icon(DrawableResources.painterResource(R.drawable.ic_baseline_close, impl, 6), StringResources.string(impl, R.string.general_close), null, 0L, impl, 0, 12);
                impl.p(false);
            } else {
                o_2 impl = (o_2) lVar;
                impl.T(109533128);
                IconComponents.Icon(DrawableResources.painterResource(R.drawable.ic_baseline_arrow_back, impl, 6), StringResources.string(impl, R.string.back), null, 0L, impl, 0, 12);
                impl.p(false);
            }
        } else {
            ((o_2) lVar).N();
        }
        return Unit.INSTANCE;
    }
}
