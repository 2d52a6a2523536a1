/*
 * Marker type; AnnotationRenderer casts it to GripDrawable.
 */
package annotations;

public interface GripStyle {
}
