/*
 * Adds nothing to ElementCollection, serving purely as a narrower subtype.
 */
package app.collect;

public interface ElementSequence extends ElementCollection {
}
