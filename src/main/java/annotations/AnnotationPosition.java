/*
 * Position modes; no behaviour is attached to these constants here.
 */
package annotations;

public enum AnnotationPosition {
	Absolute,
	Relative,
	RelativeX,
	RelativeY
}
