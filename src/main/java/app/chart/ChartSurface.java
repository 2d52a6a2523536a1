/*
 * Combines ChartSurfaceHost, SurfaceComponent and SurfaceService into one chart surface type
 * without members.
 */
package app.chart;

import app.surface.SurfaceComponent;
import app.surface.SurfaceService;

public interface ChartSurface extends ChartSurfaceHost, SurfaceComponent, SurfaceService {
}
