/*
 * Singleton login event with no data that asks for the password field's visibility to be flipped.
 */
package app.login;

public final class TogglePasswordVisibility extends LoginEvent {

    public static final TogglePasswordVisibility INSTANCE = new TogglePasswordVisibility();

    @Override
    public boolean equals(Object obj) {
        // Any instance of this type counts as equal, which matches the constant hash code below.
        return this == obj || ((obj instanceof TogglePasswordVisibility) && true);
    }

    @Override
    public int hashCode() {
        return 1282131106;
    }

    @Override
    public String toString() {
        return "TogglePasswordVisibility";
    }
}
