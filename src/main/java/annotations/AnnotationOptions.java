/*
 * Marker interface with no members.
 */
package annotations;

public interface AnnotationOptions {
}
