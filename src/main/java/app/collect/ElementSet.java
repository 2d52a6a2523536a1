/*
 * Extends ElementSequence without declaring any members of its own.
 */
package app.collect;

public interface ElementSet extends ElementSequence {
}
