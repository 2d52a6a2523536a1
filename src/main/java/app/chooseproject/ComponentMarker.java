/*
 * Empty marker interface that declares no members.
 */
package app.chooseproject;

public interface ComponentMarker {
}
