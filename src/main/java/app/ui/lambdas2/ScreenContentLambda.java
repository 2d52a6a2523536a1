/*
 * Re-runs DeviceConnectionScreens.DeviceConnectionRow with the arguments captured at construction,
 * as a Function2 of a Composer and an int that it ignores. Each call passes the state, flags,
 * style and action fields unchanged, except flags, whose lowest bit is set before it goes through
 * w0_2.updateChangedFlags.
 */
package app.ui.lambdas2;

import H0.LayoutNodeHandle;
import Hb.Unit;
import Ub.Function0;
import Ub.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;
import app.bluetooth.ui.DeviceClickEvent;

public final class ScreenContentLambda implements Function2 {
    public final DeviceClickEvent state;
    public final int flags;
    public final boolean enabled;
    public final boolean selected;
    public final LayoutNodeHandle style;
    public final Function0 onAction;

    public ScreenContentLambda(DeviceClickEvent state, boolean enabled, boolean selected, LayoutNodeHandle style, Function0 onAction, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.style = style;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p9, Object p10) {
        DeviceClickEvent state = this.state;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        LayoutNodeHandle style = this.style;
        Function0 onAction = this.onAction;
        // The low bit is ORed in on every call, so the row always receives it set whatever the
        // stored flags hold; the stored field itself is not modified.
        int changedFlags = w0_2.updateChangedFlags(this.flags | 1);
        DeviceConnectionScreens.DeviceConnectionRow(state, enabled, selected, style, onAction, ((Composer)p9), changedFlags);
        return Unit.INSTANCE;
    }
}
