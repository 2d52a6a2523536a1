/*
 * Immutable wrapper that holds one boolean flag, fixed at construction.
 */
package app.compat;

public final class BooleanHolder {
    public final boolean enabled;

    public BooleanHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
