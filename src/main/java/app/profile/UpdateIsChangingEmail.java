/*
 * Immutable event carrying the is-changing-email flag, which EmailChangeEmitter fills from each
 * state's isLoading.
 */
package app.profile;

public final class UpdateIsChangingEmail extends SettingsEvent {
    public final boolean isChanging;

    public UpdateIsChangingEmail(boolean isChanging) {
        this.isChanging = isChanging;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another UpdateIsChangingEmail holding the same flag.
        return (obj instanceof UpdateIsChangingEmail) && this.isChanging == ((UpdateIsChangingEmail) obj).isChanging;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps it consistent with
        // equals.
        return Boolean.hashCode(this.isChanging);
    }

    public String toString() {
        return new StringBuilder("UpdateIsChangingEmail(isChanging=").append(this.isChanging).append(")").toString();
    }
}
