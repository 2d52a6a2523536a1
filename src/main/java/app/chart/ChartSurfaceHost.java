/*
 * Aggregates d_2, HostComponent, b_2, ValueListener, Styleable and HostView into a single host
 * type that declares nothing itself.
 */
package app.chart;

import app.style.Styleable;
import app.surface.HostComponent;
import app.surface.HostView;
import app.surface.ValueListener;

public interface ChartSurfaceHost extends
        com.ixvevio.charting.utility.propertyHelpers.d_2,
        HostComponent,
        com.ixvevio.core.utility.touch.b_2,
        ValueListener,
        Styleable,
        HostView
        {
}
