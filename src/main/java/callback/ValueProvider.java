/*
 * Supplies a value on demand, typed only as Object.
 */
package callback;

public interface ValueProvider {
   Object get();
}
