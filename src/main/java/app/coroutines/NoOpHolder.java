/*
 * Provides one shared instance of a class that carries no state or behavior.
 */
package app.coroutines;

public final class NoOpHolder {

    /** Shared singleton. */
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
