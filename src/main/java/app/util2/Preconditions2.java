/*
 * Static helpers that throw on every call: failArgument and checkArgument raise
 * IllegalArgumentException, checkState IllegalStateException and failIndex
 * IndexOutOfBoundsException, each carrying the given message.
 */
package app.util2;

public abstract class Preconditions2 {
    public static final Void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkArgument(String value) {
        throw new IllegalArgumentException(value);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void failIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
