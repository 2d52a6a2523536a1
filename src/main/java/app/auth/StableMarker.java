/*
 * Abstract root whose only member is the constant $stable, set to zero.
 */
package app.auth;

public abstract class StableMarker {
    public static final int $stable = 0;
}
