/*
 * Combines ValueListener, LayoutListener and f_2 into one type without members of its own.
 */
package app.chart;

import app.surface.LayoutListener;
import app.surface.ValueListener;

public interface AxisLayoutListener extends ValueListener, LayoutListener, com.ixvevio.charting.layoutManagers.f_2 {

}
