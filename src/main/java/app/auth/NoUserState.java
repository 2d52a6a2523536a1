/*
 * Stateless marker value with a shared INSTANCE; every NoUserState equals every other one and
 * prints as NoUser.
 */
package app.auth;


public final class NoUserState {
    public static final NoUserState INSTANCE;

    static {
        NoUserState noUserState = new NoUserState();
        INSTANCE = noUserState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoUserState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals, because all instances compare equal.
        return -1349784018;
    }

    @Override
    public final String toString() {
        return "NoUser";
    }
}
