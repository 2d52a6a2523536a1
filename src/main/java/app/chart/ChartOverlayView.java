/*
 * Chart view whose constructor presets it: it installs a RangeBehavior built with argument 1,
 * hides the accessory view, sets the refresh mode to Always and binds the given data source.
 */
package app.chart;

import android.content.Context;

import app.chart2.RefreshMode;
import app.chart2.ScaleStyleParams;
import app.lifecycle.AttachHelper;
import app.range.RangeBehavior;

public final class ChartOverlayView extends ScaleStyleParams {

    public ChartOverlayView(Context ctx, com.ixvevio.data.model.b_2 dataSource) {
        super(ctx);

        RangeBehavior behavior = new RangeBehavior(1);
        RangeBehavior current = this.rangeBehavior;
        // A freshly built behavior always differs from the current one, so it is swapped in: the
        // old behavior is detached before the new one is attached.
        if (current != behavior) {
            AttachHelper.detach(this, current);
            this.rangeBehavior = behavior;
            AttachHelper.attach(this, behavior);
            requestRedraw(true);
        }

        // 8 hides the accessory view (View.GONE)
        if (accessoryVisibility != 8) {
            accessoryVisibility = 8;
            requestRedraw(true);
            accessoryView.setVisibility(8);
        }

        refreshModeProperty.setValue(RefreshMode.Always);
        // Reference comparison: passing the source that is already held skips the redraw.
        if (this.dataSource != dataSource) {
            this.dataSource = dataSource;
            requestRedraw(true);
        }
    }
}
