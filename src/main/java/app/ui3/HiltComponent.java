/*
 * Marker interface that declares no members.
 */
package app.ui3;

public interface HiltComponent {
}
