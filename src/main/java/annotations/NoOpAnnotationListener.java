/*
 * AnnotationListener implementation that declares no members of its own.
 */
package annotations;

public final class NoOpAnnotationListener implements AnnotationListener {
}
