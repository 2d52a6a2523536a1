/*
 * Declares two abstract String-keyed operations, contains and get, that subclasses must implement.
 */
package app.common;

public abstract class KeyValueStore {
    public abstract boolean contains(String str);

    public abstract Object get(String str);
}
