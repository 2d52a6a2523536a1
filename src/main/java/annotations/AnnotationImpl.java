/*
 * One interface joining the element, surface, update, attach and axes-change contracts for an
 * annotation.
 */
package annotations;

import app.chart.AxesChangeListener;
import components.SurfaceComponent;
import core.AttachableElement;
import core.UpdatableElement;
import elements.ChartElement;

public interface AnnotationImpl extends ChartElement, SurfaceComponent, UpdatableElement, AttachableElement, AxesChangeListener {
}
