/*
 * Hosting places; XAxis and YAxis use axis annotation lists in the handlers.
 */
package annotations;

public enum AnnotationSurface {
	AboveChart,
	BelowChart,
	XAxis,
	YAxis
}
