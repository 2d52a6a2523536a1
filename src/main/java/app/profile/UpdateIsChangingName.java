/*
 * Immutable event carrying the is-changing-name flag, which NameChangeEmitter fills from each
 * state's isLoading.
 */
package app.profile;

public final class UpdateIsChangingName extends SettingsEvent {
    public final boolean isChanging;

    public UpdateIsChangingName(boolean isChanging) {
        this.isChanging = isChanging;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another UpdateIsChangingName with the same flag.
        return (obj instanceof UpdateIsChangingName) && this.isChanging == ((UpdateIsChangingName) obj).isChanging;
    }

    public int hashCode() {
        // Gives 1231 for true and 1237 for false, so equal events hash alike.
        return Boolean.hashCode(this.isChanging);
    }

    public String toString() {
        return new StringBuilder("UpdateIsChangingName(isChanging=").append(this.isChanging).append(")").toString();
    }
}
