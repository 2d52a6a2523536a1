/*
 * Declares no members of its own; it only extends ElementIterable.
 */
package app.collect;

public interface ElementCollection extends ElementIterable {
}
