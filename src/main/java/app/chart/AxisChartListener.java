/*
 * Combines ValueListener, HostView, LayoutListener and f_2 into one listener type that adds no
 * members of its own.
 */
package app.chart;

import app.surface.HostView;
import app.surface.LayoutListener;
import app.surface.ValueListener;

public interface AxisChartListener extends ValueListener, HostView, LayoutListener, com.ixvevio.charting.layoutManagers.f_2 {

}
