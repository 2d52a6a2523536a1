/*
 * Event for loading switched off. It has no fields, so every instance equals every other one and
 * all of them share the hash of false.
 */
package app.ui.compose;

public final class LoadingStateOff extends ViewEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingStateOff)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "Loading(loading=false)";
    }
}
