/*
 * Marker type; AnnotationRenderer casts it to SelectionDrawable for its paint.
 */
package annotations;

public interface SelectionStyle {
}
