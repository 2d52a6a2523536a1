/*
 * Combines SurfaceElement with f_2; annotations read its layout rectangle and size.
 */
package annotations;

import core.SurfaceElement;

public interface AnnotationChartSurface extends SurfaceElement, com.ixvevio.charting.layoutManagers.f_2 {
}
