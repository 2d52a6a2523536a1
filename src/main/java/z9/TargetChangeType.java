/*
 * The five kinds of target change. Removed is the only kind that WatchTargetChange accepts
 * together with a cause.
 */
package z9;

public enum TargetChangeType {
    NoChange,
    Added,
    Removed,
    Current,
    Reset;

    TargetChangeType() {
    }
}
