/*
 * Declares no members of its own; it has only the implicit no-argument constructor.
 */
package app.launch;

public final class EmptyHolder {
}
