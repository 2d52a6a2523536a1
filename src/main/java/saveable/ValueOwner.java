/*
 * Pairs a save step with a restore step that takes a save context.
 */
package saveable;

public interface ValueOwner {
    Object restore(SaveContext value, Object key);
    Object save(Object value);
}
