/*
 * Declares no members; implementing it only adds a type to a class.
 */
package app.collect;

public interface Marker {
}
