/*
 * Serves as the common base of the watch change classes and declares no members.
 */
package z9;

public abstract class WatchChange {
}
