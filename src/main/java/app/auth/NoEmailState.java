/*
 * Stateless marker value with a shared INSTANCE; every NoEmailState equals every other one and
 * prints as NoEmail.
 */
package app.auth;


public final class NoEmailState {
    public static final NoEmailState INSTANCE;

    static {
        NoEmailState noEmailState = new NoEmailState();
        INSTANCE = noEmailState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoEmailState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals, because all instances compare equal.
        return 1091409305;
    }

    @Override
    public final String toString() {
        return "NoEmail";
    }
}
