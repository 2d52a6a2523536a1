/*
 * Immutable event carrying the is-changing-password flag, which PasswordChangeEmitter fills from
 * each state's isLoading.
 */
package app.profile;

public final class UpdateIsChangingPassword extends SettingsEvent {
    public final boolean isChanging;

    public UpdateIsChangingPassword(boolean isChanging) {
        this.isChanging = isChanging;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal exactly when both hold the same flag.
        return (obj instanceof UpdateIsChangingPassword) && this.isChanging == ((UpdateIsChangingPassword) obj).isChanging;
    }

    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(this.isChanging);
    }

    public String toString() {
        return new StringBuilder("UpdateIsChangingPassword(isChanging=").append(this.isChanging).append(")").toString();
    }
}
